/*
 * Fills the screen's name label from a bound StkResBean. setVariable routes id 3 to setResBean,
 * which stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the instance lock and, when either bit
 * is set, writes the bean's name into nameText.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

public class ActivityWebDetailsBindingImpl extends ActivityWebDetailsBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webTitleView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    /**
     * Bit 0x1 marks a new resource bean and 0x2 a full invalidation; executeBindings tests both
     * through the mask 0x3.
     */
    public long mDirtyFlags;

    public ActivityWebDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, AppCompatImageView iconView, MyTitleView titleView, TextView nameText,
            WebView webView) {
        super(bindingComponent, root, eventContainer, iconView, titleView, nameText, webView);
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
        // 3 is the variable id of the bound StkResBean (media is 2)
        if (3 == variableId) {
            setResBean((StkResBean) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id, and
            // nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setResBean(StkResBean ResBean) {
        this.mResBean = ResBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 3 are notified before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setResBean that arrives
            // during the pass sets a fresh bit and gets its own rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resBeanName = null;
        StkResBean resBean = mResBean;

        // Example: after invalidateAll (0x2) and setResBean (0x1) the flags are 0x3, and 0x3 & 0x3
        // is nonzero. With a null bean, resBeanName stays null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    resBeanName = resBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, resBeanName);
        }
    }
}
