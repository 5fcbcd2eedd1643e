// Stand-in for the Bytedance SDK's obfuscated logger (com.bytedance.sdk.component.utils.pl): logs an exception.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class pl {

    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
