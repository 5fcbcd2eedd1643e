/*
 * A Runnable that starts the speed screen's save by passing a new VideoSpeedSaveCallback to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class VideoSpeedSaveTask implements Runnable {
    public final VideoSpeedActivity activity;

    public VideoSpeedSaveTask(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new VideoSpeedSaveCallback(this));
    }
}
