/*
 * Binding for a layout with a single RecyclerView, which FragmentTabBinding holds. Beyond that it
 * only tracks whether a rebind has been requested, using one flag guarded by the instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentTabBindingImpl extends FragmentTabBinding
{
    public long dirtyFlags;

    public FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView)
    {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void executeBindings()
    {
        // Nothing is bound, so this only clears the pending state.
        synchronized (this)
        {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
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
            // The flag is written inside the lock, but requestRebind is called after the lock is
            // released, so the lock is not held while the rebind is scheduled.
            this.dirtyFlags = 1L;
        }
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
