/*
 * Shows a StkResBean's thumbnail and name in a list item. The public constructor collects the
 * item's three views with mapBindings, keeps the image and text view, and calls invalidateAll so
 * the first pass runs. setResBean and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and, on either bit, loads the
 * thumbnail URL and sets the name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ImageBindingAdapter;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemHome2BindingImpl extends ItemHome2Binding {

    public final RoundImageView thumbImage;
    public final TextView nameText;

    public ItemHome2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 3-slot array. Slot 0 is the root LinearLayout, 1
        // the RoundImageView and 2 the TextView, as the casts in the private constructor expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemHome2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.thumbImage = (RoundImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are set, so the first rebind pass finds thumbImage and
        // nameText assigned.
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
        String resBeanName = null;
        String resBeanThumbUrl = null;
        StkResBean resBean = mResBean;

        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    resBeanName = resBean.getName();
                    resBeanThumbUrl = resBean.getThumbUrl();
                }
        }
        // Both views are written in the same pass from the single resBean read at the start of
        // this pass, so image and name come from the same bean.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.thumbImage, resBeanThumbUrl);
            TextViewBindingAdapter.setText(this.nameText, resBeanName);
        }
    }
    /**
     * The initializer runs once the super constructor returns and before the constructor body,
     * whose invalidateAll then replaces this value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
