/*
 * Base binding for a tab item layout whose one view, the StkTextView tabTextView, is passed in by
 * the subclass constructor; it declares no bound variables and observes no fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class MyTablayoutBinding extends ViewDataBinding {

    @NonNull
    public final StkTextView tabTextView;

    public MyTablayoutBinding(DataBindingComponent _bindingComponent, View _root
        , StkTextView tabTextView) {
        super((Object) _bindingComponent, _root, 0);
        this.tabTextView = tabTextView;
    }
}
