package progress;

/**
 * Told the progress of a job in percent.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
