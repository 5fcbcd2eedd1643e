/*
 * A Runnable that starts the splicing screen's save by passing a new VideoSplicingSaveCallback to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class VideoSplicingSaveTask implements Runnable {
    public final VideoSplicingActivity activity;

    public VideoSplicingSaveTask(VideoSplicingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new VideoSplicingSaveCallback(this));
    }
}
