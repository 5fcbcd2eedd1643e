/*
 * Shows one web resource from the static bean. initData binds it to the layout, sets the collect
 * icon from CollectionManager, shows a loading dialog and loads the bean's URL into the WebView
 * with a WebDetailsPageCallback. The icon button adds or removes the bean from the collection,
 * then reads the state back to choose the icon.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWebDetailsBinding;
import flc.ast.utils.CollectionManager;
import flc.ast.view.MyTitleView;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkWebViewUtil;
import stark.common.bean.StkResBean;

public class WebDetailsActivity extends BaseAc<ActivityWebDetailsBinding> {

    /**
     * Static input; when it is null, initData returns at once and nothing is bound or loaded.
     */
    public static StkResBean bean;

    /**
     * Shared instance from getInstance, used both for the first icon state and for toggling.
     */
    private CollectionManager collection = CollectionManager.getInstance();

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        mDataBinding.setResBean(bean);
        boolean collect = collection.isCollect(bean);
        mDataBinding.iconView.setImageResource(collect ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
        showDialog(getString(R.string.loading));
        StkWebViewUtil.configWebViewAndLoadUrl(this, mDataBinding.webView, bean.getUrl(), new WebDetailsPageCallback(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.iconView.setOnClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // toggle the collected state
            case R.id.iconView:
                if (collection.isCollect(bean)) {
                    collection.del(bean);
                } else {
                    collection.add(bean);
                }
                // The icon follows the state read back after the change rather than the branch
                // taken, so it shows what the collection holds.
                boolean collect = collection.isCollect(bean);
                mDataBinding.iconView.setImageResource(collect ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_web_details;
    }
}
