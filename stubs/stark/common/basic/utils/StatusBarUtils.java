// Stand-in for the maker's status-bar helper (stark.common.basic.utils): dark (true) or light status-bar icons.
package stark.common.basic.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public class StatusBarUtils {

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
