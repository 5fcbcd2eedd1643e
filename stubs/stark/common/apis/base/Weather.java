// Stand-in for the maker's weather bean (stark.common.apis.base): type only, a Gson target.
package stark.common.apis.base;

public class Weather {
}
