package flc.ast;

import android.app.Activity;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launcher: the base runs the splash gate, then opens the home screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected Class<? extends Activity> getMainActivityClass() {
        return HomeActivity.class;
    }
}
