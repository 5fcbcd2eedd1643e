/*
 * Base type for a fragment binding that stores a round image and two text views passed in by the
 * subclass, along with a click listener that the subclass assigns from setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class Fragment2Binding extends ViewDataBinding {
    /**
     * Set through setVariable with id 1; no setter is declared here.
     */
    public View.OnClickListener mClickListener;
    public final RoundImageView roundImage;
    public final TextView firstText;
    public final TextView secondText;
    public Fragment2Binding(DataBindingComponent bindingComponent, View root
        , RoundImageView roundImage
        , TextView firstText
        , TextView secondText
        ) {
        super((Object) bindingComponent, root, 0);
        this.roundImage = roundImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
