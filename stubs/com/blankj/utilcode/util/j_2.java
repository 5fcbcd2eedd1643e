// Stand-in for utilcodex's obfuscated accept-all FileFilter (com.blankj.utilcode.util.FileUtils 1.31.1).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public class j_2 implements FileFilter {

    @Override
    public boolean accept(File file) {
        return true;
    }
}
