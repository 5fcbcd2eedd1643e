package task;

import flc.ast.activity.MoreFilesActivity;

/**
 * A job posted for later; kind 11 reloads the MoreFilesActivity list.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            MoreFilesActivity.reloadData((MoreFilesActivity) target);
        }
    }
}
