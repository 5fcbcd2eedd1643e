/*
 * Dialog binding that passes its four text views to DialogFileManagementBinding and binds no data.
 * Its only state is mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it for nonzero, and executeBindings resets it to 0 without touching a view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class DialogFileManagementBindingImpl extends DialogFileManagementBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thirdText, 1);
        sViewsWithIds.put(R.id.secondText, 2);
        sViewsWithIds.put(R.id.firstText, 3);
        sViewsWithIds.put(R.id.fourthText, 4);
    }
    /**
     * Guarded by the instance lock in each method that touches it; nonzero means a pass is
     * pending.
     */
    public long mDirtyFlags;

    public DialogFileManagementBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView firstText,
            StkTextView secondText, StkTextView thirdText, StkTextView fourthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting the mark first and then calling requestRebind lets hasPendingBindings return
            // true until executeBindings runs.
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
