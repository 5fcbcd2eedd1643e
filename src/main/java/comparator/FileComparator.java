package comparator;

import java.io.File;
import java.util.Comparator;

/**
 * kind 1: newest first by lastModified. Any other kind: oldest first.
 */
public class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File file1, File file2) {
        if (kind == 1) {
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
