/*
 * A Runnable that starts the format screen's save by passing a new VideoFormatSaveCallback to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class VideoFormatSaveTask implements Runnable {
    public final VideoFormatActivity activity;

    public VideoFormatSaveTask(VideoFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new VideoFormatSaveCallback(this));
    }
}
