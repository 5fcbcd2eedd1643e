/*
 * Runnable that, when run, starts RxUtil work with a CropSaveCallback reading this task's
 * activity.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class CropSaveTask implements Runnable {

    public final VideoCroppingActivity activity;

    public CropSaveTask(VideoCroppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RxUtil.create(new CropSaveCallback(this));
    }
}
