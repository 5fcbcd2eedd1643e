/*
 * Lets the user preview the video at the static videoPath and then either crop it to a box drawn
 * on a CutView or rotate or mirror it, writing each result to a new file with EpEditor. initView
 * and initData wire the controls, the ratio list and the player. onClickCallback switches between
 * the rotate panel and the crop panel, and the confirm button runs the edit for whichever panel is
 * open. Cropping needs the source size that onPrepared stores, so it can scale the on-screen box
 * into video pixels. Both edits read from savePath, which starts as videoPath and can be replaced
 * through the static setter.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoCroppingBinding;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;
import app.editor.EditorListener;
import databinding.MainThreadHelper;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.CutView;
import app.tasks.TaskRunnable;

public class VideoCroppingActivity extends BaseAc<ActivityVideoCroppingBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Set from outside before the activity starts; when it is empty, initData skips player setup
     * and the ratio list.
     */
    public static String videoPath = "";
    /**
     * Every rotate or crop reads from this path, so each edit uses whatever file it names at that
     * moment.
     */
    private String savePath = "";
    private int selectColor;
    private int defaultColor;
    private CutAdapter cutAdapter;

    /**
     * Angle passed to EpVideo.rotation; it defaults to 90, so confirming the rotate panel without
     * picking an option rotates by 90, and choosing mirror sets it to 0.
     */
    private int rotate = 90;

    /**
     * Second argument to EpVideo.rotation; only the mirror option sets it true, and each angle
     * option sets it back to false.
     */
    private boolean isImage = false;

    /**
     * getCropValueInfo scales by these, so a crop only gives real pixel values once onPrepared has
     * replaced the -1 defaults.
     */
    protected int mVideoOriWidth = -1;//视频原始宽度
    protected int mVideoOriHeight = -1;//视频原始高度

    /**
     * Index of the selected ratio item; it starts at 0 to match the free item, which initData
     * creates already selected.
     */
    private int oldPosition = 0;

    private Handler mHandler = new Handler();

    /**
     * Progress task that is posted when playback starts or resumes and removed on pause and in
     * onStop, so it is only queued while the player runs.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 8);

    // 供外部任务类访问的方法
    public static Handler getHandler(VideoCroppingActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoCroppingActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static String getSavePath(VideoCroppingActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(VideoCroppingActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_cropping;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        // The same duration sets both the seek bar's maximum and the total-time label, so seek
        // positions use the duration's unit.
        long totalDuration = MediaUtil.getDuration(videoPath);
        // savePath starts at the source so the first edit reads the original file.
        savePath = videoPath;
        mDataBinding.seekBar.setMax((int) totalDuration);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(totalDuration));


        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        selectColor = ContextCompat.getColor(mContext, R.color.option_text_light);
        defaultColor = Color.parseColor("#666666");
        mDataBinding.tvScale.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
        mDataBinding.tvRotate90.setOnClickListener(this);
        mDataBinding.tvRotate270.setOnClickListener(this);
        mDataBinding.tvMirror.setOnClickListener(this);
        mDataBinding.tvRotate180.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
        cutAdapter = new CutAdapter();
        mDataBinding.rvCut.setAdapter(cutAdapter);
        mDataBinding.rvCut.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cutAdapter.setOnItemClickListener(this);
        // Without this listener onPrepared never records the source dimensions that cropping
        // scales against.
        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void initData() {
        // With no source path the player, the layout listener and the ratio list are all left
        // unset, so the list stays empty.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        mDataBinding.videoView.addOnLayoutChangeListener(new CutViewLayoutListener(this, 0));
        List<MyCutBean> myCutBeans = new ArrayList<>();
        // Each item's number is its first term divided by its second, e.g. 2:3 gives 2/3 ≈ 0.667;
        // the free item uses -1 and is the only one created selected, which matches oldPosition 0.
        myCutBeans.add(new MyCutBean(getString(R.string.crop_free), R.drawable.ic_ratio_free, -1, true));
        myCutBeans.add(new MyCutBean("1:1", R.drawable.ic_ratio_1_1, 1.0f, false));
        myCutBeans.add(new MyCutBean("1:2", R.drawable.ic_ratio_1_2, 0.5f, false));
        myCutBeans.add(new MyCutBean("1:3", R.drawable.ic_ratio_1_3, 1.00f / 3, false));
        myCutBeans.add(new MyCutBean("2:3", R.drawable.ic_ratio_2_3, 2.00f / 3, false));
        myCutBeans.add(new MyCutBean("3:4", R.drawable.ic_ratio_3_4, 3.00f / 4, false));
        cutAdapter.setList(myCutBeans);
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 0));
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
        } else if (id == R.id.ivConfirm) {
            // The open panel decides the edit: a visible rotate panel runs the rotation, and any
            // other state, including the crop panel, runs the crop.
            boolean isRotateMode = (mDataBinding.rotatePanel.getVisibility() == View.VISIBLE);
            mDataBinding.ivPlay.setSelected(false);
            mDataBinding.videoView.pause();
            // 执行旋转或裁剪
            if (isRotateMode) {
                rotateVideo();
            } else {
                cutVideo();
            }
        } else if (id == R.id.tvRotate) {
            clearSelection();
            mDataBinding.rotatePanel.setVisibility(View.VISIBLE);
            mDataBinding.rotateIndicator.setVisibility(View.VISIBLE);
            mDataBinding.tvRotate.setTextColor(selectColor);
            mDataBinding.tvRotate.setTextSize(18);
        } else if (id == R.id.tvScale) {
            clearSelection();
            mDataBinding.tvScale.setTextColor(selectColor);
            mDataBinding.tvScale.setTextSize(18);
            mDataBinding.scaleIndicator.setVisibility(View.VISIBLE);
            mDataBinding.rvCut.setVisibility(View.VISIBLE);
            mDataBinding.cutView.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivCancel) {
            clearSelection();
            // clearSelection makes cancel and confirm visible, so they have to be hidden after it
            // for cancel to dismiss them.
            mDataBinding.ivCancel.setVisibility(View.INVISIBLE);
            mDataBinding.ivConfirm.setVisibility(View.INVISIBLE);
        } else if (id == R.id.tvRotate270) {
            // Each angle option highlights only itself and clears the mirror flag; the choice is
            // used when confirm runs rotateVideo.
            clearTextSelection();
            mDataBinding.tvRotate270.setTextColor(selectColor);
            rotate = 270;
            isImage = false;
        } else if (id == R.id.tvRotate180) {
            clearTextSelection();
            mDataBinding.tvRotate180.setTextColor(selectColor);
            rotate = 180;
            isImage = false;
        } else if (id == R.id.tvRotate90) {
            clearTextSelection();
            mDataBinding.tvRotate90.setTextColor(selectColor);
            rotate = 90;
            isImage = false;
        } else if (id == R.id.ivRight) {
            // Playback is paused only if it is running, and the save starts either way.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setSelected(false);
                mDataBinding.videoView.pause();
            }
            saveVideo();
        } else if (id == R.id.tvMirror) {
            clearTextSelection();
            mDataBinding.tvMirror.setTextColor(selectColor);
            rotate = 0;
            isImage = true;
        }
    }

    /**
     * Puts both tabs back to the default colour and size 14, hides every panel and shows cancel
     * and confirm, so the next tab tapped opens only its own panel.
     */
    private void clearSelection() {
        mDataBinding.tvRotate.setTextColor(defaultColor);
        mDataBinding.tvScale.setTextColor(defaultColor);
        mDataBinding.tvRotate.setTextSize(14);
        mDataBinding.tvScale.setTextSize(14);
        mDataBinding.rotateIndicator.setVisibility(View.GONE);
        mDataBinding.scaleIndicator.setVisibility(View.GONE);
        mDataBinding.rotatePanel.setVisibility(View.GONE);
        mDataBinding.rvCut.setVisibility(View.GONE);
        mDataBinding.cutView.setVisibility(View.GONE);
        mDataBinding.ivCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Only recolours the four rotate options and leaves rotate and isImage for the caller to set.
     */
    private void clearTextSelection() {
        mDataBinding.tvRotate270.setTextColor(defaultColor);
        mDataBinding.tvMirror.setTextColor(defaultColor);
        mDataBinding.tvRotate90.setTextColor(defaultColor);
        mDataBinding.tvRotate180.setTextColor(defaultColor);
    }

    /**
     * Maps the on-screen crop box into source-video pixels: each edge becomes a fraction of the
     * CutView's rect size and is multiplied by the source size. Example: rect width 500, left 100,
     * right 350 and source width 1000 give x = 100/500*1000 = 200 and width = (0.7 - 0.2)*1000 =
     * 500. The Rect holds x and y in left and top, and width and height in right and bottom.
     */
    private Rect getCropValueInfo() {
        CutView cutView = mDataBinding.cutView;
        //得到裁剪框坐标
        float[] crop = cutView.getCutArr();
        float left = crop[0];
        float top = crop[1];
        float right = crop[2];
        float bottom = crop[3];
        //裁剪框的长宽
        int cutVideoWidth = cutView.getRectWidth();
        int cutVideoHeight = cutView.getRectHeight();
        int cx = (int) (left / cutVideoWidth * mVideoOriWidth);
        int cy = (int) (top / cutVideoHeight * mVideoOriHeight);
        int cw = (int) ((right / cutVideoWidth - left / cutVideoWidth) * mVideoOriWidth);
        int ch = (int) ((bottom / cutVideoHeight - top / cutVideoHeight) * mVideoOriHeight);
        return new Rect(cx, cy, cw, ch);
    }

    /**
     * 列表项点击
     *
     * @param position data position
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is unselected before the new one is selected; tapping the selected item
        // again unselects it and then reselects it, so it stays selected.
        cutAdapter.getItem(oldPosition).setSelect(false);
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).setSelect(true);
        cutAdapter.notifyItemChanged(position);
        setView(position);
    }

    private void setView(int position) {
        //视频view的大小
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        // Positions follow the list order from initData. The fixed-ratio items put 100 on every
        // side and multiply left and right: position 2 gives 200, 3 gives 300, 4 gives 150, and 5
        // gives 100 * 1.2 = 120. Compound assignment casts each product back to int. Any position
        // past 5 keeps the margins taken from the view.
        switch (position) {
            case 0:
                break;
            case 1:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                break;
            case 2:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                left *= 2;
                right *= 2;
                break;
            case 3:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                left *= 3;
                right *= 3;
                break;
            case 4:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                left *= 1.5f;
                right *= 1.5f;
                break;
            case 5:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                left *= 1.2;
                right *= 1.2;
                break;
        }
        mDataBinding.cutView.setMargin(left, top, right, bottom);
    }

    /**
     * 按裁剪框裁剪视频
     */
    private void cutVideo() {
        //切割框对于原视频切割的比例
        Rect rect = getCropValueInfo();
        // Reads from savePath, not videoPath, and writes to a path that WorkPathUtil derives from
        // it.
        EpVideo epVideo = new EpVideo(savePath);
        // Passes width, height, x and then y, read back from the Rect slots that getCropValueInfo
        // filled.
        epVideo.crop(rect.right, rect.bottom, rect.left, rect.top);
        String outPath = WorkPathUtil.generateVideoFilePath(savePath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath),
                new EditorListener(MainThreadHelper.mainThreadHandler, new TaggedCallback(this, 11), 17, outPath));
    }

    private void rotateVideo() {
        // Same flow as cutVideo: read savePath and write to a generated path, using the angle and
        // flag chosen in the rotate panel.
        EpVideo epVideo = new EpVideo(savePath);
        epVideo.rotation(rotate, isImage);
        String outPath = WorkPathUtil.generateVideoFilePath(savePath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath),
                new EditorListener(MainThreadHelper.mainThreadHandler, new MultiCallback(this, 13), 17, outPath));
    }

    private void saveVideo() {
        // The dialog shows first, and CropSaveTask runs one second later on a Handler bound to the
        // calling thread's looper.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new CropSaveTask(this), 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, returns to the opening position, restarts playback
        // and queues the progress task; onStop undoes all three.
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

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Source dimensions for getCropValueInfo; until this runs, both stay -1.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }
}
