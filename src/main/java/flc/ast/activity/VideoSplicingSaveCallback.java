/*
 * Saves a spliced video and closes the splicing screen, with RxUtil as the driver. doBackground
 * copies the save path to public storage through FileP2pUtil. It then copies the file again into a
 * video folder under the external-first files path, and emits one item. accept dismisses the
 * dialog and finishes the activity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.a_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import flc.ast.R;

public final class VideoSplicingSaveCallback implements RxUtil.Callback {
    public final VideoSplicingSaveTask task;

    public VideoSplicingSaveCallback(VideoSplicingSaveTask videoSplicingSaveTask) {
        this.task = videoSplicingSaveTask;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoSplicingActivity videoSplicingActivity = this.task.activity;
        FileP2pUtil.copyPrivateVideoToPublic(videoSplicingActivity.mContext, VideoSplicingActivity.getSavePath(videoSplicingActivity));
        // The extension is always .mp4, whatever the save path's own extension is. For example, a
        // clock of 12345 gives video/12345.mp4.
        String targetPath = PathUtils.getFilesPathExternalFirst() + "/video/" + System.currentTimeMillis() + ".mp4";
        FileUtils.copy(VideoSplicingActivity.getSavePath(videoSplicingActivity), targetPath);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        VideoSplicingActivity videoSplicingActivity = this.task.activity;
        videoSplicingActivity.dismissDialog();
        U_2.a(R.string.save_success);
        a_2.a();
        videoSplicingActivity.finish();
    }
}
