/*
 * Binding implementation without variables or observed fields. It forwards twelve views, among
 * them an event container, a VideoView, a SeekBar and seven TextViews, to the parent constructor
 * in the parent's order. dirtyFlags marks a requested rebind: invalidateAll sets it to 1 and calls
 * requestRebind after unlocking, hasPendingBindings tests for non-zero, and executeBindings resets
 * it to 0 without touching a view. Each flag access locks on this instance.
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

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Thirteen view ids at indices 1 to 13, set up once in the static initializer.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.container, 2);
        // The next six keys appear in the same order in the filter and splicing bindings, one
        // index lower here because key R.id.container takes index 2.
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.controlBar, 4);
        viewIdMap.put(R.id.ivPlay, 5);
        viewIdMap.put(R.id.seekBar, 6);
        viewIdMap.put(R.id.tvCurrentTime, 7);
        viewIdMap.put(R.id.tvTotalTime, 8);
        // The five tv entries for mp4, mkv, avi, 3gp and mov take indices 9 to 13, in that order.
        viewIdMap.put(R.id.tvMp4, 9);
        viewIdMap.put(R.id.tvMkv, 10);
        viewIdMap.put(R.id.tvAvi, 11);
        viewIdMap.put(R.id.tv3gp, 12);
        viewIdMap.put(R.id.tvMov, 13);
    }

    public ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, ImageView imageView, SeekBar seekBar, MyTitleView titleView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, VideoView videoView)
    {
        // textView through textView7 are all TextViews, so the compiler cannot catch a reordering.
        // Keep the parent's parameter order.
        super(bindingComponent, root, container, imageView, seekBar, titleView, textView, textView2, textView3, textView4, textView5, textView6, textView7, videoView);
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
