/*
 * Base type for an item binding that only holds the bound StkResBean, and passes its raw binding
 * component and local field count straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemHome2Binding extends ViewDataBinding {
    public StkResBean mResBean;
    public ItemHome2Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setResBean(StkResBean resBean);
}
