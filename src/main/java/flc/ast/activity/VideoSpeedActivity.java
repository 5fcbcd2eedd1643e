/*
 * Plays the source video and offers three speed options. A pick asks EpEditor.changePTS to write a
 * retimed copy into a new work file. The engine's reports come back on the main thread through
 * EditorListener to TaggedCallback kind 0. showResult loads the new file with its own length, and
 * saving runs VideoSpeedSaveTask one second after the saving dialog appears. savePath starts as
 * the source; helpers reach it and the handler through the static accessors.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.view.MyTitleView;

import app.callback.TaggedCallback;
import app.editor.EditorListener;
import app.tasks.TaskRunnable;
import databinding.MainThreadHelper;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Screen that makes a copy of the video at the static videoPath played faster or slower, plays it
 * and saves it.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoPath = "";
    /**
     * The file shown and saved: the source until a speed change succeeds.
     */
    private String savePath = "";
    /**
     * Text colors for the chosen and the unchosen speed options, read once in initView.
     */
    private int selectColor;
    private int defaultColor;
    private Handler mHandler = new Handler();

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 11);

    // Accessors used by the helper classes
    public static Handler getHandler(VideoSpeedActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoSpeedActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static String getSavePath(VideoSpeedActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(VideoSpeedActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    /**
     * Plays the changed file from the start, with its own length.
     */
    public static void showResult(VideoSpeedActivity activity) {
        // The new file's length differs from the source: at times 2, a 60 000 ms clip comes back
        // at about 30 000 ms. The seek bar range and total label are therefore reset from it.
        long duration = MediaUtil.getDuration(activity.savePath);
        activity.mDataBinding.seekBar.setMax((int) duration);
        activity.mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(duration));
        activity.mDataBinding.videoView.setVideoPath(activity.savePath);
        activity.mDataBinding.videoView.seekTo(1);
        activity.mDataBinding.ivPlay.setSelected(true);
        activity.mDataBinding.videoView.start();
        // Unlike setPlayer, this posts the time updater, so the current time follows playback.
        activity.mHandler.post(activity.mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        long totalDuration = MediaUtil.getDuration(videoPath);
        savePath = videoPath;
        mDataBinding.seekBar.setMax((int) totalDuration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(totalDuration));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.tvSpeed05.setOnClickListener(this);
        mDataBinding.tvSpeed15.setOnClickListener(this);
        mDataBinding.tvSpeed2.setOnClickListener(this);
        // These must be read before any option click, since selectSpeed and clearSelection apply
        // them.
        selectColor = ContextCompat.getColor(mContext, R.color.option_text_accent);
        defaultColor = ContextCompat.getColor(mContext, R.color.option_text_light);
    }

    @Override
    public void initData() {
        // Without a source path nothing is loaded or played.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 3));
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setSelected(false);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (id == R.id.ivRight) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            saveVideo();
        } else if (id == R.id.tvSpeed05) {
            // Each option maps to a fixed factor handed on to changePTS.
            selectSpeed(mDataBinding.tvSpeed05, 0.5f);
        } else if (id == R.id.tvSpeed15) {
            selectSpeed(mDataBinding.tvSpeed15, 1.5f);
        } else if (id == R.id.tvSpeed2) {
            selectSpeed(mDataBinding.tvSpeed2, 2f);
        }
    }

    private void selectSpeed(TextView option, float times) {
        // All three are cleared first, so exactly one option ends up marked.
        clearSelection();
        option.setSelected(true);
        option.setTextColor(selectColor);
        changeSpeed(times);
    }

    private void clearSelection() {
        mDataBinding.tvSpeed05.setSelected(false);
        mDataBinding.tvSpeed15.setSelected(false);
        mDataBinding.tvSpeed2.setSelected(false);
        mDataBinding.tvSpeed05.setTextColor(defaultColor);
        mDataBinding.tvSpeed15.setTextColor(defaultColor);
        mDataBinding.tvSpeed2.setTextColor(defaultColor);
    }

    /**
     * Always starts from the source: times 2 plays twice as fast, 0.5 half as fast. The result
     * reaches TaggedCallback's default branch (this screen).
     */
    private void changeSpeed(float times) {
        // Playback and the updater stop while the engine writes the copy.
        mDataBinding.ivPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
        // The input is always videoPath, not savePath, so picking 2 after 0.5 gives the source at
        // 2x, not the 0.5x copy at 2x.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // outPath is handed to EditorListener, which reports it on success.
        EpEditor.changePTS(videoPath, outPath, times,
                new EditorListener(MainThreadHelper.mainThreadHandler, new TaggedCallback(this, 0), 17, outPath));
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // The save task runs one second later on a Handler created here on the main thread, after
        // the saving dialog is shown.
        new Handler().postDelayed(new VideoSpeedSaveTask(this), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen restarts playback from the beginning and posts the time
        // updater again.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and removes the updater.
        mDataBinding.ivPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
