// Stand-in for an obfuscated utilcodex log call (com.blankj.utilcode.util.LogUtils 1.31.1): logs the value.
package com.blankj.utilcode.util;

import android.util.Log;

public class m_2 {

    public static void a(int value) {
        Log.d("m_2", String.valueOf(value));
    }
}
