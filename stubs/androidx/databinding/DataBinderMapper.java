// Stand-in for the androidx data-binding runtime (androidx.databinding.DataBinderMapper): layout id -> binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
