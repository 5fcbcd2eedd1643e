/*
 * Lists tag resources for the static url in a three-column grid, fetching them 12 at a time
 * through StkResApi.getTagResourceList with a TaggedCallback. The refresh layout gets a
 * MultiCallback for pull-to-refresh and load-more. The static accessors let those callback objects
 * reach this activity's private adapter and page counter and start another fetch with requestData.
 * Callers must set url before starting the screen, because initData uses it to pick the title and
 * to make the first request.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.ActivityMoreExplanationsBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class MoreExplanationsActivity extends BaseAc<ActivityMoreExplanationsBinding> {

    /**
     * Static and set by the launching code. If it is null or empty when initData runs, nothing is
     * loaded.
     */
    public static String url;

    /**
     * One-based page number sent with every request. Only the static setPage changes it after
     * creation.
     */
    private int page = 1;
    private HomeMoreAdapter mMoreAdapter;

    // Static accessors used by the request and refresh callbacks
    public static HomeMoreAdapter getMoreAdapter(MoreExplanationsActivity activity) {
        return activity.mMoreAdapter;
    }

    public static int getPage(MoreExplanationsActivity activity) {
        return activity.page;
    }

    public static void setPage(MoreExplanationsActivity activity, int page) {
        activity.page = page;
    }

    public static void requestData(MoreExplanationsActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more_explanations;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mMoreAdapter = new HomeMoreAdapter();
        mDataBinding.recyclerView.setAdapter(mMoreAdapter);
        mMoreAdapter.setOnItemClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        // One callback object handles both refresh and load-more for this activity.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new MultiCallback(this, 11));
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats null and "" alike, so an unset url leaves an empty grid and the
        // layout's default title.
        if (!TextUtils.isEmpty(url)) {
            // Only these two urls change the title. Any other url still loads, under the layout's
            // default title.
            if (url.equals("http://api.example/api/tag/getTagResourceList/5igqCueaBak")) {
                mDataBinding.titleView.setTvTitle(getString(R.string.lightning_recapture));
            }
            if (url.equals("http://api.example/api/tag/getTagResourceList/79hYLTS4HuE")) {
                mDataBinding.titleView.setTvTitle(getString(R.string.shooting_tutorial));
            }
            getData();
            // Also starts the refresh animation through the refresh layout, right after the direct
            // request above.
            mDataBinding.refreshLayout.autoRefresh();
        }
    }

    private void getData() {
        // The current page and a page size of 12 build the query. Page 1 asks for the first 12
        // items, page 2 for the next 12.
        Map<String, Object> paramMap = StkResApi.createParamMap(page, 12);
        StkResApi.getTagResourceList(this, url, paramMap, new TaggedCallback(this, 9));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // WebDetailsActivity reads this static field, so it is set before the start.
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
