package flc.ast.bean;

/**
 * One filter of the filter screen: label, the ffmpeg video filter (null = original) and whether it
 * is the chosen one.
 */
public class MyVideoFilterBean {
    private String name;
    private String filter;
    private boolean select;

    public MyVideoFilterBean(String name, String filter, boolean select) {
        this.name = name;
        this.filter = filter;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
