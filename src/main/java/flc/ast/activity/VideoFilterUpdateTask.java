/*
 * Applies the outcome of a filter run to the filter screen. An id of 0 takes the success path and
 * any other id takes the failure path. Both paths dismiss the dialog and reset the player. On
 * success, the result path becomes the save path and plays from 1 ms, with the time-update task
 * posted.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;

public final class VideoFilterUpdateTask implements Runnable {
    public final int id;
    public final FilterCallbacks.Result result;

    public VideoFilterUpdateTask(FilterCallbacks.Result result, int id) {
        this.id = id;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.result.owner;
                videoFilterActivity.dismissDialog();
                VideoFilterActivity.resetPlayer(videoFilterActivity);
                // result.path is cast to String, so it must hold one.
                VideoFilterActivity.setSavePath(videoFilterActivity, (String) this.result.path);
                videoFilterActivity.mDataBinding.ivPlay.setSelected(true);
                videoFilterActivity.mDataBinding.videoView.setVideoPath(VideoFilterActivity.getSavePath(videoFilterActivity));
                videoFilterActivity.mDataBinding.videoView.seekTo(1);
                videoFilterActivity.mDataBinding.videoView.start();
                // Posting the task starts the time display. MediaCompletionListener removes it
                // again when playback ends.
                VideoFilterActivity.getHandler(videoFilterActivity).post(VideoFilterActivity.getTaskUpdateTime(videoFilterActivity));
                return;
            default:
                VideoFilterActivity failedActivity = (VideoFilterActivity) this.result.owner;
                failedActivity.dismissDialog();
                VideoFilterActivity.resetPlayer(failedActivity);
                // On failure the save path is left unchanged.
                U_2.a(R.string.filter_failed);
                return;
        }
    }
}
