/*
 * Binding implementation without variables. dirtyFlags is 0 when no rebind is waiting and 1 after
 * invalidateAll. hasPendingBindings reads the flag, and executeBindings resets it to 0 without
 * updating any view, so a rebind cycle ends with nothing pending. Reads and writes of the flag
 * lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityMoreExplanationsBindingImpl extends ActivityMoreExplanationsBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Static table from view id to index, 1 through 4. The list view is keyed by R.id.rvMore,
        // not by a recyclerView id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.refreshLayout, 3);
        viewIdMap.put(R.id.rvMore, 4);
    }

    public ActivityMoreExplanationsBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, SmartRefreshLayout refreshLayout, StkRecycleView recyclerView, MyTitleView titleView)
    {
        super(bindingComponent, root, container, refreshLayout, recyclerView, titleView);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No field is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
