/*
 * Binding implementation whose one variable is the click listener; setClickListener and
 * setVariable with id 1 both store it in mClickListener. invalidateAll sets dirtyFlags to 2 and
 * requests a rebind, and executeBindings clears it to 0 without touching a view. Every flag access
 * locks on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;
import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivitySelectBindingImpl extends ActivitySelectBinding
{
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static
    {
        // Maps five view ids to indices 1 to 5. The first list is keyed by R.id.rvSelect.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.rvSelect, 3);
        viewIdMap.put(R.id.submitText, 4);
        viewIdMap.put(R.id.selectRecyclerView, 5);
    }

    public ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container, RecyclerView recyclerView, RecyclerView selectRecyclerView, MyTitleView titleView, TextView submitText)
    {
        super(bindingComponent, root, container, recyclerView, selectRecyclerView, titleView, submitText);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener)
    {
        // Only stores the listener. dirtyFlags is not changed and no rebind is requested.
        this.mClickListener = listener;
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
            // Uses 2 rather than 1. Any non-zero value makes hasPendingBindings return true until
            // executeBindings runs.
            this.dirtyFlags = 2L;
        }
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
        // Id 1 is cast to View.OnClickListener, so a value of another type throws
        // ClassCastException. For example, setVariable(1, listener) returns true, while
        // setVariable(2, listener) returns false and stores nothing.
        if (1 == variableId)
        {
            this.mClickListener = (View.OnClickListener) variable;
            return true;
        }
        return false;
    }
}
