package app.editor;

import VideoHandle.OnEditorListener;

import edit.EditListener;
import thread.MainHandler;

/**
 * Hands the video engine's reports on to an EditListener on the main handler's thread. Success
 * reports outPath; progress (0..1) becomes a percentage.
 */
public final class EditorListener implements OnEditorListener {
    public final MainHandler mainHandler;
    public final EditListener listener;
    // Passed by every caller as 17; kept but not used.
    public final int kind;
    public final String outPath;

    public EditorListener(MainHandler mainHandler, EditListener listener, int kind, String outPath) {
        this.mainHandler = mainHandler;
        this.listener = listener;
        this.kind = kind;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        mainHandler.handler.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        mainHandler.handler.post(listener::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        int percent = (int) (progress * 100);
        mainHandler.handler.post(() -> listener.onProgress(percent));
    }
}
