/*
 * Routes a click to one of three static handlers on AudioRenameDialog, chosen by the index fixed
 * at construction.
 */
package audio;

import android.view.View;

import com.stark.ve.audio.AudioRenameDialog;

public final class AudioRenameClickListener implements View.OnClickListener {
    public final int index;
    public final AudioRenameDialog dialog;

    public AudioRenameClickListener(AudioRenameDialog audioRenameDialog, int i) {
        this.index = i;
        this.dialog = audioRenameDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have their own handler; every other index falls to onOtherButtonClick.
        switch (this.index) {
            case 0:
                AudioRenameDialog.onFirstButtonClick(this.dialog, view);
                return;
            case 1:
                AudioRenameDialog.onSecondButtonClick(this.dialog, view);
                return;
            default:
                AudioRenameDialog.onOtherButtonClick(this.dialog, view);
                return;
        }
    }
}
