// Stand-in for utilcodex's obfuscated GsonUtils (com.blankj.utilcode.util.GsonUtils 1.31.1).
package com.blankj.utilcode.util;

public class l_2 {

    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
