// Stand-in for the maker's app-switch API (stark.common.apis.stk): builds the SharedPreferences cache key of a switch.
package stark.common.apis.stk;

public class AppSwitchApi {

    public static String buildKey(String switchName) {
        return "app_switch_" + switchName;
    }

    public static String getCacheKey(String switchName) {
        return buildKey(switchName);
    }
}
