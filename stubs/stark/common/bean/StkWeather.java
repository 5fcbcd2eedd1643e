// Stand-in for the maker's weather bean (stark.common.bean): type only (the project converts it to Weather through JSON).
package stark.common.bean;

public class StkWeather {
}
