package app.dispatch;

import android.os.Handler;
import android.util.Log;

/**
 * Posted on its handler after a network-state report, to note that the report went out.
 */
public class PostedRunnable implements Runnable {
    public Handler handler;

    public PostedRunnable() {
    }

    @Override
    public void run() {
        Log.d("PostedRunnable", "network state reported");
    }
}
