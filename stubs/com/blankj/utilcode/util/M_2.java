// Stand-in for utilcodex's obfuscated ThreadUtils/UtilsBridge (com.blankj.utilcode.util 1.31.1).
package com.blankj.utilcode.util;

public class M_2 {

    /** Runs on the main thread: at once when already there, else posted. */
    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
