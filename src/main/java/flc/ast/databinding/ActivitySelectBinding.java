/*
 * Abstract binding for a screen with two RecyclerViews, a MyTitleView and a submit TextView inside
 * an event container. Besides the final view references, it carries one mutable click listener,
 * which the implementation stores through setClickListener or setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySelectBinding extends ViewDataBinding
{
    /**
     * Null until setClickListener, or setVariable with id 1, stores a listener.
     */
    public View.OnClickListener mClickListener;

    public final StkEvent1Container container;

    public final RecyclerView recyclerView;

    public final RecyclerView selectRecyclerView;

    public final MyTitleView titleView;

    public final TextView submitText;

    public ActivitySelectBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container container, RecyclerView recyclerView, RecyclerView selectRecyclerView, MyTitleView titleView, TextView submitText)
    {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.selectRecyclerView = selectRecyclerView;
        this.titleView = titleView;
        this.submitText = submitText;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
