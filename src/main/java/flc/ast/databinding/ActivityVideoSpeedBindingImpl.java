/*
 * Binding for the layout declared by ActivityVideoSpeedBinding. Its nine views are stored by that
 * parent, and what remains here is a single pending-rebind flag shared by invalidateAll,
 * hasPendingBindings and executeBindings under a lock on this.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyTitleView;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding
{
    public long dirtyFlags;

    public ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivPlay, SeekBar seekBar, MyTitleView titleView, TextView tvCurrentTime, TextView tvSpeed05, TextView tvSpeed15, TextView tvSpeed2, TextView tvTotalTime, VideoView videoView)
    {
        // The views are passed on by position. The three speed TextViews and the two time
        // TextViews share one type, so a swapped order would compile yet bind the wrong view.
        super(bindingComponent, root, ivPlay, seekBar, titleView, tvCurrentTime, tvSpeed05, tvSpeed15, tvSpeed2, tvTotalTime, videoView);
    }

    @Override
    public final void executeBindings()
    {
        // Nothing is bound, so this only clears the pending state.
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from invalidateAll until the next executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // The layout has no variables; the value is discarded.
        return true;
    }
}
