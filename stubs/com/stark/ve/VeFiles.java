// Part of the stand-in for the maker's video-editor module (com.stark.ve): where its screens write their results.
package com.stark.ve;

import android.content.Context;

import java.io.File;

public final class VeFiles {
    private VeFiles() {
    }

    /** A new file <external files>/<dir>/<millis>.<suffix> (internal files dir when there is no external one). */
    public static String newFile(Context context, String dir, String suffix) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            folder = new File(context.getFilesDir(), dir);
        }
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "." + suffix).getAbsolutePath();
    }
}
