// Part of the stand-in for the maker's video-editor module (com.stark.ve): base of its screens, a BaseNoModelActivity
// without a layout (stand-ins use no resources): the screen builds its views in initView().
package com.stark.ve;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class VeBaseActivity extends BaseNoModelActivity<ViewDataBinding> {

    /** No layout resource. */
    @Override
    public int onCreate() {
        return 0;
    }

    protected int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
