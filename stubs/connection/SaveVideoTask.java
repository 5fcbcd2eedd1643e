// Stand-in for an SDK pooled connection (OkHttp-style RealConnection), held in connection.SocketPool.
package connection;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;

public class SaveVideoTask {

    /** When it became idle (System.nanoTime). */
    public long idleAtNanos = System.nanoTime();
    /** Calls currently using it. */
    public Collection<Object> references = new ArrayList<>();
    public boolean retired;
    public Socket socket;
}
