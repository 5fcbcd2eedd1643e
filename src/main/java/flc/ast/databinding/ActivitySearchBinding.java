/*
 * Keeps the search screen's input field, result list, refresh layout, title view and empty-state
 * label as final references, each set once by the constructor. The class adds no variables or
 * behaviour of its own.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

public abstract class ActivitySearchBinding extends ViewDataBinding
{
    public final EditText etSearch;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final MyTitleView titleView;

    public final TextView tvEmpty;

    public ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, EditText etSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MyTitleView titleView, TextView tvEmpty)
    {
        // With zero observable fields nothing is tracked, so any change to these views comes from
        // code that uses the references.
        super((Object) _bindingComponent, _root, 0);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.tvEmpty = tvEmpty;
    }
}
