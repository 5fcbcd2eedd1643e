/*
 * Saves a format-converted video and closes the format screen, with RxUtil as the driver.
 * doBackground copies the save path to public storage through FileP2pUtil, copies it again into a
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

public final class VideoFormatSaveCallback implements RxUtil.Callback {
    public final VideoFormatSaveTask task;

    public VideoFormatSaveCallback(VideoFormatSaveTask videoFormatSaveTask) {
        this.task = videoFormatSaveTask;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoFormatActivity videoFormatActivity = this.task.activity;
        FileP2pUtil.copyPrivateVideoToPublic(videoFormatActivity.mContext, VideoFormatActivity.getSavePath(videoFormatActivity));
        // The extension here is the format chosen on the screen, not the save path's own
        // extension. For example, a clock of 12345 and the format mp4 give video/12345.mp4.
        String targetPath = PathUtils.getFilesPathExternalFirst() + "/video/" + System.currentTimeMillis() + "." + VideoFormatActivity.getSelFormat(videoFormatActivity);
        FileUtils.copy(VideoFormatActivity.getSavePath(videoFormatActivity), targetPath);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        VideoFormatActivity videoFormatActivity = this.task.activity;
        videoFormatActivity.dismissDialog();
        U_2.a(R.string.save_success);
        a_2.a();
        videoFormatActivity.finish();
    }
}
