package splash;

import android.widget.FrameLayout;

import app.dispatch.MultiCallback;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Shows the splash ad in a container and goes on through the callback.
 */
public interface SplashAdLoader {
    void showSplashAd(ADBaseSplashActivity activity, FrameLayout adContainer, String adCode, MultiCallback callback);

    boolean isReady();
}
