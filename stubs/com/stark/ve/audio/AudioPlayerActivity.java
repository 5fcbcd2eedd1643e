// Stand-in for the maker's audio player screen (com.stark.ve.audio): plays an audio file with a MediaPlayer that uses the
// project's AudioPreparedListener, AudioErrorListener and MediaCompletionListener (default branch); its buttons use the
// project's AudioPlayerClickListener: 0 play/pause, 1 rename (AudioRenameDialog), 2 save (RxUtil + audio.AudioCopyCallback:
// copy to public storage, result "ret_uri"), other: back. Views built in code.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.stark.ve.VeBaseActivity;

import java.io.File;

import audio.AudioCopyCallback;
import audio.AudioErrorListener;
import audio.AudioPlayerClickListener;
import audio.AudioPreparedListener;
import flc.ast.activity.MediaCompletionListener;
import stark.common.basic.utils.RxUtil;

public class AudioPlayerActivity extends VeBaseActivity {
    public String mAudioPath;
    public String mNewName;
    public MediaPlayer mPlayer;
    public boolean playing;
    public TextView tvName;
    public Button btnPlay;
    private boolean prepared;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AudioPlayerActivity.class).putExtra("path", path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String path, int reqCode) {
        activity.startActivityForResult(new Intent(activity, AudioPlayerActivity.class).putExtra("path", path), reqCode);
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        tvName = new TextView(this);
        root.addView(tvName);
        String[] labels = {"Play", "Rename", "Save", "Back"};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(this);
            button.setText(labels[i]);
            button.setOnClickListener(new AudioPlayerClickListener(this, i));
            root.addView(button);
            if (i == 0) {
                btnPlay = button;
            }
        }
        setContentView(root);
    }

    @Override
    protected void initData() {
        mAudioPath = getIntent().getStringExtra("path");
        showName();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new AudioPreparedListener(this));
        mPlayer.setOnErrorListener(new AudioErrorListener(this));
        mPlayer.setOnCompletionListener(new MediaCompletionListener(this, 6));
        try {
            mPlayer.setDataSource(mAudioPath);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            playStateChange(false);
        }
    }

    /** Shows the file name, or the new name once one is set. */
    void showName() {
        String name = mNewName != null && !mNewName.isEmpty() ? mNewName : (mAudioPath == null ? "" : new File(mAudioPath).getName());
        tvName.setText(name);
    }

    /** Called by the project's listeners when playback starts or stops. */
    public void playStateChange(boolean playing) {
        if (playing) {
            prepared = true;
        }
        this.playing = playing;
        btnPlay.setText(playing ? "Pause" : "Play");
    }

    public static void onFirstButtonClick(AudioPlayerActivity activity, View view) {
        if (!activity.prepared) {
            return;
        }
        if (activity.playing) {
            activity.mPlayer.pause();
            activity.playStateChange(false);
        } else {
            activity.mPlayer.start();
            activity.playStateChange(true);
        }
    }

    public static void onSecondButtonClick(AudioPlayerActivity activity, View view) {
        new AudioRenameDialog(activity).show();
    }

    @SuppressWarnings("unchecked")
    public static void onThirdButtonClick(AudioPlayerActivity activity, View view) {
        activity.showDialog("Saving...");
        RxUtil.create(new AudioCopyCallback(activity));
    }

    public static void onOtherButtonClick(AudioPlayerActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
