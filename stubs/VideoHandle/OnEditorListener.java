// Stand-in for EpMedia's VideoHandle.OnEditorListener (the ffmpeg wrapper's result listener).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Progress of the running edit, 0..1. */
    void onProgress(float progress);
}
