// Stand-in for the maker's app-config service (stark.common.core.appconfig): ads are hidden, the splash ad is off.
package stark.common.core.appconfig;

import android.content.Context;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldHideAd(Context context) {
        return true;
    }

    public boolean isSplashAdOn() {
        return false;
    }
}
