/*
 * Binding for the search layout, whose five views go straight to ActivitySearchBinding. With
 * nothing to bind, its whole job is one dirty flag: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings reports it and executeBindings resets it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

public class ActivitySearchBindingImpl extends ActivitySearchBinding
{
    /**
     * Only 0 or 1 here: invalidateAll writes 1 and executeBindings writes 0, so hasPendingBindings
     * is true exactly between those two calls.
     */
    public long dirtyFlags;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, EditText etSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MyTitleView titleView, TextView tvEmpty)
    {
        super(bindingComponent, root, etSearch, recyclerView, refreshLayout, titleView, tvEmpty);
    }

    @Override
    public final void executeBindings()
    {
        // Nothing is bound, so this only clears the pending state.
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
        // The flag is already set inside the lock before requestRebind runs, so any check made
        // once the rebind is requested sees it as pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // The layout has no variables; the value is discarded.
        return true;
    }
}
