/*
 * Plays the video at the static videoPath, lets the user pick one of five output formats, and
 * converts the video through MainThreadHelper.mainThreadHandler when the title's right button is
 * tapped. Tapping a format option clears every option, highlights the chosen one and stores its
 * name in selFormat, which getFormat later maps to a VideoFormat. Saving is a separate step
 * reached through requestSaveVideo, which shows a dialog and runs VideoFormatSaveTask after one
 * second. Static accessors give code outside the class the handler, the progress task, the save
 * path and the chosen format.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.view.MyTitleView;

import app.dispatch.MultiCallback;
import databinding.MainThreadHelper;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import app.tasks.TaskRunnable;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    public static String videoPath = "";
    /**
     * Lower-case format name; it starts at mp4 to match the option that initView marks selected.
     */
    private String selFormat = "mp4";
    /**
     * Written and read only through the static accessors; no method in this class sets it.
     */
    private String savePath = "";
    private int selectColor;
    private int defaultColor;
    private Handler mHandler = new Handler();

    /**
     * Posted when playback starts or resumes and removed on pause and in onStop.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 10);

    // 供外部任务类访问的方法
    public static Handler getHandler(VideoFormatActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoFormatActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static String getSavePath(VideoFormatActivity activity) {
        return activity.savePath;
    }

    public static String getSelFormat(VideoFormatActivity activity) {
        return activity.selFormat;
    }

    public static void setSavePath(VideoFormatActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    public static void requestSaveVideo(VideoFormatActivity activity) {
        activity.saveVideo();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.adContainer);
        long totalDuration = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) totalDuration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(totalDuration));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.tvAvi.setOnClickListener(this);
        mDataBinding.tvMp4.setOnClickListener(this);
        mDataBinding.tvMkv.setOnClickListener(this);
        mDataBinding.tv3gp.setOnClickListener(this);
        mDataBinding.tvMov.setOnClickListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.option_text_accent);
        defaultColor = ContextCompat.getColor(mContext, R.color.option_text_light);
        mDataBinding.tvMp4.setSelected(true);
    }

    @Override
    public void initData() {
        // Without a source path the player is never started.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 2));
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivRight) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            // Pauses only if playing, then converts the file at videoPath, not savePath, into the
            // selected format.
            setFormat(getFormat());
        } else if (id == R.id.ivPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setSelected(false);
                mDataBinding.videoView.pause();
                mHandler.removeCallbacks(mTaskUpdateTime);
            } else {
                mDataBinding.ivPlay.setSelected(true);
                mDataBinding.videoView.start();
                mHandler.post(mTaskUpdateTime);
            }
        } else if (id == R.id.tvAvi) {
            // Each option clears all five first, so afterwards exactly one is selected and
            // coloured.
            clearSelection();
            mDataBinding.tvAvi.setSelected(true);
            mDataBinding.tvAvi.setTextColor(selectColor);
            selFormat = "avi";
        } else if (id == R.id.tv3gp) {
            clearSelection();
            mDataBinding.tv3gp.setSelected(true);
            mDataBinding.tv3gp.setTextColor(selectColor);
            selFormat = "3gp";
        } else if (id == R.id.tvMp4) {
            clearSelection();
            mDataBinding.tvMp4.setSelected(true);
            mDataBinding.tvMp4.setTextColor(selectColor);
            selFormat = "mp4";
        } else if (id == R.id.tvMkv) {
            clearSelection();
            mDataBinding.tvMkv.setSelected(true);
            mDataBinding.tvMkv.setTextColor(selectColor);
            selFormat = "mkv";
        } else if (id == R.id.tvMov) {
            clearSelection();
            mDataBinding.tvMov.setSelected(true);
            mDataBinding.tvMov.setTextColor(selectColor);
            selFormat = "mov";
        }
    }

    /**
     * Resets both the selected state and the text colour of all five options.
     */
    private void clearSelection() {
        mDataBinding.tv3gp.setSelected(false);
        mDataBinding.tvAvi.setSelected(false);
        mDataBinding.tvMov.setSelected(false);
        mDataBinding.tvMkv.setSelected(false);
        mDataBinding.tvMp4.setSelected(false);
        mDataBinding.tv3gp.setTextColor(defaultColor);
        mDataBinding.tvAvi.setTextColor(defaultColor);
        mDataBinding.tvMov.setTextColor(defaultColor);
        mDataBinding.tvMkv.setTextColor(defaultColor);
        mDataBinding.tvMp4.setTextColor(defaultColor);
    }

    /**
     * Maps selFormat to the enum; any string other than the five known names falls back to MP4.
     */
    private VideoFormat getFormat() {
        VideoFormat videoFormat = VideoFormat.MP4;
        if (selFormat.equals("mp4")) {
            videoFormat = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            videoFormat = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            videoFormat = VideoFormat.MKV;
        } else if (selFormat.equals("3gp")) {
            videoFormat = VideoFormat.THREE_GP;
        } else if (selFormat.equals("mov")) {
            videoFormat = VideoFormat.MOV;
        }
        return videoFormat;
    }

    private void setFormat(VideoFormat videoFormat) {
        // Conversion always reads the original videoPath, so repeated taps convert the same
        // source.
        MainThreadHelper.mainThreadHandler.convertFormat(videoPath, videoFormat, new MultiCallback(this, 14));
    }

    /**
     * The dialog shows first, and VideoFormatSaveTask runs one second later on a Handler bound to
     * the calling thread's looper.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new VideoFormatSaveTask(this), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns to the opening position, restarts playback and queues the progress
        // task; onStop pauses and removes it.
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
