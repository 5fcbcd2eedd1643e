package app.tasks;

import android.view.View;

/**
 * The progress indicator over a seek bar's thumb: update() redraws it where the thumb now is.
 */
public class ProgressIndicator {
    public final View seekBar;

    public ProgressIndicator(View seekBar) {
        this.seekBar = seekBar;
    }

    public void update() {
        seekBar.invalidate();
    }
}
