/*
 * Abstract binding that holds four views: an event container, a SmartRefreshLayout, a
 * StkRecycleView and a MyTitleView. It keeps them exactly as the implementation's constructor
 * passes them in.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMoreExplanationsBinding extends ViewDataBinding
{
    public final StkEvent1Container container;

    public final SmartRefreshLayout refreshLayout;

    public final StkRecycleView recyclerView;

    public final MyTitleView titleView;

    public ActivityMoreExplanationsBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container container, SmartRefreshLayout refreshLayout, StkRecycleView recyclerView, MyTitleView titleView)
    {
        // 0 tells ViewDataBinding that no local fields are observed, which matches the
        // implementation's onFieldChange always returning false.
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
