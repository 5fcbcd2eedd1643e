// Part of the stand-in for the maker's video-editor module (com.stark.ve): hands the video engine's reports to one of
// the project's edit listeners (edit.EditListener) on the main thread; success reports the output path.
package com.stark.ve;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;
import edit.EditListener;

public final class VeEditListener implements OnEditorListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditListener listener;
    private final String outPath;

    public VeEditListener(EditListener listener, String outPath) {
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        handler.post(() -> listener.onSuccess(outPath));
    }

    @Override
    public void onFailure() {
        handler.post(listener::onFailure);
    }

    @Override
    public void onProgress(float progress) {
        int percent = (int) (progress * 100);
        handler.post(() -> listener.onProgress(percent));
    }
}
