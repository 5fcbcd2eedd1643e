/*
 * Binding implementation without variables or observed fields. Its constructor passes seven views,
 * including a VideoView, a SeekBar and a StkRecycleView, straight to the parent. dirtyFlags goes
 * to 1 in invalidateAll and back to 0 in executeBindings, which updates no view.
 * hasPendingBindings reports whether the flag is non-zero, and each access to it locks on the
 * instance.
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

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Nine ids at indices 1 to 9. The first eight, titleView through tvTotalTime, match the
        // splicing binding's keys and indices exactly, and rvFilter takes 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.videoContainer, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.controlBar, 4);
        viewIdMap.put(R.id.ivPlay, 5);
        viewIdMap.put(R.id.seekBar, 6);
        viewIdMap.put(R.id.tvCurrentTime, 7);
        viewIdMap.put(R.id.tvTotalTime, 8);
        viewIdMap.put(R.id.rvFilter, 9);
    }

    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, StkRecycleView recyclerView, SeekBar seekBar, MyTitleView titleView, TextView textView, TextView textView2, VideoView videoView)
    {
        // The two TextViews share a type, so their order here must follow the parent constructor
        // or they would be swapped silently.
        super(bindingComponent, root, imageView, recyclerView, seekBar, titleView, textView, textView2, videoView);
    }

    @Override
    public final void executeBindings()
    {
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
