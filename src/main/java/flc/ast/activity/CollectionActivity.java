/*
 * Shows the saved collection in a three-column grid and reloads it from the CollectionManager
 * singleton each time the screen resumes. The title bar's right icon opens a CollectionDialog,
 * which calls back allDelete to clear both the store and the grid. Tapping an item passes it to
 * WebDetailsActivity through that class's static field and then starts it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeMoreAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.dialog.CollectionDialog;
import flc.ast.utils.CollectionManager;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.List;

import listener.CollectionListener;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> implements CollectionListener {

    private HomeMoreAdapter mMoreAdapter;
    private CollectionDialog dialog;
    private CollectionManager collection;


    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Taken in initView so that onResume, which runs after it, can read the list.
        collection = CollectionManager.getInstance();
        mMoreAdapter = new HomeMoreAdapter();
        mDataBinding.recyclerView.setAdapter(mMoreAdapter);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        mMoreAdapter.setOnItemClickListener(this);

        mDataBinding.titleView.setClickIvRightListener(this);
        // The dialog gets this activity as its CollectionListener, so its delete-all action lands
        // in allDelete below.
        dialog = new CollectionDialog(mContext, this);
    }


    @Override
    public void initData() {

    }

    /**
     * Replaces the whole adapter list with the manager's current list, so removals made elsewhere
     * show up too.
     */
    private void getData() {
        List<StkResBean> collectList = collection.getCollectList();
        mMoreAdapter.setList(collectList);
    }

    @Override
    public void allDelete() {
        collection.delAll();
        // Clears the grid directly instead of reloading, because the store was just emptied.
        mMoreAdapter.setList(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the grid each time the user comes back,
        // for example after opening an item's details.
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivRight) {
            dialog.show();
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is handed over through a static field, so it has to be assigned before
        // startActivity.
        WebDetailsActivity.bean = (StkResBean) adapter.getItem(position);
        startActivity(WebDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
