/*
 * Binding for the tab layout with no variables: it keeps a dirty flag only, and executeBindings
 * just clears it because there are no values to push to tabTextView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class MyTablayoutBindingImpl extends MyTablayoutBinding {

    /**
     * The view comes in directly, so this constructor makes no mapBindings call, clears no tags
     * and does not call invalidateAll.
     */
    public MyTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView tabTextView) {
        super(bindingComponent, root, tabTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and value, though nothing is stored or bound.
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
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
