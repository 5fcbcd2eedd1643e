// Stand-in for a device-id SDK's id provider (vivo/MSA OAID style): answers the Android id.
package deviceid;

import android.provider.Settings;

public class IdProvider {

    /** The device id, or null when there is none. */
    public String getId() {
        if (IdentifierSdk.context == null) {
            return null;
        }
        return Settings.Secure.getString(IdentifierSdk.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
