/*
 * Base type for a single-image row binding; it holds the current SelectMediaEntity in mMedia and
 * leaves setMedia, which stores it and schedules a rebind, to the subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

public abstract class ItemSelect2Binding extends ViewDataBinding {

    public SelectMediaEntity mMedia;

    public ItemSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMedia(@Nullable SelectMediaEntity media);
}
