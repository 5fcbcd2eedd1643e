/*
 * Lets the user pick images or videos from the device, one item or several, and shows the picks in
 * a horizontal strip with a count on the submit text. The static goTo helpers set the static type,
 * and in some overloads the static mediaStartListener, then launch with Choice and Video extras
 * that initView reads. initData asks for media permission through SelectPermissionCallback. The
 * static accessors give that callback and SelectDataCallback the video flag and the grid adapter,
 * and let them start loading through RxUtil. The title's right icon either returns the picked
 * paths as an activity result or checks the selection and passes it to the listener.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import provider.AdapterItemProvider;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * Intent extra keys that the launch helpers write and initView reads.
     */
    public static final String Type = "type";
    public static final String Choice = "choice";
    public static final String Video = "Video";
    /**
     * Static, so it outlives the launching screen's call. onDestroy clears it.
     */
    private static MediaStartListener mediaStartListener;
    private SelectAdapter selAdapter;
    private SelectAdapter2 selAdapter2 = new SelectAdapter2();
    private String again = "";
    /**
     * Index of the item checked last in single mode. It starts at 0, so the first tap unchecks
     * item 0, which is harmless.
     */
    private int oldPosition = 0;

    /**
     * Picks in tap order. Single mode keeps at most one entry here.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    private SelectMediaEntity selectMedia = null;

    /**
     * Paths of the picks, filled only in multiple mode. Single mode never adds to it.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Static, so the helpers can set it before the activity exists. initView may then overwrite it
     * from the Type extra.
     */
    public static int type;
    //选择模式(如无则是单选
    private int choiceMode = 1;
    private boolean isVideo = false;

    // Static accessors used by the permission and data callbacks
    public static boolean isVideoMode(SelectActivity activity) {
        return activity.isVideo;
    }

    public static SelectAdapter getSelectAdapter(SelectActivity activity) {
        return activity.selAdapter;
    }

    public static void requestData(SelectActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        Intent it = getIntent();
        choiceMode = it.getIntExtra(Choice, 1);
        isVideo = it.getBooleanExtra(Video, false);
        // Overwrites the static type. Without a Type extra it keeps the type the launch helper set.
        type = it.getIntExtra(Type, type);

        SelectAdapter adapter = new SelectAdapter();
        adapter.selectAll = isVideo;
        adapter.addItemProvider(new StkSingleSpanProvider<>(11));
        adapter.addItemProvider(new AdapterItemProvider(adapter, 1));
        selAdapter = adapter;
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        mDataBinding.recyclerView.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);

        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickIvRightListener(this);
        mDataBinding.selectRecyclerView.setAdapter(selAdapter2);
        mDataBinding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.selectRecyclerView.addItemDecoration(new HorizontalSpacingItemDecoration());
        // Starts at 0 because nothing is picked yet.
        mDataBinding.submitText.setText(getString(R.string.submit_number, selectMediaList.size()));
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getData() {
        RxUtil.create(new SelectDataCallback(this));
    }

    private void getPermission() {
        String desc = isVideo ? getString(R.string.permission_hint_video) : getString(R.string.permission_hint_voice);
        // The data load waits for this permission callback instead of starting in initData.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(desc).callback(new SelectPermissionCallback(this)).request();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivRight) {
            // For type -35, the picked paths go back to the caller under "videoPath" and the
            // screen closes, with no count checks.
            if (type == -35) {
                Intent data = new Intent();
                data.putStringArrayListExtra("videoPath", (ArrayList<String>) pathList);
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            // Single mode needs one pick. Multiple mode needs at least two, so one pick there only
            // shows a toast.
            if (choiceMode == 1) {
                if (selectMedia == null) {
                    U_2.a(isVideo ? R.string.please_select_video : R.string.please_select_pic);
                    return;
                }
            } else {
                if (selectMediaList.size() < 2) {
                    U_2.a(isVideo ? R.string.please_select_video1 : R.string.please_select_pic1);
                    return;
                }
            }
            // The overloads without a listener leave it null, so confirming then does nothing and
            // the screen stays open.
            if (mediaStartListener != null) {
                mediaStartListener.start(selectMedia, selectMediaList, pathList, type);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference, so this screen no longer holds on to its caller's listener
        // after it is destroyed.
        if (mediaStartListener != null) {
            mediaStartListener = null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Set in both modes. In multiple mode it is simply the last item tapped, even when that
        // tap unchecks it.
        selectMedia = selAdapter.getItem(position);
        if (choiceMode == 1) {
            // Unchecks and redraws the old item before checking the new one, so only one item
            // shows as checked.
            selAdapter.getItem(oldPosition).setChecked(false);
            adapter.notifyItemChanged(oldPosition);

            selAdapter.getItem(position).setChecked(true);
            oldPosition = position;
            adapter.notifyItemChanged(position);

            // Keeps the strip and the count at exactly one entry in single mode.
            selectMediaList.clear();
            selectMediaList.add(selectMedia);
            selAdapter2.setList(selectMediaList);
            mDataBinding.submitText.setText(getString(R.string.submit_number, selectMediaList.size()));
            return;
        }

        //最多9个
        if (!selAdapter.getItem(position).isChecked()) {
            // With 9 already picked, tapping a tenth unchecked item gives 9 + 1 = 10 > 9, so only
            // a toast is shown and nothing changes.
            if (selectMediaList.size() + 1 > 9) {
                U_2.b(isVideo ? getText(R.string.nine_video) : getText(R.string.nine_pic));
                return;
            }
            selectMediaList.add(selAdapter.getItem(position));
            pathList.add(selAdapter.getItem(position).getPath());
        } else {
            // Removes the entity and its path by equality, so both lists stay in step.
            selectMediaList.remove(selAdapter.getItem(position));
            pathList.remove(selAdapter.getItem(position).getPath());
        }
        // The flip happens after the lists are updated, so the checked flag matches whether the
        // item is in selectMediaList.
        selAdapter.getItem(position).setChecked(!selAdapter.getItem(position).isChecked());
        adapter.notifyItemChanged(position);
        selAdapter2.setList(selectMediaList);
        mDataBinding.submitText.setText(getString(R.string.submit_number, selectMediaList.size()));
    }

    /**
     * Overloads without a listener put no Type extra; initView keeps the type they set.
     */
    public static void goToPicSingleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, false);
        context.startActivity(intent);
    }

    /**
     * Sets type both statically and as an extra, and stores the listener that confirm will call.
     */
    public static void goToPicSingleChoice(Context context, int type, MediaStartListener mediaStartListener) {
        SelectActivity.mediaStartListener = mediaStartListener;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToPicMultipleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, false);
        context.startActivity(intent);
    }

    /**
     * Sets type only through the extra, which initView copies into the static field.
     */
    public static void goToPicMultipleChoice(Context context, int type, MediaStartListener mediaStartListener) {
        SelectActivity.mediaStartListener = mediaStartListener;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, true);
        context.startActivity(intent);
    }

    /**
     * Like the multiple-choice picture overload above, type reaches the static field only through
     * initView reading the extra.
     */
    public static void goToVideoSingleChoice(Context context, int type, MediaStartListener mediaStartListener) {
        SelectActivity.mediaStartListener = mediaStartListener;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type) {
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, true);
        context.startActivity(intent);
    }

    /**
     * Like the single-choice picture overload, it sets both the static type and the extra.
     */
    public static void goToVideoMultipleChoice(Context context, int type, MediaStartListener mediaStartListener) {
        SelectActivity.mediaStartListener = mediaStartListener;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
