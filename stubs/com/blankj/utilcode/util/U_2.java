// Stand-in for utilcodex's obfuscated ToastUtils (com.blankj.utilcode.util.ToastUtils 1.31.1):
// the show flow is app.tasks.TaskRunnable kind 5, run on the main thread.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

import app.tasks.TaskRunnable;

public class U_2 {

    /** The default style (real DEFAULT_MAKER). */
    public static U_2 b = new U_2();
    /** The toast shown last (real sWeakToast). */
    public static WeakReference<P_2> c;

    /** Icons left, top, right, bottom (real mIcons). */
    public Drawable[] a = new Drawable[4];

    /** Shows a string resource, like ToastUtils.showShort(int). */
    public static void a(int resId) {
        b(Utils.getApp().getString(resId));
    }

    /** Shows the text, like ToastUtils.showShort(CharSequence). */
    public static void b(CharSequence text) {
        ThreadUtils.runOnUiThread(new TaskRunnable(text));
    }
}
