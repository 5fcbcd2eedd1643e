/*
 * Loads a StkResBean's thumbnail into a list item's RoundImageView. The public constructor gathers
 * two views with mapBindings, keeps the image and starts the first pass with invalidateAll.
 * setResBean later stores a bean, sets bit 0x1 and requests a rebind. executeBindings swaps the
 * flags to 0 under the lock and, when bit 0x1 or 0x2 is set, passes the thumbnail URL to
 * ImageBindingAdapter.loadImage.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemHome3BindingImpl extends ItemHome3Binding {

    public final RoundImageView thumbImage;

    public ItemHome3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: index 0 is the root ConstraintLayout and index 1 the thumbnail
        // image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemHome3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbImage = (RoundImageView) bindings[1];
        this.thumbImage.setTag(null);
        setRootTag(root);
        // Called after thumbImage is assigned so the first pass has a target view.
        invalidateAll();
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
            // ORing keeps any pending 0x2 from invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String resBeanThumbUrl = null;
        StkResBean resBean = mResBean;

        // Example: right after construction the flags are 0x2 and mResBean is null, so 0x2 & 0x3
        // is nonzero and loadImage is called with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    resBeanThumbUrl = resBean.getThumbUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.thumbImage, resBeanThumbUrl);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
