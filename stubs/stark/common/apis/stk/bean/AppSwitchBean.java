// Stand-in for the maker's app-switch bean (stark.common.apis.stk.bean): a switch value, 0 = off (Gson bean).
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    public int value;
}
