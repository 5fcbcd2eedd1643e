/*
 * Base type for an item binding that stores the bound StkResBean and forwards its binding
 * component and local field count to ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemHome3Binding extends ViewDataBinding {
    public StkResBean mResBean;
    public ItemHome3Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setResBean(StkResBean resBean);
}
