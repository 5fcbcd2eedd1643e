// Stand-in for the maker's resource-set bean (stark.common.bean): one page of search results.
package stark.common.bean;

import java.util.List;

public class StkResSetBean {
    public List<StkResBean> articleList;
}
