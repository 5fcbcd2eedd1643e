/*
 * Base type for the selectable media row binding. It exposes the background TextView and the
 * thumbnail RoundImageView found in the layout and holds two bound variables, a selected flag and
 * a SelectMediaEntity, whose setters the subclass implements to record the value and schedule a
 * rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.view.RoundImageView;

public abstract class ItemSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView backgroundView;
    @NonNull
    public final RoundImageView thumbImageView;

    public boolean mSelected;
    public SelectMediaEntity mMedia;

    public ItemSelectBinding(DataBindingComponent _bindingComponent, View _root
        , TextView backgroundView, RoundImageView thumbImageView) {
        super((Object) _bindingComponent, _root, 0);
        this.backgroundView = backgroundView;
        this.thumbImageView = thumbImageView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setMedia(@Nullable SelectMediaEntity media);
}
