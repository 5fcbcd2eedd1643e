// Stand-in for utilcodex's obfuscated PathUtils (com.blankj.utilcode.util.PathUtils 1.31.1).
package com.blankj.utilcode.util;

public class q {

    /** The app's files folder, external first. */
    public static String b() {
        return PathUtils.getFilesPathExternalFirst();
    }
}
