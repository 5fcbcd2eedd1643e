package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.CustomCoordinatorLayout;

public class FragmentHomeFailBindingImpl extends FragmentHomeFailBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seventeen ids map to indexes 1 to 17, and index 0 is not listed here.
        sViewsWithIds.put(2131361880, 1);
        sViewsWithIds.put(2131361800, 2);
        sViewsWithIds.put(2131361884, 3);
        sViewsWithIds.put(2131361885, 4);
        sViewsWithIds.put(2131362419, 5);
        sViewsWithIds.put(2131362097, 6);
        sViewsWithIds.put(2131362305, 7);
        sViewsWithIds.put(2131362296, 8);
        sViewsWithIds.put(2131362418, 9);
        sViewsWithIds.put(2131362503, 10);
        sViewsWithIds.put(2131362306, 11);
        sViewsWithIds.put(2131362297, 12);
        sViewsWithIds.put(2131362420, 13);
        sViewsWithIds.put(2131362541, 14);
        sViewsWithIds.put(2131362307, 15);
        sViewsWithIds.put(2131362391, 16);
        sViewsWithIds.put(2131363929, 17);
    }
    public long mDirtyFlags;

    public FragmentHomeFailBindingImpl(DataBindingComponent bindingComponent, View root,
            CustomCoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, coordinatorLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit. hasPendingBindings stays true until the next
            // executeBindings.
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
            // The listener is stored without raising a dirty bit or requesting a rebind. A
            // non-listener value throws ClassCastException.
            mClickListener = (View.OnClickListener) variable;
        }
        else {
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
        // Nothing is bound to views, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
