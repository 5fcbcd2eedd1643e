// Stand-in for utilcodex's obfuscated ToastUtils$WindowManagerToast / ActivityToast
// (com.blankj.utilcode.util.ToastUtils 1.31.1): shown as a toast, cancelled by a() after the short duration.
package com.blankj.utilcode.util;

import app.tasks.TaskRunnable;

public class S extends P_2 {

    /** The TaskRunnable kind that cancels it: 6 window toast, 7 activity toast. */
    private final int cancelKind;

    public S(int windowType) {
        super(U_2.b);
        cancelKind = 6;
    }

    public S(U_2 style, int type) {
        super(style);
        cancelKind = 7;
    }

    @Override
    public void d() {
        a.show();
        ThreadUtils.runOnUiThreadDelayed(new TaskRunnable(this, cancelKind), 2000L);
    }

    /** Cancels the toast. */
    public void a() {
        a.cancel();
    }
}
