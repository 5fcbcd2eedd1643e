package app.callback;

import android.content.Context;

/**
 * Holds the application context for the kind-0 TaggedCallback.
 */
public class AppHelper {
    public final Context context;

    public AppHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
