/*
 * Shows the items of one resource tag in a three-column grid and opens a tapped item in
 * WebDetailsActivity. newInstance stores the tag's hash id in the fragment arguments, and initView
 * reads it back and requests that tag's list, 12 items per page. The request callback replaces the
 * adapter contents when page is 1 and appends to them otherwise.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

public class FragmentTab extends BaseNoModelFragment<FragmentTabBinding> {

    /**
     * Argument key under which newInstance stores the hash id and initView reads it back.
     */
    private static final String Hashid = "hashid";

    /**
     * Created together with the fragment, so the request started in initView can fill it whether
     * the callback runs before or after the adapter is attached to the RecyclerView.
     */
    private HomeMoreAdapter adapter = new HomeMoreAdapter();

    /**
     * Starts at 1; the request callback reads it to choose between replacing and appending.
     */
    private int page = 1;

    // Static accessors for a list callback (MultiCallback kind 5)
    public static int getPage(FragmentTab fragment) {
        return fragment.page;
    }

    public static HomeMoreAdapter getAdapter(FragmentTab fragment) {
        return fragment.adapter;
    }

    public static FragmentTab newInstance(@NonNull String hashId) {
        FragmentTab fragment = new FragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString(Hashid, hashId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments no request is made and the grid stays empty.
        if (bundle != null) {
            String hashId = bundle.getString(Hashid);
            getListData(hashId);
        }
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration());

        adapter.setOnItemClickListener(this);
    }

    private void getListData(String hashId) {
        String url = "http://resapi.example/api/tag/getTagResourceList/" + hashId;
        // Sends the current page with a page size of 12. A failed call or null data leaves the
        // current items untouched.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 12), (isSuccess, msg, data) -> {
            if (!isSuccess || data == null) {
                return;
            }
            if (page == 1) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
        });
    }

    public void stopNestedScrolling() {
        // Stops any scroll that is in progress on the grid.
        mDataBinding.recyclerView.stopScroll();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_tab with an inflater built from mContext instead of the one passed in.
        // The layout is not attached to the container; the caller attaches the returned root.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Casts the item to StkResBean, the type the list request fills the adapter with. It is
        // handed over through WebDetailsActivity's static field before that screen starts.
        StkResBean item = (StkResBean) adapter.getItem(position);
        WebDetailsActivity.bean = item;
        startActivity(WebDetailsActivity.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }
}
