/*
 * Routes a click to one of four static handlers on AudioPlayerActivity, chosen by the index fixed
 * at construction, so one listener class can serve several views.
 */
package audio;

import android.view.View;

import com.stark.ve.audio.AudioPlayerActivity;

public final class AudioPlayerClickListener implements View.OnClickListener {
    public final int index;
    public final AudioPlayerActivity activity;

    public AudioPlayerClickListener(AudioPlayerActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0, 1 and 2 each have their own handler; any other value, negatives included,
        // goes to onOtherButtonClick.
        switch (this.index) {
            case 0:
                AudioPlayerActivity.onFirstButtonClick(this.activity, view);
                return;
            case 1:
                AudioPlayerActivity.onSecondButtonClick(this.activity, view);
                return;
            case 2:
                AudioPlayerActivity.onThirdButtonClick(this.activity, view);
                return;
            default:
                AudioPlayerActivity.onOtherButtonClick(this.activity, view);
                return;
        }
    }
}
