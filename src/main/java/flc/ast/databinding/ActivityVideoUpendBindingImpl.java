/*
 * Binds the video upend screen's layout without any bound variables. The constructor hands the
 * view references to ActivityVideoUpendBinding, and mDirtyFlags is the only state. invalidateAll
 * marks the binding dirty and asks the base class for a rebind. hasPendingBindings reports whether
 * that mark is still set, and executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.view.MyTitleView;

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a binding pass is pending. Every read and write happens inside
     * synchronized(this), so a mark made on one thread is seen by the pass that clears it.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.videoContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.controlBar, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.tvCurrentTime, 7);
        sViewsWithIds.put(R.id.tvTotalTime, 8);
        sViewsWithIds.put(R.id.tvOldVideo, 9);
        sViewsWithIds.put(R.id.tvNewVideo, 10);
    }

    public ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            SeekBar seekBar, MyTitleView titleView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, VideoView videoView) {
        super(bindingComponent, root, imageView, seekBar, titleView, firstText, secondText, thirdText, fourthText,
                videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind so the scheduled executeBindings pass finds it
            // set; hasPendingBindings returns true from here until that pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
