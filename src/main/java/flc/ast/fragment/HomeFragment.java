/*
 * Builds the home page. initView wires up a banner, three resource lists (horizontal, two-column
 * grid and vertical) and a row of tag labels that drive a ViewPager2 of FragmentTab pages.
 * initData then fills the banner and the lists from StkResApi tag requests. Every item tap,
 * whether on the banner or in any list, goes through openDetails. Tab labels and pages sit in two
 * parallel lists indexed by position, and a page-change callback keeps the selected label in step
 * with the pager.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import flc.ast.R;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.MoreExplanationsActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.adapter.BannerAdapter;
import flc.ast.adapter.HomeAdapter1;
import flc.ast.adapter.HomeAdapter2;
import flc.ast.adapter.HomeAdapter3;
import flc.ast.databinding.FragmentHomeFailBinding;
import flc.ast.databinding.MyTablayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.MultiCallback;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

/**
 * Page type 1. A banner, three resource lists and tag tabs over pages of FragmentTab, with entries
 * to search, the collection and the two "more" lists.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeFailBinding> {

    /**
     * A tag id is appended to this prefix, as initData does for BANNER_TAG and HOME3_TAG.
     */
    private static final String TAG_URL = "http://resapi.example/api/tag/getTagResourceList/";
    /**
     * These two are complete request addresses. onClickCallback hands the same string to
     * MoreExplanationsActivity, so each more screen requests the same source as its home list.
     */
    private static final String MORE1_URL = "http://api.example/api/tag/getTagResourceList/5igqCueaBak";
    private static final String MORE2_URL = "http://api.example/api/tag/getTagResourceList/79hYLTS4HuE";
    private static final String BANNER_TAG = "Kf3nD8qLzXa";
    private static final String HOME3_TAG = "Ry7TbW2mPcE";
    // The tag tabs: name and hash id of each tag page
    private static final String[] TAB_NAMES = {"Editing", "Shooting", "Effects"};
    /**
     * Parallel to TAB_NAMES: initTabs loops to TAB_IDS.length and reads TAB_NAMES[i], so TAB_NAMES
     * needs at least as many entries.
     */
    private static final String[] TAB_IDS = {"gH2kLm9QwTs", "pZ4xNv6JrYb", "tQ8cVb3HnMd"};

    private Banner banner;
    private HomeAdapter1 homeAdapter1;
    private HomeAdapter2 homeAdapter2;
    private HomeAdapter3 homeAdapter3;
    private ViewPager2 viewPager;
    /**
     * initTabs fills tabFragments and tabLabels together, so index i in both lists refers to the
     * same tab. The pager adapter, the page callback and the touch listener all rely on this.
     */
    private final List<FragmentTab> tabFragments = new ArrayList<>();
    private final List<MyTablayoutBinding> tabLabels = new ArrayList<>();

    /**
     * The main list, filled by the list request's callback.
     */
    public static HomeAdapter1 getAdapter(HomeFragment fragment) {
        return fragment.homeAdapter1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home_fail;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        View root = mDataBinding.getRoot();
        banner = root.findViewById(R.id.banner);
        BannerAdapter bannerAdapter = new BannerAdapter() {
        };
        banner.setAdapter(bannerAdapter);
        // The banner returns the tapped item as Object, and the cast assumes the data given to
        // setDatas are StkResBean items.
        banner.setOnBannerListener((data, position) -> openDetails((StkResBean) data));

        homeAdapter1 = new HomeAdapter1();
        homeAdapter2 = new HomeAdapter2();
        homeAdapter3 = new HomeAdapter3();
        setList(root.findViewById(R.id.rvHome1), homeAdapter1, new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        setList(root.findViewById(R.id.rvHome2), homeAdapter2, new GridLayoutManager(mContext, 2));
        setList(root.findViewById(R.id.rvHome3), homeAdapter3, new LinearLayoutManager(mContext));

        root.findViewById(R.id.ivSearch).setOnClickListener(this);
        root.findViewById(R.id.ivCollection).setOnClickListener(this);
        root.findViewById(R.id.tvMore1).setOnClickListener(this);
        root.findViewById(R.id.tvMore2).setOnClickListener(this);

        initTabs(root);
        // A touch on the home screen stops the current tab page's own scrolling.
        mDataBinding.coordinatorLayout.setOnInterceptTouchListener(event -> {
            int current = viewPager.getCurrentItem();
            // The size check skips a pager position with no entry in the list. A null mDataBinding
            // means that page's view does not exist yet, so there is nothing to stop.
            if (current < tabFragments.size() && tabFragments.get(current).mDataBinding != null) {
                tabFragments.get(current).stopNestedScrolling();
            }
        });
    }

    private void setList(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // All three lists share this fragment as their item-click listener, so onItemClickCallback
        // serves each of them.
        adapter.setOnItemClickListener(this);
    }

    private void initTabs(View root) {
        LinearLayout tabContainer = root.findViewById(R.id.tabContainer);
        viewPager = root.findViewById(R.id.viewPager);
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabFragments.add(FragmentTab.newInstance(TAB_IDS[i]));
            // Inflating without attaching returns a detached label, so it is added to tabContainer
            // explicitly below. Passing the container still lets its layout params apply.
            MyTablayoutBinding label = DataBindingUtil.inflate(getLayoutInflater(), R.layout.my_tablayout, tabContainer, false);
            label.tabTextView.setText(TAB_NAMES[i]);
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable; tapping label 2 calls setCurrentItem(2).
            int index = i;
            label.getRoot().setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabContainer.addView(label.getRoot());
            tabLabels.add(label);
        }
        // The pager starts on page 0, so its label is marked before any page change arrives. This
        // requires at least one tab.
        tabLabels.get(0).tabTextView.setSelected(true);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance created in the loop rather than a new one, so the fragments
                // in tabFragments are the ones shown, which the touch listener depends on.
                return tabFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabFragments.size();
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one label ends up selected: for position 1 of three, labels 0 and 2 get
                // false and label 1 gets true. Taps reach this too, since they go through
                // setCurrentItem.
                for (int i = 0; i < tabLabels.size(); i++) {
                    tabLabels.get(i).tabTextView.setSelected(i == position);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The four requests are independent and their callbacks may arrive in any order. A failure
        // or null data leaves that banner or list unchanged.
        StkResApi.getTagResourceList(this, TAG_URL + BANNER_TAG, StkResApi.createParamMap(1, 5), (isSuccess, msg, data) -> {
            if (isSuccess && data != null) {
                banner.setDatas(data);
            }
        });
        // Each list shows the first items of a tag; the first two "more" links open the whole lists.
        StkResApi.getTagResourceList(this, MORE1_URL, StkResApi.createParamMap(1, 6), new MultiCallback(this, 6));
        // homeAdapter2 is filled from the same address that tvMore2 later hands to
        // MoreExplanationsActivity.
        StkResApi.getTagResourceList(this, MORE2_URL, StkResApi.createParamMap(1, 4), (isSuccess, msg, data) -> {
            if (isSuccess && data != null) {
                homeAdapter2.setList(data);
            }
        });
        StkResApi.getTagResourceList(this, TAG_URL + HOME3_TAG, StkResApi.createParamMap(1, 3), (isSuccess, msg, data) -> {
            if (isSuccess && data != null) {
                homeAdapter3.setList(data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // the collected marks may have changed on the details screen
        homeAdapter1.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSearch) {
            startActivity(SearchActivity.class);
        } else if (id == R.id.ivCollection) {
            startActivity(CollectionActivity.class);
        } else if (id == R.id.tvMore1) {
            // The static field is the only value passed to the next screen here, so it is written
            // before startActivity.
            MoreExplanationsActivity.url = MORE1_URL;
            startActivity(MoreExplanationsActivity.class);
        } else if (id == R.id.tvMore2) {
            MoreExplanationsActivity.url = MORE2_URL;
            startActivity(MoreExplanationsActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast means every adapter registered through setList must hold StkResBean items.
        openDetails((StkResBean) adapter.getItem(position));
    }

    private void openDetails(StkResBean bean) {
        // The bean travels through a static field written before the activity starts, so each call
        // replaces the previous bean.
        WebDetailsActivity.bean = bean;
        startActivity(WebDetailsActivity.class);
    }
}
