/*
 * Base type for a dialog binding that keeps the four StkTextView references from its constructor
 * as final fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogFileManagementBinding extends ViewDataBinding {
    public final StkTextView firstText;
    public final StkTextView secondText;
    public final StkTextView thirdText;
    public final StkTextView fourthText;
    public DialogFileManagementBinding(DataBindingComponent bindingComponent, View root
        , StkTextView firstText
        , StkTextView secondText
        , StkTextView thirdText
        , StkTextView fourthText
        ) {
        // A local field count of 0 declares no observed fields; the subclass's onFieldChange
        // likewise always returns false.
        super((Object) bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
