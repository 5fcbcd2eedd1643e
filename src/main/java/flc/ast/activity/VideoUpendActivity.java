/*
 * Screen that reverses one video so the user can compare and save it. The static videoPath names
 * the source; initView sizes the seek bar from it and starts EpEditor.reverse into a new work
 * file, with an EditorListener on the main-thread handler. Two tabs switch the player between the
 * source and the reversed file at savePath. The title's right button saves only once savePath is
 * non-empty. mTaskUpdateTime is posted while playing and removed on pause and stop.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.U_2;

import app.dispatch.MultiCallback;
import app.editor.EditorListener;
import app.tasks.TaskRunnable;
import databinding.MainThreadHelper;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoUpendBinding;
import flc.ast.view.MyTitleView;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Reversed file path, empty until setSavePath is called. Both saving and the reversed tab
     * refuse while it is empty.
     */
    private String savePath = "";
    /**
     * Static source path; initData skips playback when it is empty.
     */
    public static String videoPath = "";

    private Handler mHandler = new Handler();
    /**
     * Tab text colours, read in initView.
     */
    private int selectColor;
    private int defaultColor;

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 13);

    /**
     * Resets both tabs before one is chosen, so only the chosen tab ends up highlighted.
     */
    private void clearSelection() {
        mDataBinding.tvOldVideo.setSelected(false);
        mDataBinding.tvNewVideo.setSelected(false);
        mDataBinding.tvOldVideo.setTextColor(defaultColor);
        mDataBinding.tvNewVideo.setTextColor(defaultColor);
    }

    // Accessors used by the helper classes of this package
    public static Handler getHandler(VideoUpendActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoUpendActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static String getSavePath(VideoUpendActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(VideoUpendActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    /**
     * With no reversed file it refuses with a message. Otherwise it shows the saving dialog and
     * runs VideoUpendSaveTask one second later.
     */
    private void saveVideo() {
        if (TextUtils.isEmpty(savePath)) {
            U_2.a(R.string.reverse_not_ready);
            return;
        }
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new VideoUpendSaveTask(this), 1000);
    }

    /**
     * Plays the source, not the reversed file, and attaches a MediaCompletionListener built with
     * 5.
     */
    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 5));
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    private void upendVideo() {
        // reverse video and audio into a new work file
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true,
                new EditorListener(MainThreadHelper.mainThreadHandler, new MultiCallback(this, 16), 17, outPath));
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
    }

    @Override
    public void initView() {
        // The seek bar max and total time come from the source only, and nothing here updates them
        // when the reversed file plays.
        long videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.ivPlay.setOnClickListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.option_text_accent);
        defaultColor = ContextCompat.getColor(mContext, R.color.option_text_light);
        mDataBinding.tvNewVideo.setOnClickListener(this);
        mDataBinding.tvOldVideo.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.tvNewVideo.setSelected(true);
        // Reversal is started from initView, so it begins whenever the view is set up.
        upendVideo();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // play / pause
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    // Stops the time updates while paused, and the else branch posts them again.
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            // save
            case R.id.ivRight:
                // Playback is paused before saving.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                saveVideo();
                break;
            // show the original video
            case R.id.tvOldVideo:
                clearSelection();
                mDataBinding.tvOldVideo.setSelected(true);
                mDataBinding.tvOldVideo.setTextColor(selectColor);
                // The seek bar max stays at the source duration set in initView.
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
            // show the reversed video
            case R.id.tvNewVideo:
                // No reversed file yet: tell so, as saveVideo does, and keep playing what plays.
                if (TextUtils.isEmpty(savePath)) {
                    U_2.a(R.string.reverse_not_ready);
                    return;
                }
                clearSelection();
                mDataBinding.tvNewVideo.setSelected(true);
                mDataBinding.tvNewVideo.setTextColor(selectColor);
                mDataBinding.videoView.setVideoPath(savePath);
                mDataBinding.videoView.start();
                mDataBinding.ivPlay.setSelected(true);
                mHandler.post(mTaskUpdateTime);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts playback 1 ms in and posts the update task, and onStop undoes
        // both.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
