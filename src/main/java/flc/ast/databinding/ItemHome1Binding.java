/*
 * Base type for an item binding that holds a round thumbnail image, a name label and the
 * StkResBean to show, and declares setResBean for the subclass to implement.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.bean.StkResBean;

public abstract class ItemHome1Binding extends ViewDataBinding {
    public StkResBean mResBean;
    public final RoundImageView thumbImage;
    public final StkTextView nameText;
    public ItemHome1Binding(DataBindingComponent bindingComponent, View root
        , RoundImageView thumbImage
        , StkTextView nameText
        ) {
        super((Object) bindingComponent, root, 0);
        this.thumbImage = thumbImage;
        this.nameText = nameText;
    }
    /**
     * The subclass implements this to store the bean, mark it dirty and request a rebind.
     */
    public abstract void setResBean(StkResBean resBean);
}
