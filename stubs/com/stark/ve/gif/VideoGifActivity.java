// Stand-in for the maker's video-to-GIF screen (com.stark.ve.gif): "Make GIF" turns the first seconds of the video into a
// GIF with the video engine and reports through the project's TaggedCallback kind 1 (progress: onEditProgress, failure:
// onEditFailure, success opens ShowGifActivity, for a result when hasReqRet). Views built in code.
package com.stark.ve.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.U_2;
import com.stark.ve.VeBaseActivity;
import com.stark.ve.VeFiles;

import java.io.File;

import VideoHandle.EpEditor;
import app.callback.TaggedCallback;
import app.editor.EditorListener;
import databinding.MainThreadHelper;

public class VideoGifActivity extends VeBaseActivity {
    /** GIF length in seconds. */
    private static final int MAX_SECONDS = 5;

    public boolean hasReqRet;
    public String videoPath;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoGifActivity.class).putExtra("videoPath", videoPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String videoPath, int reqCode) {
        activity.startActivityForResult(new Intent(activity, VideoGifActivity.class)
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
        Button btnMake = new Button(this);
        btnMake.setText("Make GIF");
        btnMake.setOnClickListener(v -> makeGif());
        root.addView(btnMake);
        setContentView(root);
    }

    @Override
    protected void initData() {
    }

    public void makeGif() {
        String outPath = VeFiles.newFile(this, "gif", "gif");
        showDialog("Making GIF 0%");
        EpEditor.execCmd(MAX_SECONDS * 1000L, new EditorListener(MainThreadHelper.mainThreadHandler, new TaggedCallback(this, 1), 17, outPath),
                "-i", videoPath, "-t", String.valueOf(MAX_SECONDS), "-vf", "fps=10,scale=320:-2", outPath);
    }

    public void onEditProgress(int progress) {
        showDialog("Making GIF " + progress + "%");
    }

    public void onEditFailure(Throwable error, String msg) {
        dismissDialog();
        U_2.b(msg);
    }
}
