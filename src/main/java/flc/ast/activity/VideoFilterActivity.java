/*
 * Plays the source video and renders it through the filter picked in a horizontal list into a new
 * work file via EpEditor. It saves the current file one second after the saving dialog appears.
 * savePath holds the file shown and saved: initView sets it to the source, picking Original resets
 * it, and helper classes reach it through the static accessors. mHandler runs the TaskRunnable
 * kind 9 updater; play actions post it and pause actions remove it.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskRunnable;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Screen that renders the video at the static videoPath through a chosen filter into a new file,
 * plays the result and saves it.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Set by the caller before the screen starts. An empty value makes initData do nothing.
     */
    public static String videoPath = "";
    /**
     * The file shown and saved: the source until a filter run succeeds.
     */
    private String savePath = "";
    private VideoFilterAdapter filterAdapter;
    /**
     * Index of the highlighted filter. It starts at 0 because Original is created selected, so the
     * next pick can clear that highlight.
     */
    private int oldPosition = 0;

    /**
     * Created with the activity on the main thread, so it runs the time updater there.
     */
    private Handler mHandler = new Handler();

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 9);

    // Accessors used by the helper classes of this package
    public static Handler getHandler(VideoFilterActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoFilterActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static String getSavePath(VideoFilterActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(VideoFilterActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    /**
     * Stops the playing file and loads the current savePath again, paused at the start.
     */
    public static void resetPlayer(VideoFilterActivity activity) {
        // The updater is removed before the file is swapped, so it stops running while the player
        // reloads.
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
        activity.mDataBinding.ivPlay.setSelected(false);
        activity.mDataBinding.videoView.stopPlayback();
        activity.mDataBinding.videoView.setVideoPath(activity.savePath);
        // Seeking to 1 ms loads the opening frame while playback stays stopped.
        activity.mDataBinding.videoView.seekTo(1);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        // The seek bar range is the source length in milliseconds, cast to int; nothing later in
        // this screen resets it.
        long totalDuration = MediaUtil.getDuration(videoPath);
        savePath = videoPath;
        mDataBinding.seekBar.setMax((int) totalDuration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(totalDuration));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without a source path the screen gets no playback and no filter list.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        // ffmpeg filters; null keeps the source
        List<MyVideoFilterBean> filters = new ArrayList<>();
        // The null filter marks Original: applyFilter takes it as a return to the source, with no
        // render.
        filters.add(new MyVideoFilterBean(getString(R.string.filter_original), null, true));
        filters.add(new MyVideoFilterBean(getString(R.string.filter_grey), "hue=s=0", false));
        filters.add(new MyVideoFilterBean(getString(R.string.filter_sepia),
                "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131", false));
        filters.add(new MyVideoFilterBean(getString(R.string.filter_negate), "negate", false));
        filters.add(new MyVideoFilterBean(getString(R.string.filter_blur), "boxblur=5:1", false));
        filterAdapter.setList(filters);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 1));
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
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before the new one is set. There is no same-position check,
        // so tapping the selected item runs its filter again.
        filterAdapter.getItem(oldPosition).setSelect(false);
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).setSelect(true);
        filterAdapter.notifyItemChanged(position);
        applyFilter(filterAdapter.getItem(position).getFilter());
    }

    /**
     * Renders the source through the filter into a new work file; the result comes back through
     * FilterCallbacks.Result. The original needs no run.
     */
    private void applyFilter(String filter) {
        // Original: savePath points back at the source, which then plays from the start with the
        // updater running.
        if (filter == null) {
            savePath = videoPath;
            resetPlayer(this);
            mDataBinding.ivPlay.setSelected(true);
            mDataBinding.videoView.start();
            mHandler.post(mTaskUpdateTime);
            return;
        }
        // Playback and the updater stop while the engine runs. The dialog starts at 0%, and
        // Result.onProgress posts the percentages that follow.
        mDataBinding.ivPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
        showDialog(getString(R.string.video_filter_title) + " 0%");
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(filter);
        // Each run writes a fresh work file and always filters videoPath, not savePath. Filters
        // therefore do not stack: grey after sepia gives a grey copy of the source.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // Result gets outPath so its success branch can switch the screen to the new file.
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new FilterCallbacks.Result(this, outPath));
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // The save task runs one second later on a Handler created here on the main thread, after
        // the saving dialog is shown.
        new Handler().postDelayed(new VideoFilterSaveTask(this), 1000);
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
        // Leaving the screen pauses playback and removes the updater so it does not keep running
        // while the screen is stopped.
        mDataBinding.ivPlay.setSelected(false);
        mDataBinding.videoView.pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
