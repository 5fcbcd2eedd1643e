/*
 * Saves a cropped video off the main thread and then closes the crop screen. doBackground copies
 * the activity's save path to public storage, copies it again into a "video" folder under the app
 * files path, then emits once. accept runs with that emission: it dismisses the dialog, calls
 * U_2.a with the save-success string, calls a_2.a() and finishes the activity.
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

public final class CropSaveCallback implements RxUtil.Callback {

    public final CropSaveTask task;

    public CropSaveCallback(CropSaveTask task) {
        this.task = task;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        VideoCroppingActivity activity = task.activity;
        // Both copies read the save path, so it must already be set when the task runs.
        FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, VideoCroppingActivity.getSavePath(activity));
        // The name is the current time in milliseconds, a dot, and what FileUtils.getFileExtension
        // returns for the save path. At time 1700000000000 the name starts with "1700000000000.".
        String targetPath = PathUtils.getFilesPathExternalFirst() + "/video/" + System.currentTimeMillis()
                + '.'
                + FileUtils.getFileExtension(VideoCroppingActivity.getSavePath(activity));
        FileUtils.copy(VideoCroppingActivity.getSavePath(activity), targetPath);
        // The single emission hands control to accept, which ignores the value.
        emitter.onNext("");
    }

    @Override
    public final void accept(Object result) {
        VideoCroppingActivity activity = task.activity;
        activity.dismissDialog();
        U_2.a(R.string.save_success);
        a_2.a();
        activity.finish();
    }
}
