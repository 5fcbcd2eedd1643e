package comparator;

import java.io.File;
import java.util.Comparator;

/**
 * Newest first by lastModified (kind 1, the only kind used).
 */
public class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File file1, File file2) {
        return Long.compare(file2.lastModified(), file1.lastModified());
    }
}
