// Stand-in for an SDK idle-connection pool (OkHttp-style RealConnectionPool); app.tasks.TaskRunnable kind 15 cleans it.
package connection;

import java.util.ArrayDeque;

public class SocketPool {

    public ArrayDeque<SaveVideoTask> connections = new ArrayDeque<>();
    /** Longest idle time before eviction (5 minutes). */
    public long keepAliveNanos = 300_000_000_000L;
    public boolean cleanupRunning;

    /** How many calls use the connection. */
    public int inUseCount(SaveVideoTask connection, long nowNanos) {
        return connection.references.size();
    }
}
