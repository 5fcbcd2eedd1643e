/*
 * Abstract binding that holds three views: an event container, a RecyclerView and a MyTitleView.
 * Each is assigned once in the constructor and cannot be replaced afterward.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityMoreFilesBinding extends ViewDataBinding
{
    public final StkEvent1Container container;

    public final RecyclerView recyclerView;

    public final MyTitleView titleView;

    public ActivityMoreFilesBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container container, RecyclerView recyclerView, MyTitleView titleView)
    {
        // Zero observed local fields: the implementation tracks no observable values, only its
        // dirtyFlags word.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
