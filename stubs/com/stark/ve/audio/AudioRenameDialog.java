// Stand-in for the maker's audio rename dialog (com.stark.ve.audio): an input for the new name with buttons on the
// project's AudioRenameClickListener: 0 confirm (sets the player's mNewName), 1 cancel, other: clear the input.
package com.stark.ve.audio;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import audio.AudioRenameClickListener;

public class AudioRenameDialog extends Dialog {
    public final AudioPlayerActivity activity;
    public final EditText etName;

    public AudioRenameDialog(AudioPlayerActivity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        etName = new EditText(activity);
        etName.setHint("New name");
        if (activity.mNewName != null) {
            etName.setText(activity.mNewName);
        }
        root.addView(etName);
        String[] labels = {"OK", "Cancel", "Clear"};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(activity);
            button.setText(labels[i]);
            button.setOnClickListener(new AudioRenameClickListener(this, i));
            root.addView(button);
        }
        setContentView(root);
    }

    public static void onFirstButtonClick(AudioRenameDialog dialog, View view) {
        dialog.activity.mNewName = dialog.etName.getText().toString().trim();
        dialog.activity.showName();
        dialog.dismiss();
    }

    public static void onSecondButtonClick(AudioRenameDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onOtherButtonClick(AudioRenameDialog dialog, View view) {
        dialog.etName.setText("");
    }
}
