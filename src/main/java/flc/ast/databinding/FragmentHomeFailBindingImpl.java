/*
 * Fragment binding that hands a CustomCoordinatorLayout to FragmentHomeFailBinding and accepts a
 * click listener under variable id 1. The instance-locked mDirtyFlags is the only binding state.
 * invalidateAll sets bit 0x2 and requests a rebind, hasPendingBindings reports it while nonzero,
 * and executeBindings resets it. No method writes to a view, and the listener is assigned without
 * starting a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.view.CustomCoordinatorLayout;

public class FragmentHomeFailBindingImpl extends FragmentHomeFailBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seventeen view ids map to consecutive indexes 1 through 17; index 0 is not assigned.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.homeHeader, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.ivCollection, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tvHomeTitle1, 6);
        sViewsWithIds.put(R.id.rvHome1, 7);
        sViewsWithIds.put(R.id.sectionTitleBar, 8);
        sViewsWithIds.put(R.id.tvSectionTitle, 9);
        sViewsWithIds.put(R.id.tvMore1, 10);
        sViewsWithIds.put(R.id.rvHome2, 11);
        sViewsWithIds.put(R.id.homeSection3, 12);
        sViewsWithIds.put(R.id.tvHomeTitle3, 13);
        sViewsWithIds.put(R.id.tvMore2, 14);
        sViewsWithIds.put(R.id.rvHome3, 15);
        sViewsWithIds.put(R.id.tabContainer, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
    }
    /**
     * Any nonzero value means a pass is pending; it is read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    public FragmentHomeFailBindingImpl(DataBindingComponent bindingComponent, View root,
            CustomCoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, coordinatorLayout);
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
            mClickListener = (View.OnClickListener) variable;
        }
        else {
            // Returning false for other ids signals that this binding has no variable with that
            // id.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
