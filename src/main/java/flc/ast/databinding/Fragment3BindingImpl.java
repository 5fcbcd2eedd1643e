/*
 * Fragment binding that forwards its container, seven image views and history RecyclerView to
 * Fragment3Binding, and takes one variable: a click listener under id 1. mDirtyFlags, guarded by
 * the instance lock, records pending work. invalidateAll sets 0x2 and requests a rebind,
 * hasPendingBindings tests for nonzero, and executeBindings clears it. No method here writes to a
 * view, and setting the listener does not request a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.R;

public class Fragment3BindingImpl extends Fragment3Binding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.fl_clip, 2);
        sViewsWithIds.put(R.id.fl_splicing, 3);
        sViewsWithIds.put(R.id.tv_mostFile, 4);
        sViewsWithIds.put(R.id.fl_cut, 5);
        sViewsWithIds.put(R.id.fl_speed, 6);
        sViewsWithIds.put(R.id.fl_filter, 7);
        sViewsWithIds.put(R.id.sectionTitleBar, 8);
        sViewsWithIds.put(R.id.tvSectionTitle, 9);
        sViewsWithIds.put(R.id.fl_cropping, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
    }
    public long mDirtyFlags;

    /**
     * Arguments go to the super constructor in the same order they are received, with rvHistory
     * ahead of flCropping.
     */
    public Fragment3BindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            AppCompatImageView flClip, AppCompatImageView flSplicing, AppCompatImageView tvMostFile,
            AppCompatImageView flCut, AppCompatImageView flSpeed, AppCompatImageView flFilter,
            RecyclerView rvHistory, AppCompatImageView flCropping) {
        super(bindingComponent, root, container, flClip, flSplicing, tvMostFile, flCut, flSpeed,
                flFilter, rvHistory, flCropping);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 1 is the variable id of the click listener
        if (1 == variableId) {
            // The listener is stored without changing mDirtyFlags, so hasPendingBindings is
            // unaffected.
            mClickListener = (View.OnClickListener) variable;
        }
        else {
            // Unknown ids leave mClickListener as it was and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock means an invalidateAll on another thread either finishes before
        // this reset or marks a new pending pass after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
