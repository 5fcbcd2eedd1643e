/*
 * Screen for joining several videos in order. The static listPath holds the clip paths; updateData
 * shows them in a horizontal SpliceAdapter, and setPlayer plays clip 0 and sizes the seek bar to
 * its duration. Item buttons move a clip right, delete it or play it, and each move or delete
 * rebuilds the list and restarts from clip 0. The title's right button pauses playback and passes
 * listPath to mergeVideos; the add button opens SelectActivity for more videos.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;
import app.tasks.TaskRunnable;
import databinding.MainThreadHelper;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ActivityVideoSplicingBinding;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplicingActivity extends BaseAc<ActivityVideoSplicingBinding> {

    /**
     * Static, so its contents outlive each instance of this screen. initData returns early when it
     * is empty, and no player is set up.
     */
    public static List<String> listPath = new ArrayList<>();

    private SpliceAdapter splitAdapter;
    /**
     * Duration of the clip now playing, in the units MediaUtil.getDuration returns. It sets the
     * seek bar max after a cast to int.
     */
    private long videoLength;
    private String savePath = "";

    private Handler mHandler = new Handler();

    /**
     * Index in listPath of the playing clip: setPlayer resets it to 0, and an item's play button
     * sets it to that item.
     */
    private int playNum = 0;

    /**
     * Posted on mHandler while playing and removed on pause and stop, so at most one chain of
     * updates runs.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 12);

    /**
     * Registered at field init because registerForActivityResult must be called before the
     * activity is started. The result goes to a TaggedCallback built with this activity and 13.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedCallback(this, 13));

    // Accessors used by the helper classes of this package
    public static Handler getHandler(VideoSplicingActivity activity) {
        return activity.mHandler;
    }

    public static int getPlayNum(VideoSplicingActivity activity) {
        return activity.playNum;
    }

    public static String getSavePath(VideoSplicingActivity activity) {
        return activity.savePath;
    }

    public static SpliceAdapter getSplitAdapter(VideoSplicingActivity activity) {
        return activity.splitAdapter;
    }

    public static long getVideoLength(VideoSplicingActivity activity) {
        return activity.videoLength;
    }

    public static void setPlayNum(VideoSplicingActivity activity, int playNum) {
        activity.playNum = playNum;
    }

    public static void setSavePath(VideoSplicingActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    public static void setVideoLength(VideoSplicingActivity activity, long videoLength) {
        activity.videoLength = videoLength;
    }

    public static void runSaveVideo(VideoSplicingActivity activity) {
        activity.saveVideo();
    }

    public static void runSetPlayer(VideoSplicingActivity activity) {
        activity.setPlayer();
    }

    public static void runUpdateData(VideoSplicingActivity activity) {
        activity.updateData();
    }

    /**
     * Runs VideoSplicingSaveTask one second after showing the dialog, on a new Handler tied to the
     * calling thread's looper.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new VideoSplicingSaveTask(this), 1000);
    }

    /**
     * Needs a non-empty listPath, since get(0) throws on an empty list: initData checks the size
     * first, and delete keeps at least one clip. playNum and endIndex go back to 0 so the adapter
     * and the player agree on clip 0.
     */
    private void setPlayer() {
        playNum = 0;
        splitAdapter.endIndex = 0;
        splitAdapter.notifyDataSetChanged();
        videoLength = MediaUtil.getDuration(listPath.get(0));
        // The int cast holds durations up to about 24.8 days in milliseconds (Integer.MAX_VALUE is
        // 2147483647).
        mDataBinding.seekBar.setMax((int) videoLength);
        mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(0));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 4));
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.videoView.start();
    }

    private void splitVideo() {
        // The whole current order of listPath is merged, and a MultiCallback built with this
        // activity and 15 is passed along.
        MainThreadHelper.mainThreadHandler.mergeVideos(listPath, new MultiCallback(this, 15));
    }

    private void updateData() {
        splitAdapter.setList(listPath);
        // startIndex becomes the last index: with 3 paths it is 2, and with none it would be -1.
        splitAdapter.startIndex = listPath.size() - 1;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {
        if (listPath.size() == 0) {
            return;
        }
        updateData();
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.ivPlay.setOnClickListener(this);
        splitAdapter = new SpliceAdapter();
        mDataBinding.rvVideo.setAdapter(splitAdapter);
        splitAdapter.addChildClickViewIds(R.id.ivSplicePlay, R.id.ivSpliceRight, R.id.ivSpliceDelete);
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_splicing;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // play / pause
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                    // Removing the task stops the time updates while paused, and resuming posts
                    // the task again.
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivPlay.setSelected(true);
                    mDataBinding.videoView.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            // merge the selected videos
            case R.id.ivRight:
                // The preview is paused before merging starts.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.videoView.pause();
                }
                splitVideo();
                break;
            // pick more videos
            case R.id.ivAdd:
                Intent intent = new Intent(mContext, SelectActivity.class);
                // These three extras configure SelectActivity, and its result returns through
                // launcher.
                intent.putExtra(SelectActivity.Choice, 2);
                intent.putExtra(SelectActivity.Video, true);
                intent.putExtra(SelectActivity.Type, -35);
                launcher.launch(intent);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            // move the item one place to the right
            case R.id.ivSpliceRight:
                // Swaps with the next clip, so position + 1 must be inside listPath.
                Collections.swap(listPath, position, position + 1);
                updateData();
                // Rebuilding and restarting from clip 0 keeps playNum and endIndex in step with
                // the new order.
                setPlayer();
                break;
            // delete the item
            case R.id.ivSpliceDelete:
                // At least one clip must remain, so deleting the only clip is refused with a
                // message.
                if (listPath.size() <= 1) {
                    U_2.b(getString(R.string.keep_one_video));
                    return;
                }
                listPath.remove(position);
                updateData();
                setPlayer();
                break;
            // play the item
            case R.id.ivSplicePlay:
                // Unlike setPlayer, this keeps the current completion listener and gives the
                // adapter the chosen index as endIndex.
                playNum = position;
                splitAdapter.endIndex = playNum;
                splitAdapter.notifyDataSetChanged();
                videoLength = MediaUtil.getDuration(listPath.get(playNum));
                mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                mDataBinding.seekBar.setMax((int) videoLength);
                mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(videoLength));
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
