// Stand-in for the maker's permission helper (stark.common.basic.utils): checks the runtime permissions a
// (pseudo) permission name stands for and calls back onGranted() or onDenied(false). Grants come from the host.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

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

        public void request() {
            Context context = Utils.getApp();
            boolean granted = true;
            for (String p : realPermissions()) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (callback == null) return;
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied(false);
            }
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
