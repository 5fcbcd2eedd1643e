package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;
import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: each one names its title view, whose back arrow goes back.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    public abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMyTitle().setClickIvBackListener(v -> onBackPressed());
    }
}
