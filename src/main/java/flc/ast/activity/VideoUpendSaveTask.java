/*
 * A Runnable that starts the upend screen's save by passing a new VideoUpendSaveCallback to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class VideoUpendSaveTask implements Runnable {
    public final VideoUpendActivity activity;

    public VideoUpendSaveTask(VideoUpendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new VideoUpendSaveCallback(this));
    }
}
