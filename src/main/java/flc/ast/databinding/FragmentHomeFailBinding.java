/*
 * Base type for a fragment binding that keeps one CustomCoordinatorLayout reference and a click
 * listener field, and registers no observable local fields with the base class.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.CustomCoordinatorLayout;

public abstract class FragmentHomeFailBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public final CustomCoordinatorLayout coordinatorLayout;
    public FragmentHomeFailBinding(DataBindingComponent bindingComponent, View root
        , CustomCoordinatorLayout coordinatorLayout
        ) {
        super((Object) bindingComponent, root, 0);
        this.coordinatorLayout = coordinatorLayout;
    }
}
