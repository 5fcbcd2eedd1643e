/*
 * Shows a SelectMediaEntity's path as an image in one RoundImageView, which is the layout's root.
 * setMedia stores the entity, sets dirty bit 0x2 and requests a rebind, and invalidateAll replaces
 * the flags with 0x4. executeBindings clears the flags under lock and, when either bit is present,
 * loads the path through ImageLoader. Variable id 4 is accepted but changes no view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.ImageLoader;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public class ItemSelect2BindingImpl extends ItemSelect2Binding {

    @NonNull
    public final RoundImageView mboundView0;

    public ItemSelect2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is tagged, so the array has length 1 and index 0 is the RoundImageView
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemSelect2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RoundImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which executeBindings handles exactly like a
                // media change through its 0x6 mask.
                mDirtyFlags = 0x4L;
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
        // A null value for id 4 throws NullPointerException when unboxed, and a value that is not
        // a Boolean throws ClassCastException.
        if (4 == variableId) {
            // the value is only unboxed; this layout does not bind it
            ((Boolean) variable).booleanValue();
        }
        else if (2 == variableId) {
            setMedia((SelectMediaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMedia(@Nullable SelectMediaEntity Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Same lock as executeBindings, so the bit cannot be lost between its read and clear
            // of the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
        java.lang.String mediaPath = null;
        SelectMediaEntity media = mMedia;

        // 0x6 is media bit 0x2 plus full-refresh bit 0x4; after only setMedia, 0x2 & 0x6 = 0x2, so
        // the path is read and the image loaded.
        if ((dirtyFlags & 0x6L) != 0) {
                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no media set, mediaPath stays null and ImageLoader is called with null.
            ImageLoader.loadImage(this.mboundView0, mediaPath);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): media
        flag 2 (0x4L): null
    flag mapping end*/
}
