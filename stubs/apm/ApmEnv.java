// Stand-in for the APM SDK's environment (Bytedance apmplus): lazy set-up of the SDK context.
package apm;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ApmEnv {

    public static Context context;
    public static final Session session = new Session();

    public static class Session {

        private boolean ready;

        /** Initialises the SDK once: takes the application context. */
        public synchronized void ensureInit() {
            if (!ready) {
                context = Utils.getApp();
                ready = true;
            }
        }
    }
}
