// Stand-in for the maker's work-path helper (stark.common.basic.utils): a new unique file path in the app's
// "work" folder (external files dir, else internal files dir) with the source file's extension.
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    private static long lastStamp;

    public static synchronized String generateVideoFilePath(String srcPath) {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir("work");
        if (dir == null) dir = new File(context.getFilesDir(), "work");
        dir.mkdirs();
        String name = srcPath == null ? "" : new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && dot < name.length() - 1 ? name.substring(dot) : ".mp4";
        long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        lastStamp = stamp;
        File file;
        int i = 0;
        do {
            file = new File(dir, "video_" + stamp + (i == 0 ? "" : "_" + i) + ext);
            i++;
        } while (file.exists());
        return file.getAbsolutePath();
    }
}
