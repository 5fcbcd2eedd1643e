// Stand-in for the maker's double-click guard (stark.common.basic.utils): true when called again within 500 ms.
package stark.common.basic.utils;

public class FastClickUtil {

    private static long lastTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastTime < 500) return true;
        lastTime = now;
        return false;
    }
}
