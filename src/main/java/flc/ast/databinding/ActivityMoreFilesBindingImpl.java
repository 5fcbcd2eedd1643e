/*
 * Binding implementation with no variables to bind. invalidateAll sets dirtyFlags to 1 and
 * requests a rebind, hasPendingBindings reports whether the flag is non-zero, and executeBindings
 * resets it to 0 without changing a view. Each access to the flag is synchronized on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityMoreFilesBindingImpl extends ActivityMoreFilesBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Maps three view ids to indices 1 to 3. The list is keyed by R.id.rvHistory.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.rvHistory, 3);
    }

    public ActivityMoreFilesBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, RecyclerView recyclerView, MyTitleView titleView)
    {
        super(bindingComponent, root, container, recyclerView, titleView);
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
        // Issued outside the lock, so flag updates stay short and the rebind request runs
        // unlocked.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }
}
