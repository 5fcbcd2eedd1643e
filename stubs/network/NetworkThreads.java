// Stand-in for an SDK's network callback threads: callbacks go to the main looper.
package network;

import android.os.Handler;
import android.os.Looper;

public class NetworkThreads {

    private static Handler handler;

    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
