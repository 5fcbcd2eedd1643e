// Stand-in for an SDK network-state check (app.tasks.TaskRunnable kind 16 runs it): stores the last report.
package network;

import android.content.Context;

public class NetworkStateTask {

    /** The last reported state. */
    public static volatile boolean available;

    public Context context;

    public NetworkStateTask() {
    }

    public void report(boolean available) {
        NetworkStateTask.available = available;
    }
}
