/*
 * Lists the videos saved in the app's external files "video" folder, newest first, and starts the
 * editing tools. Each tool tile opens SelectActivity with a request code from 31 to 36. The chosen
 * media come back through start(), which sets the matching activity's static input and launches
 * it. Tapping an item's more icon stores that item's path and adapter position, then shows
 * FileManagementDialog, whose delete and rename callbacks act on those stored values. The list is
 * read again on every resume and after each rename.
 */
package flc.ast.fragment;

import listener.FileManagementListener;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.activity.MediaStartListener;
import flc.ast.activity.MoreFilesActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoCroppingActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.Fragment3Binding;
import flc.ast.dialog.FileManagementDialog;
import flc.ast.utils.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> implements MediaStartListener, FileManagementListener {

    /**
     * Built once in initView with this fragment as its listener, so the user's choices come back
     * to delete() and rename().
     */
    private FileManagementDialog mFileManagementDialog;
    /**
     * Built once by renameDialog() and shown again each time rename() is called.
     */
    private Dialog myRenameDialog;

    /**
     * Input field of the rename dialog. It is cleared after each cancel and each successful
     * rename, so the dialog opens blank the next time.
     */
    private EditText editText;

    /**
     * Set only by onItemChildClick, just before the management dialog opens. delete and rename
     * read it, so it points at the last item whose more icon was tapped.
     */
    private String path;
    /**
     * Adapter index of that same item; delete() removes the row at this index.
     */
    private int position;

    private HistoryAdapter historyAdapter;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.flClip.setOnClickListener(this);
        mDataBinding.tvMostFile.setOnClickListener(this);
        mDataBinding.flCut.setOnClickListener(this);
        mDataBinding.flSpeed.setOnClickListener(this);
        mDataBinding.flFilter.setOnClickListener(this);
        mDataBinding.flCropping.setOnClickListener(this);
        mDataBinding.flSplicing.setOnClickListener(this);
        // The adapter holds File entries. A tap on the more icon goes to onItemChildClick, and
        // view_empty is shown while the list has no items.
        historyAdapter = new HistoryAdapter();
        mDataBinding.rvHistory.setAdapter(historyAdapter);
        mDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvHistory.addItemDecoration(new GridSpacingItemDecoration(1, 0, 10, 150));
        historyAdapter.addChildClickViewIds(R.id.iv_history_more);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setEmptyView(R.layout.view_empty);
        mFileManagementDialog = new FileManagementDialog(mContext, this);
        // Builds the rename dialog here so that editText and both buttons exist before any click
        // reaches onClickCallback.
        renameDialog();
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window dialogWindow = myRenameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Makes the dialog 80% of the screen width, so a 1080 px wide screen gives 864 px. The
        // height is left as the window attributes already had it.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        editText = view.findViewById(R.id.et_rename);

        // The dialog buttons share this fragment's click listener, so their ids are handled in
        // onClickCallback next to the tool tiles.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the colour 100 ms later on the calling thread's looper. This fragment passes true
        // where Fragment2 passes false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyHiddenStatusBar();
            }
        }, 100);
    }

    private void applyHiddenStatusBar() {
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
    }

    private void applyResumeStatusBar() {
        StatusBarUtils.setSystemStatusTextColor(true, mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the folder again on each resume, so files added or removed while the fragment was
        // away show up in the list.
        getData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyResumeStatusBar();
            }
        }, 100);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.fl_clip:
                // Each request code comes back as the type argument of start() and must match a
                // case there. Splicing (35) uses multiple choice, and all the others use single
                // choice.
                SelectActivity.goToVideoSingleChoice(mContext, 31, this);
                break;
            case R.id.fl_cut:
                SelectActivity.goToVideoSingleChoice(mContext, 32, this);
                break;
            case R.id.fl_speed:
                SelectActivity.goToVideoSingleChoice(mContext, 33, this);
                break;
            case R.id.fl_cropping:
                SelectActivity.goToVideoSingleChoice(mContext, 34, this);
                break;
            case R.id.fl_splicing:
                SelectActivity.goToVideoMultipleChoice(mContext, 35, this);
                break;
            case R.id.fl_filter:
                SelectActivity.goToVideoSingleChoice(mContext, 36, this);
                break;
            case R.id.tv_mostFile:
                startActivity(MoreFilesActivity.class);
                break;
            case R.id.tv_cancel:
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tv_ok:
                String newName = editText.getText().toString();
                // Empty input shows a toast and returns, leaving the dialog open.
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(getText(R.string.renameToast));
                    return;
                }
                // Replaces only the base name and keeps the old extension. For example, renaming
                // ".../video/a.mp4" to "clip" gives "clip.mp4" in the same folder.
                FileUtils.rename(path, newName + "." + FileUtils.getFileExtension(path));
                myRenameDialog.dismiss();
                editText.setText("");
                // Reads the list again 100 ms after the rename, instead of editing the adapter
                // entry, so the names and order come from disk.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 100);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is the adapter index of the tapped row; it is stored for delete().
        File item = historyAdapter.getItem(position);
        path = item.getPath();
        this.position = position;
        mFileManagementDialog.show();
    }

    private void getData() {
        // The filter accepts every file, and the false flag lists only the folder itself, not its
        // subfolders.
        List<File> list = FileUtils.listFilesInDirWithFilter(
                FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/video"),
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return true;
                    }
                },
                false
        );
        // Sorts by last-modified time, newest first: files with times 2000 and 5000 end up as
        // 5000, then 2000.
        Collections.sort(list, (file1, file2) -> Long.compare(file2.lastModified(), file1.lastModified()));
        historyAdapter.setList(list);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_3;
    }

    @Override
    public void delete() {
        // Deletes the file from disk, then removes the row at the stored position without reading
        // the folder again.
        FileUtils.delete(path);
        historyAdapter.removeAt(position);
    }

    @Override
    public void allDelete() {
    }

    @Override
    public void rename() {
        myRenameDialog.show();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void start(SelectMediaEntity media, List<SelectMediaEntity> list, List<String> paths, int type) {
        // type is the request code that was passed to SelectActivity. Case 35 uses only the path
        // list; every other case uses the single media's path.
        switch (type) {
            case 31:
                VideoFormatActivity.videoPath = media.getPath();
                startActivity(VideoFormatActivity.class);
                break;
            case 32:
                VideoUpendActivity.videoPath = media.getPath();
                startActivity(VideoUpendActivity.class);
                break;
            case 33:
                VideoSpeedActivity.videoPath = media.getPath();
                startActivity(VideoSpeedActivity.class);
                break;
            case 34:
                VideoCroppingActivity.videoPath = media.getPath();
                startActivity(VideoCroppingActivity.class);
                break;
            case 35:
                // Splicing receives the whole selection as a list of paths instead of one path.
                VideoSplicingActivity.listPath = paths;
                startActivity(VideoSplicingActivity.class);
                break;
            case 36:
                VideoFilterActivity.videoPath = media.getPath();
                startActivity(VideoFilterActivity.class);
                break;
        }
    }
}
