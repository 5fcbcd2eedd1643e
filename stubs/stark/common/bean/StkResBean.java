// Stand-in for the maker's resource bean (stark.common.bean): one resource of the tag API (Gson bean).
// Two beans are the same resource when their urls match.
package stark.common.bean;

import java.util.Objects;

public class StkResBean {
    private String name;
    private String thumbUrl;
    private String url;
    private String desc;
    private Object extra;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && Objects.equals(url, ((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
