package edit;

/**
 * Result of one video edit: progress in percent, then the output path or a failure.
 */
public interface EditListener {
    void onSuccess(String savePath);

    void onProgress(int progress);

    void onFailure();
}
