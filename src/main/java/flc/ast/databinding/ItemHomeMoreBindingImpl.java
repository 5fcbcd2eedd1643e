/*
 * Binds a StkResBean to a list row made of a root LinearLayout, a RoundImageView and two
 * TextViews. The image loads the bean's thumbnail URL through ImageLoader, and the two texts show
 * its name and description. setResBean stores the bean, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll replaces the flags with 0x2. executeBindings then takes and clears the flags
 * under the object's lock and, when either bit is set, reads the three bean properties and pushes
 * them to the views. A null bean leaves all three values null, and those nulls are still passed to
 * the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.ImageLoader;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemHomeMoreBindingImpl extends ItemHomeMoreBinding {

    @NonNull
    public final RoundImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemHomeMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 tagged views into an array indexed 0 to 3, which the
        // private constructor casts by position, so the casts must match the layout's view order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing is watched for changes, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass runs even before a bean is set, handing null
        // values to the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by the full-refresh bit 0x2, which
                // executeBindings treats like a bean change because both fall under its 0x3 mask.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id passed to notifyPropertyChanged in setResBean. Any other id returns
        // false, and a value that is not a StkResBean throws ClassCastException.
        if (3 == variableId) {
            setResBean((StkResBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setResBean(@Nullable StkResBean ResBean) {
        this.mResBean = ResBean;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags under the same lock, so
            // this OR cannot be lost between that read and clear.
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
            // Snapshot then clear: a setter running after this point sets a fresh bit for a later
            // pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resBeanThumbUrl = null;
        java.lang.String resBeanName = null;
        StkResBean resBean = mResBean;
        java.lang.String resBeanDesc = null;

        // 0x3 is bean bit 0x1 plus full-refresh bit 0x2; after only setResBean, dirtyFlags is 0x1,
        // 0x1 & 0x3 = 0x1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    // read resBean.thumbUrl
                    resBeanThumbUrl = resBean.getThumbUrl();
                    // read resBean.name
                    resBeanName = resBean.getName();
                    // read resBean.desc
                    resBeanDesc = resBean.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.mboundView1, resBeanThumbUrl);
            TextViewBindingAdapter.setText(this.mboundView2, resBeanName);
            TextViewBindingAdapter.setText(this.mboundView3, resBeanDesc);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resBean
        flag 1 (0x2L): null
    flag mapping end*/
}
