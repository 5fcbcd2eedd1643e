/*
 * Keeps the home screen's fragment container and tab bar as final view references, each set once
 * by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding
{
    public final FrameLayout fragmentContainer;

    public final LinearLayout tabBar;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout fragmentContainer, LinearLayout tabBar)
    {
        // Zero observable fields, so ViewDataBinding registers no change listeners for this
        // binding.
        super((Object) _bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
        this.tabBar = tabBar;
    }
}
