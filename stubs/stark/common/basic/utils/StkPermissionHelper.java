// Stand-in for the maker's permission helper (stark.common.basic.utils): asks for the runtime permissions a (pseudo)
// permission name stands for, through utilcodex's PermissionUtils, and calls back onGranted() or onDenied(neverAskAgain).
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean neverAskAgain) {
        }
    }

    public static class Builder {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Asks for what is not granted yet (utilcodex PermissionUtils), explaining why with desc first. */
        public void request() {
            PermissionUtils.permission(realPermissions().toArray(new String[0]))
                    .explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                            .setMessage(desc)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> shouldRequest.start(true))
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> shouldRequest.start(false))
                            .setCancelable(false)
                            .show())
                    .callback((allGranted, granted, deniedForever, denied) -> {
                        if (allGranted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied(!deniedForever.isEmpty());
                        }
                    })
                    .request();
        }

        private List<String> realPermissions() {
            List<String> list = new ArrayList<>();
            for (String p : permissions) {
                if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        list.add(Manifest.permission.READ_MEDIA_IMAGES);
                        list.add(Manifest.permission.READ_MEDIA_VIDEO);
                    } else {
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else {
                    list.add(p);
                }
            }
            return list;
        }
    }
}
