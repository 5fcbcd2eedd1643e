/*
 * Shows one resource fetched by tag and opens it in a web detail screen. initData starts the
 * request once, and the TaggedCallback stores the first result in bean through setBean. A click
 * later hands that bean to WebDetailsActivity through its static field. Both onResume and
 * onHiddenChanged set the status bar text colour 100 ms later, on the looper of the thread that
 * calls them.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import app.callback.TaggedCallback;
import flc.ast.R;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.databinding.Fragment2Binding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    /**
     * Stays null until the request callback stores a result, so a click before then hands null to
     * the detail screen.
     */
    private StkResBean bean;

    // Static accessors used by the request callback
    public static StkResBean getBean(Fragment2 fragment) {
        return fragment.bean;
    }

    public static void setBean(Fragment2 fragment, StkResBean bean) {
        fragment.bean = bean;
    }

    @Override
    public void initView() {
        mDataBinding.roundImage.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the colour change 100 ms later through a Handler on the calling thread's looper,
        // not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyHiddenStatusBar();
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyResumeStatusBar();
            }
        }, 100);
    }

    /**
     * Both helpers pass false, so hiding and resuming leave the status bar text in the same
     * colour.
     */
    private void applyHiddenStatusBar() {
        StatusBarUtils.setSystemStatusTextColor(false, mActivity);
    }

    private void applyResumeStatusBar() {
        StatusBarUtils.setSystemStatusTextColor(false, mActivity);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_help_web:
                // The detail screen takes its input from this static field, so the field must be
                // set before startActivity.
                WebDetailsActivity.bean = bean;
                startActivity(WebDetailsActivity.class);
                break;
        }
    }

    private void getData() {
        String url = "http://resapi.example/api/tag/getTagResourceList/6y4hCReFauB";
        // TaggedCallback kind 3 keeps and shows the first item. A failure or an empty list
        // changes nothing.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(1, 1), new TaggedCallback(this, 3));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_2;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
