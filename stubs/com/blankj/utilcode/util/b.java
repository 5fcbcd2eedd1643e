// Stand-in for utilcodex's obfuscated ToastUtils$1 runnable (com.blankj.utilcode.util.ToastUtils 1.31.1).
package com.blankj.utilcode.util;

public class b implements Runnable {

    private final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 1: cancel the toast shown last (real ToastUtils.cancel)
        if (kind == 1 && U_2.c != null) {
            P_2 toast = U_2.c.get();
            if (toast != null) {
                toast.a.cancel();
            }
            U_2.c = null;
        }
    }
}
