// Stand-in for utilcodex's obfuscated FileUtils (com.blankj.utilcode.util.FileUtils 1.31.1).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class k_2 {

    /** Extension without the dot. */
    public static String j(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static boolean a(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    public static File i(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static List<File> p(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean q(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    /** Empties the folder. */
    public static boolean f(File dir) {
        return FileUtils.deleteAllInDir(dir);
    }

    /** Name without extension. */
    public static String m(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }
}
