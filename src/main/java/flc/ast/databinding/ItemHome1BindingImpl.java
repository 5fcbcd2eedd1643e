/*
 * Loads a StkResBean's thumbnail into the item's thumbImage. setVariable passes id 3 to
 * setResBean, which stores the bean, ORs in dirty bit 0x1, notifies property 3 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings swaps the flags to 0 under the lock
 * and, if either bit is set, hands the thumbnail URL to ImageBindingAdapter.loadImage. nameText is
 * not written here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.bean.StkResBean;

import flc.ast.R;

public class ItemHome1BindingImpl extends ItemHome1Binding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.iconView, 3);
    }
    /**
     * Bit 0x1 records a new bean and 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    public ItemHome1BindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView thumbImage,
            StkTextView nameText) {
        super(bindingComponent, root, thumbImage, nameText);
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setResBean(StkResBean ResBean) {
        this.mResBean = ResBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both causes survive until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshotting and clearing together means a bean set after this point raises a new
            // bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resBeanThumbUrl = null;
        StkResBean resBean = mResBean;

        // Example: a fresh bean gives flags 0x1, and 0x1 & 0x3 is nonzero. A null bean leaves
        // resBeanThumbUrl null, and null is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    resBeanThumbUrl = resBean.getThumbUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.thumbImage, resBeanThumbUrl);
        }
    }
}
