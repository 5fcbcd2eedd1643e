// Stand-in for the maker's extract-audio screen (com.stark.ve.audio): an ExtractAudioOperationFragment picks the audio
// format; "Extract" writes the video's audio in that format with the video engine and reports through the project's
// MultiCallback default branch (target: a TaggedCallback whose target is this screen): progress dialog, failure toast,
// success opens AudioPlayerActivity (for a result when hasReqRet). Views built in code.
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stark.ve.VeBaseActivity;
import com.stark.ve.VeFiles;

import java.io.File;

import VideoHandle.EpEditor;
import app.callback.TaggedCallback;
import app.editor.EditorListener;
import databinding.MainThreadHelper;
import app.dispatch.MultiCallback;

public class VideoExtractAudioActivity extends VeBaseActivity {
    public boolean hasReqRet;
    public String videoPath;
    public ExtractAudioOperationFragment mOperationFragment;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoExtractAudioActivity.class).putExtra("videoPath", videoPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String videoPath, int reqCode) {
        activity.startActivityForResult(new Intent(activity, VideoExtractAudioActivity.class)
                .putExtra("videoPath", videoPath).putExtra("hasReqRet", true), reqCode);
    }

    @Override
    protected void initView() {
        videoPath = getIntent().getStringExtra("videoPath");
        hasReqRet = getIntent().getBooleanExtra("hasReqRet", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvVideo = new TextView(this);
        tvVideo.setText(videoPath == null ? "" : new File(videoPath).getName());
        root.addView(tvVideo);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container);
        Button btnExtract = new Button(this);
        btnExtract.setText("Extract");
        btnExtract.setOnClickListener(v -> extract());
        root.addView(btnExtract);
        setContentView(root);
        mOperationFragment = new ExtractAudioOperationFragment();
        getSupportFragmentManager().beginTransaction().add(container.getId(), mOperationFragment).commitNow();
    }

    @Override
    protected void initData() {
    }

    /** Writes the audio of videoPath in the chosen format. */
    public void extract() {
        String outPath = VeFiles.newFile(this, "audio", mOperationFragment.mSelAudioFormat.getSuffix());
        MultiCallback callback = new MultiCallback(new TaggedCallback(this, 0), 0);
        EpEditor.execCmd(0, new EditorListener(MainThreadHelper.mainThreadHandler, callback, 17, outPath), "-i", videoPath, outPath);
    }
}
