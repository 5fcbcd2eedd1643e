/*
 * Saves a filtered video and closes the filter screen, with RxUtil as the driver. doBackground
 * copies the activity's save path to public storage through FileP2pUtil. It then copies the same
 * file again into a video folder under the external-first files path, and emits one item. accept
 * dismisses the dialog and finishes the activity.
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

public final class VideoFilterSaveCallback implements RxUtil.Callback {
    public final VideoFilterSaveTask task;

    public VideoFilterSaveCallback(VideoFilterSaveTask videoFilterSaveTask) {
        this.task = videoFilterSaveTask;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoFilterActivity videoFilterActivity = this.task.activity;
        // getSavePath is read three times and must return the same file each time.
        FileP2pUtil.copyPrivateVideoToPublic(videoFilterActivity.mContext, VideoFilterActivity.getSavePath(videoFilterActivity));
        // The name is the current time in milliseconds plus FileUtils.getFileExtension of the save
        // path. Two saves in the same millisecond get the same name.
        String targetPath = PathUtils.getFilesPathExternalFirst() + "/video/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(VideoFilterActivity.getSavePath(videoFilterActivity));
        FileUtils.copy(VideoFilterActivity.getSavePath(videoFilterActivity), targetPath);
        // The empty string is only a signal value; accept never reads its argument.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        VideoFilterActivity videoFilterActivity = this.task.activity;
        videoFilterActivity.dismissDialog();
        U_2.a(R.string.save_success);
        a_2.a();
        // The activity finishes last, after the dialog is dismissed.
        videoFilterActivity.finish();
    }
}
