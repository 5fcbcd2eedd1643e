/*
 * A Runnable that starts the filter screen's save by passing a new VideoFilterSaveCallback to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class VideoFilterSaveTask implements Runnable {
    public final VideoFilterActivity activity;

    public VideoFilterSaveTask(VideoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new VideoFilterSaveCallback(this));
    }
}
