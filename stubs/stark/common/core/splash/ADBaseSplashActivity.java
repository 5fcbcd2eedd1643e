// Stand-in for the maker's splash base activity (stark.common.core.splash): shows an empty container and runs
// the project's splash gate (TaggedCallback.showSplashAd), which goes on to goToMainActivity().
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;

public abstract class ADBaseSplashActivity extends AppCompatActivity {

    protected abstract Class<? extends Activity> getMainActivityClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        new TaggedCallback(null, 0).showSplashAd(this, container, "", new MultiCallback(this, 0));
    }

    public void goToMainActivity() {
        startActivity(new Intent(this, getMainActivityClass()));
        finish();
    }
}
