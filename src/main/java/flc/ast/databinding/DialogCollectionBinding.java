/*
 * Base type for a dialog binding that holds the two StkTextView references passed to its
 * constructor, declares no bound variables and gives the base class a local field count of 0.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogCollectionBinding extends ViewDataBinding {
    public final StkTextView firstText;
    public final StkTextView secondText;
    public DialogCollectionBinding(DataBindingComponent bindingComponent, View root
        , StkTextView firstText
        , StkTextView secondText
        ) {
        super((Object) bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
