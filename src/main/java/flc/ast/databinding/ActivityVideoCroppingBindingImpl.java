/*
 * Concrete binding with no variables or observed fields. Its constructor forwards nineteen view
 * references unchanged to the abstract parent, in the parent's own order: cutView first, videoView
 * last. That order differs from the index order in viewIdMap. dirtyFlags is 1 after invalidateAll
 * and 0 after executeBindings. Both methods, and hasPendingBindings, lock on the instance while
 * using it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.CutView;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCroppingBindingImpl extends ActivityVideoCroppingBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Filled once at class load, from titleView at index 1 to rvCut at index 21.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        // Keys R.id.videoView, R.id.controlBar, R.id.ivPlay, R.id.seekBar, R.id.tvCurrentTime and
        // R.id.tvTotalTime also appear in the filter, format and splicing bindings, some at other indices.
        viewIdMap.put(R.id.videoView, 2);
        viewIdMap.put(R.id.cutView, 3);
        viewIdMap.put(R.id.controlBar, 4);
        viewIdMap.put(R.id.ivPlay, 5);
        viewIdMap.put(R.id.seekBar, 6);
        viewIdMap.put(R.id.tvCurrentTime, 7);
        viewIdMap.put(R.id.tvTotalTime, 8);
        viewIdMap.put(R.id.tvScale, 9);
        viewIdMap.put(R.id.tvRotate, 10);
        viewIdMap.put(R.id.ivCancel, 11);
        viewIdMap.put(R.id.ivConfirm, 12);
        viewIdMap.put(R.id.cropTabBar, 13);
        viewIdMap.put(R.id.scaleIndicator, 14);
        viewIdMap.put(R.id.rotateIndicator, 15);
        viewIdMap.put(R.id.rotatePanel, 16);
        // The rotate entries are not in angle order: tvRotate90 is 17, tvRotate270 is 18, tvMirror
        // is 19 and tvRotate180 is 20.
        viewIdMap.put(R.id.tvRotate90, 17);
        viewIdMap.put(R.id.tvRotate270, 18);
        viewIdMap.put(R.id.tvMirror, 19);
        viewIdMap.put(R.id.tvRotate180, 20);
        viewIdMap.put(R.id.rvCut, 21);
    }

    public ActivityVideoCroppingBindingImpl(DataBindingComponent bindingComponent, View root, CutView cutView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RoundImageView roundImageView, RoundImageView roundImageView2, ImageView imageView, LinearLayout linearLayout, StkRecycleView recyclerView, SeekBar seekBar, MyTitleView titleView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, VideoView videoView)
    {
        // Argument order must match the parent constructor exactly. Several parameters share a
        // type, such as the eight TextViews and the two AppCompatImageViews, so swapping two of
        // them would still compile.
        super(bindingComponent, root, cutView, appCompatImageView, appCompatImageView2, roundImageView, roundImageView2, imageView, linearLayout, recyclerView, seekBar, titleView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, videoView);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // There are no expressions to evaluate, so a rebind only marks the binding clean.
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
        // Requested after leaving the synchronized block, so the lock is not held during the
        // request.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false, because no local field is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
