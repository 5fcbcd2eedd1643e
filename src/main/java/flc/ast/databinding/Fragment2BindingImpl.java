/*
 * Fragment binding whose one variable is a click listener. setVariable stores it for id 1 and
 * rejects other ids. invalidateAll, hasPendingBindings and executeBindings manage mDirtyFlags
 * under the instance lock. executeBindings clears the flags and writes nothing to the views, so a
 * binding pass changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

import flc.ast.R;

public class Fragment2BindingImpl extends Fragment2Binding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvHelpTitle, 1);
        sViewsWithIds.put(R.id.helpCard, 2);
        sViewsWithIds.put(R.id.iv_help_web, 3);
        sViewsWithIds.put(R.id.helpInfo, 4);
        sViewsWithIds.put(R.id.tvHelpName, 5);
        sViewsWithIds.put(R.id.helpDateRow, 6);
        sViewsWithIds.put(R.id.tvHelpDate, 7);
    }
    public long mDirtyFlags;

    public Fragment2BindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView roundImage,
            TextView firstText, TextView secondText) {
        super(bindingComponent, root, roundImage, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; no code here sets any other bit.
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
            // Storing the listener neither marks a flag nor requests a rebind.
            mClickListener = (View.OnClickListener) variable;
        }
        else {
            // Any other id returns false so the caller learns this binding has no such variable.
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
