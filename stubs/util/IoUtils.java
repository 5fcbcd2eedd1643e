// Stand-in for an SDK I/O helper (OkHttp-style Util.closeQuietly).
package util;

import java.io.Closeable;

public class IoUtils {

    /** Closes and swallows exceptions. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }
}
