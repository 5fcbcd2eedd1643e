/*
 * Renders one selectable media tile: a thumbnail from the media path, a check icon when the media
 * is checked, a duration text from TimeUtil.getMmss, and a highlighted background with the
 * duration visible only while the row is selected. setSelected sets bit 0x1 and setMedia sets bit
 * 0x2, each followed by a rebind request, while invalidateAll sets 0x4. executeBindings splits the
 * work by mask: 0x5 drives the background and duration visibility from selected, and 0x6 drives
 * the icon, the text and the image from media. Changing one variable therefore leaves the other's
 * views alone.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.ImageLoader;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkConstraintLayout;

import flc.ast.R;

public class ItemSelectBindingImpl extends ItemSelectBinding {

    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public ItemSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 tagged views are: 0 the root StkConstraintLayout, 1 the thumbnail, 2 the
        // background TextView, 3 the check ImageView and 4 the duration TextView. The super call
        // passes indexes 2 and 1, in that order, as the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (RoundImageView) bindings[1]
            );
        this.backgroundView.setTag(null);
        ((StkConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.thumbImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (4 == variableId) {
            // Casting the Object to boolean unboxes a Boolean, so a null value throws
            // NullPointerException.
            setSelected((boolean) variable);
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
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable SelectMediaEntity Media) {
        this.mMedia = Media;
        synchronized(this) {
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
        boolean selected = mSelected;
        Drawable mediaIsCheckedDrawable = null;
        Drawable selectedBackgroundDrawable = null;
        int selectedVisibility = 0;
        boolean mediaIsChecked = false;
        long mediaDuration = 0;
        SelectMediaEntity media = mMedia;

        if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }

                // read selected ? View.VISIBLE : View.GONE
                selectedVisibility = ((selected) ? (View.VISIBLE) : (View.GONE));
                // Only a selected row loads bg_item_selected; an unselected row passes null as the
                // background.
                selectedBackgroundDrawable = (selected) ? AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.bg_item_selected) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With no media, isChecked stays false, the path null and the duration 0, so no
                // check icon shows, the text is getMmss(0) and ImageLoader receives null.
                if (media != null) {
                    // read media.isChecked
                    mediaIsChecked = media.isChecked();
                    // read media.path
                    mediaPath = media.getPath();
                    // read media.duration
                    mediaDuration = media.getDuration();
                }
                if(mediaIsChecked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                if (mediaIsChecked) {
                    // The drawable is resolved with the context of the check ImageView that will
                    // display it.
                    mediaIsCheckedDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check);
                }
        }
        // Example: setSelected(true) alone leaves 0x1; 0x1 & 0x5 is nonzero, so the background and
        // visibility update, and 0x1 & 0x6 = 0, so the thumbnail is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, selectedBackgroundDrawable);
            // mboundView4's visibility follows selected here, while its text is set in the 0x6
            // block below, even when it is GONE.
            this.mboundView4.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mediaIsCheckedDrawable);
            // The duration is passed to getMmss unchanged, in whatever unit the entity stores it.
            this.mboundView4.setText(TimeUtil.getMmss(mediaDuration));
            ImageLoader.loadImage(this.thumbImageView, mediaPath);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): media
        flag 2 (0x4L): null
    flag mapping end*/
}
