/*
 * Layout-change listener that copies a video view's position into a cut view's margins on each
 * layout change. kind picks the target type: 0 means target is a VideoCroppingActivity, with its
 * cutView and videoView. Any other value means a VideoPlayFragment, whose margins are set only
 * while showCutView is true. target is cast according to kind, so a mismatched pair throws
 * ClassCastException at the first layout change.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.ve.VideoPlayFragment;

public final class CutViewLayoutListener implements View.OnLayoutChangeListener {

    public final int kind;

    public final Object target;

    public CutViewLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v,
                                     int left,
                                     int top,
                                     int right,
                                     int bottom,
                                     int oldLeft,
                                     int oldTop,
                                     int oldRight,
                                     int oldBottom) {
        // keeps the cut view aligned with the video view
        switch (kind) {
            case 0: {
                VideoCroppingActivity activity = (VideoCroppingActivity) target;
                // getRight() - getWidth() equals getLeft(), since width is right minus left. For
                // left 40 and width 960 (right 1000), the third argument is 40. The fourth
                // argument likewise equals getTop().
                activity.mDataBinding.cutView.setMargin(activity.mDataBinding.videoView.getLeft(),
                        activity.mDataBinding.videoView.getTop(),
                        activity.mDataBinding.videoView.getRight() - activity.mDataBinding.videoView.getWidth(),
                        activity.mDataBinding.videoView.getBottom() - activity.mDataBinding.videoView.getHeight());
                return;
            }
            default: {
                VideoPlayFragment fragment = (VideoPlayFragment) target;
                if (fragment.showCutView) {
                    fragment.mDataBinding.a.setMargin(fragment.mVideoView.getLeft(),
                            fragment.mVideoView.getTop(),
                            fragment.mVideoView.getRight() - fragment.mVideoView.getWidth(),
                            fragment.mVideoView.getBottom() - fragment.mVideoView.getHeight());
                }
            }
        }
    }
}
