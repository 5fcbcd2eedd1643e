/*
 * Base type for an item binding that stores the bound StkResBean and forwards the binding
 * component, root view and local field count to ViewDataBinding as given.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemHomeMoreBinding extends ViewDataBinding {
    public StkResBean mResBean;
    public ItemHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setResBean(StkResBean resBean);
}
