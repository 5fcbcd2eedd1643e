// Stand-in for utilcodex's obfuscated Utils / SPUtils / SizeUtils helpers (com.blankj.utilcode.util 1.31.1).
package com.blankj.utilcode.util;

import android.content.Context;

public class i_2 {

    /** The application (Utils.getApp()). */
    public static Context o() {
        return Utils.getApp();
    }

    public static void L(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String z(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static int j(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
