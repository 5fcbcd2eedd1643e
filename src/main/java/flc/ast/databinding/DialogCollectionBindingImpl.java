/*
 * Dialog binding with no variables. The constructor forwards the two text views to
 * DialogCollectionBinding, and mDirtyFlags alone carries the pending state. invalidateAll sets it
 * and requests a rebind, hasPendingBindings checks it, and executeBindings only clears it, so no
 * view is written from here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class DialogCollectionBindingImpl extends DialogCollectionBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thirdText, 1);
        sViewsWithIds.put(R.id.secondText, 2);
        sViewsWithIds.put(R.id.firstText, 3);
        sViewsWithIds.put(R.id.fourthText, 4);
    }
    /**
     * Read and written only inside synchronized(this); any nonzero value counts as a pending
     * binding.
     */
    public long mDirtyFlags;

    public DialogCollectionBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView firstText,
            StkTextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind so the queued pass sees a pending state.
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
