// Stand-in for the maker's device check (stark.common.basic.device): false on emulators and test hosts.
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {

    public static boolean isRealUserDevice() {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase();
        return !fp.contains("robolectric") && !fp.contains("generic");
    }
}
