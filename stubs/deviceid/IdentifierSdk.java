// Stand-in for a device-id SDK's entry point (vivo/MSA OAID style).
package deviceid;

import android.content.Context;

public class IdentifierSdk {

    public static Context context;
    public static final IdentifierSdk instance = new IdentifierSdk();

    public Object provider = new IdProvider();
}
