/*
 * Resets a video screen when its MediaPlayer finishes playing. The type code given to the
 * constructor picks the activity class that the stored activity is cast to, and picks which reset
 * runs. Codes 0 to 3 and 5 clear the play button's selected state, rewind to 1 ms and drop the
 * screen's pending time-update task from its handler. Code 4 moves a splicing screen on to its
 * next clip, or ends the list. Any other code rewinds to 0 and tells an AudioPlayerActivity that
 * playback stopped.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Each case casts activity to one class without checking, so this code must match the
     * activity's runtime class or the cast throws ClassCastException.
     */
    public final int type;
    public final BaseNoModelActivity activity;

    public MediaCompletionListener(BaseNoModelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                VideoCroppingActivity croppingActivity = (VideoCroppingActivity) this.activity;
                croppingActivity.mDataBinding.ivPlay.setSelected(false);
                // This puts the position back at 1 ms, so the next start plays from the beginning
                // of the clip.
                mediaPlayer.seekTo(1);
                // This removes any pending run of the time-update task from the activity's
                // handler, so it stops running once playback is over.
                VideoCroppingActivity.getHandler(croppingActivity).removeCallbacks(VideoCroppingActivity.getTaskUpdateTime(croppingActivity));
                return;
            case 1:
                VideoFilterActivity filterActivity = (VideoFilterActivity) this.activity;
                filterActivity.mDataBinding.ivPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                VideoFilterActivity.getHandler(filterActivity).removeCallbacks(VideoFilterActivity.getTaskUpdateTime(filterActivity));
                return;
            case 2:
                VideoFormatActivity formatActivity = (VideoFormatActivity) this.activity;
                formatActivity.mDataBinding.ivPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                VideoFormatActivity.getHandler(formatActivity).removeCallbacks(VideoFormatActivity.getTaskUpdateTime(formatActivity));
                return;
            case 3:
                VideoSpeedActivity speedActivity = (VideoSpeedActivity) this.activity;
                speedActivity.mDataBinding.ivPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                VideoSpeedActivity.getHandler(speedActivity).removeCallbacks(VideoSpeedActivity.getTaskUpdateTime(speedActivity));
                return;
            case 4:
                VideoSplicingActivity splicingActivity = (VideoSplicingActivity) this.activity;
                // move on to the next clip in the list
                VideoSplicingActivity.setPlayNum(splicingActivity, VideoSplicingActivity.getPlayNum(splicingActivity) + 1);
                // playNum is advanced before this bound check. With 3 clips, finishing index 2
                // makes playNum 3, which is not less than 3, so playback of the list ends through
                // runSetPlayer.
                if (VideoSplicingActivity.getPlayNum(splicingActivity) < VideoSplicingActivity.listPath.size()) {
                    // endIndex is set to the clip that now plays, and the list is redrawn to show
                    // it.
                    VideoSplicingActivity.getSplitAdapter(splicingActivity).endIndex = VideoSplicingActivity.getPlayNum(splicingActivity);
                    VideoSplicingActivity.getSplitAdapter(splicingActivity).notifyDataSetChanged();
                    // The new clip's duration is stored first, because the seek bar max and the
                    // total-time label below both read it.
                    VideoSplicingActivity.setVideoLength(splicingActivity, MediaUtil.getDuration(VideoSplicingActivity.listPath.get(VideoSplicingActivity.getPlayNum(splicingActivity))));
                    // The VideoView gets the next path and starts from 1 ms. The passed
                    // mediaPlayer is not touched in this case.
                    splicingActivity.mDataBinding.videoView.setVideoPath(VideoSplicingActivity.listPath.get(VideoSplicingActivity.getPlayNum(splicingActivity)));
                    splicingActivity.mDataBinding.videoView.seekTo(1);
                    splicingActivity.mDataBinding.videoView.start();
                    // The stored length is cast to int for the seek bar's maximum.
                    splicingActivity.mDataBinding.seekBar.setMax((int) VideoSplicingActivity.getVideoLength(splicingActivity));
                    splicingActivity.mDataBinding.tvTotalTime.setText(" / " + TimeUtil.getMmss(VideoSplicingActivity.getVideoLength(splicingActivity)));
                    return;
                }
                VideoSplicingActivity.runSetPlayer(splicingActivity);
                return;
            case 5:
                VideoUpendActivity upendActivity = (VideoUpendActivity) this.activity;
                upendActivity.mDataBinding.ivPlay.setSelected(false);
                mediaPlayer.seekTo(1);
                VideoUpendActivity.getHandler(upendActivity).removeCallbacks(VideoUpendActivity.getTaskUpdateTime(upendActivity));
                return;
            default:
                // Any code outside 0 to 5 lands here and is treated as the audio player. Unlike
                // the video cases, it rewinds to 0 and reports the stopped state through
                // playStateChange(false).
                mediaPlayer.seekTo(0);
                ((AudioPlayerActivity) this.activity).playStateChange(false);
                return;
        }
    }
}
