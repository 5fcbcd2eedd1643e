package filtermodel;

/**
 * One entry of a filter list: a label and the ffmpeg filter it applies.
 */
public class FilterItem {
    public final String name;
    public final String filter;

    public FilterItem(String name, String filter) {
        this.name = name;
        this.filter = filter;
    }
}
