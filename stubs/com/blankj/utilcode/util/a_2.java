// Stand-in for an obfuscated utilcodex call made after a "saved" toast (com.blankj.utilcode.util 1.31.1).
// What it did is unclear from the callers; nothing depends on it, so it does nothing.
package com.blankj.utilcode.util;

public class a_2 {

    public static void a() {
    }
}
