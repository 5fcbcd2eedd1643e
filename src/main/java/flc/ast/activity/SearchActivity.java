/*
 * Search screen for resources. Editor actions and text changes on etSearch go to
 * SearchEditorActionListener and SearchTextWatcher. Refresh and load-more on refreshLayout go to
 * MultiCallback kind 0. getSearchData asks StkResApi for the current keyword and page, and
 * TaggedCallback kind 10 receives the results. These helpers reach page, keyword and the adapter
 * through the static accessors. A tapped result is handed to WebDetailsActivity through its static
 * bean field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import app.callback.TaggedCallback;
import app.dispatch.MultiCallback;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * Searches the resources by keyword, 12 a page; reaching the end of the list loads the next page.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    /**
     * 1-based page index; a new keyword starts again at 1.
     */
    private int page = 1;
    /**
     * Empty until a keyword is set; getSearchData sends whatever is stored here.
     */
    private String keyword = "";
    private HomeMoreAdapter adapter;

    // Static accessors used by the listeners and the result callback
    public static int getPage(SearchActivity activity) {
        return activity.page;
    }

    public static void setPage(SearchActivity activity, int page) {
        activity.page = page;
    }

    public static void setKeyword(SearchActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static HomeMoreAdapter getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initView() {
        adapter = new HomeMoreAdapter();
        mDataBinding.recyclerView.setAdapter(adapter);
        // Three results per row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        // The screen itself receives item taps, in onItemClickCallback.
        adapter.setOnItemClickListener(this);
        mDataBinding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        mDataBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new MultiCallback(this, 0));
    }

    @Override
    public void initData() {

    }

    /**
     * Asks for the current page of the keyword's results; TaggedCallback kind 10 shows them.
     */
    public void getSearchData() {
        // createParamMap(page, 12) asks for 12 items of the given page. With 1-based pages, page 3
        // covers results 25 to 36.
        StkResApi.searchResource(this, keyword, StkResApi.createParamMap(page, 12), new TaggedCallback(this, 10));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean travels through a static field, so it must be assigned before startActivity;
        // WebDetailsActivity sees whatever was assigned last.
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }
}
