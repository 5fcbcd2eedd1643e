/*
 * Concrete binding with no variables and no observed fields, so dirtyFlags only records whether a
 * rebind was requested. invalidateAll sets it to 1 and asks for a rebind, hasPendingBindings
 * reports true while it is non-zero, and executeBindings clears it to 0 without touching any view.
 * Every read and write of the flag locks on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Built once when the class loads. It maps each view id to an index starting at 1, with
        // recyclerView at 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }

    public ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, RecyclerView recyclerView, MyTitleView titleView)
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
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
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
        // Returns true for every id and stores nothing.
        return true;
    }
}
