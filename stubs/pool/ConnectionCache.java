// Stand-in for an SDK connection-pool scheduler (OkHttp-style): only built, never used further.
package pool;

public class ConnectionCache {

    public ConnectionCache() {
    }
}
