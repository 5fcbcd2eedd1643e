package flc.ast.bean;

/**
 * One crop ratio of the crop screen: label, icon, width/height ratio (-1 = free) and whether it is
 * the chosen one.
 */
public class MyCutBean {
    private String name;
    private int icon;
    private float ratio;
    private boolean select;

    public MyCutBean(String name, int icon, float ratio, boolean select) {
        this.name = name;
        this.icon = icon;
        this.ratio = ratio;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
