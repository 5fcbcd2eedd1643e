package flc.ast.activity;

import VideoHandle.OnEditorListener;

import databinding.MainThreadHelper;

import flc.ast.R;

/**
 * Callbacks of the filter screen's video edits.
 */
public final class FilterCallbacks {
    private FilterCallbacks() {
    }

    /**
     * Reports one filter run to its screen (owner) on the main thread: success plays path,
     * failure keeps the previous file (VideoFilterUpdateTask 0 / 1).
     */
    public static final class Result implements OnEditorListener {
        public final Object owner;
        public final Object path;

        public Result(Object owner, Object path) {
            this.owner = owner;
            this.path = path;
        }

        @Override
        public void onSuccess() {
            MainThreadHelper.mainThreadHandler.handler.post(new VideoFilterUpdateTask(this, 0));
        }

        @Override
        public void onFailure() {
            MainThreadHelper.mainThreadHandler.handler.post(new VideoFilterUpdateTask(this, 1));
        }

        @Override
        public void onProgress(float progress) {
            VideoFilterActivity activity = (VideoFilterActivity) owner;
            int percent = (int) (progress * 100);
            MainThreadHelper.mainThreadHandler.handler.post(() -> activity.showDialog(activity.getString(R.string.video_filter_title) + " " + percent + "%"));
        }
    }
}
