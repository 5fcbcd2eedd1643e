// Stand-in for the maker's picker item bean (com.stark.picselect.entity): one picture or video: path, duration (ms), checked.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private long duration;
    private boolean checked;

    public SelectMediaEntity() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
