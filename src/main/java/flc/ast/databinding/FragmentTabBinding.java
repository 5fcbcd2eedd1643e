/*
 * Holds one RecyclerView as a final reference, set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTabBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;

    public FragmentTabBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView)
    {
        // Zero observable fields are passed, so ViewDataBinding tracks nothing for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
