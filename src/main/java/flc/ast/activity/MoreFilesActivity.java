/*
 * Lists the files in the "video" folder under the external-first files directory, one per row, and
 * lets the user rename or delete one file or delete all of them. Tapping a row's more icon records
 * that row's path and position and opens FileManagementDialog, which calls back rename, delete or
 * allDelete. Rename opens a second dialog, built once in initView. Its confirm button renames the
 * recorded path, then posts a DelayedTask 100 ms later that reloads the list through the static
 * reloadData accessor. Every action works on whichever row was tapped last.
 */
package flc.ast.activity;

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
import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import comparator.FileComparator;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.ActivityMoreFilesBinding;
import flc.ast.dialog.FileManagementDialog;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.view.MyTitleView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import listener.FileManagementListener;
import stark.common.basic.event.EventStatProxy;
import task.DelayedTask;

public class MoreFilesActivity extends BaseAc<ActivityMoreFilesBinding> implements FileManagementListener {

    private FileManagementDialog mFileManagementDialog;
    private HistoryAdapter historyAdapter;
    /**
     * Path of the row whose more icon was tapped last. rename and delete act on it.
     */
    private String path;
    /**
     * Adapter index of that same row, used by delete to remove only that row without reloading.
     */
    private int position;

    private Dialog myRenameDialog;
    private EditText editText;

    // Static accessor used by the delayed reload task
    public static void reloadData(MoreFilesActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more_files;
    }

    /**
     * Reads the folder without recursion and with a filter that accepts every entry, then sorts
     * with FileComparator before replacing the adapter list.
     */
    private void getData() {
        File videoDir = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/video");
        List<File> files = FileUtils.listFilesInDirWithFilter(videoDir, file -> true, false);
        Collections.sort(files, new FileComparator(1));
        historyAdapter.setList(files);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        historyAdapter = new HistoryAdapter();
        mDataBinding.recyclerView.setAdapter(historyAdapter);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(0);
        // -1 keeps the vertical spacing below the last row. With spanCount 1 and no horizontal
        // spacing, this gives one column with 10 dp between rows.
        spacingItemDecoration.lastRowBottomSpacing = -1;
        spacingItemDecoration.spanCount = 1;
        spacingItemDecoration.horizontalSpacing = spacingItemDecoration.dpToPx(0);
        spacingItemDecoration.verticalSpacing = spacingItemDecoration.dpToPx(10);
        mDataBinding.recyclerView.addItemDecoration(spacingItemDecoration);


        historyAdapter.addChildClickViewIds(R.id.iv_history_more);
        historyAdapter.setOnItemChildClickListener(this);
        // Shown by the adapter while the list is empty, for example after allDelete.
        historyAdapter.setEmptyView(R.layout.layout_empty_data);

        mFileManagementDialog = new FileManagementDialog(mContext, this);
        renameDialog();
    }

    /**
     * Builds the rename dialog a single time and reuses it for every rename. Its window is
     * centered, and its width is 80 % of the screen width, for example 864 px on a 1080 px wide
     * display.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.my_dialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_set_name, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);

        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        editText = inflate.findViewById(R.id.et_name);
        // Both buttons go through onClickCallback, which tells them apart by view id.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Clearing the field means the next rename starts blank.
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvConfirm:
                String name = editText.getText().toString();
                // An empty name only shows a toast and leaves the dialog open, so nothing is
                // renamed.
                if (TextUtils.isEmpty(name)) {
                    U_2.b(getText(R.string.please_enter_new_name));
                    return;
                }
                // Keeps the old extension, so renaming ".../clip.mp4" to "trip" produces
                // "trip.mp4" in the same folder.
                FileUtils.rename(path, name + "." + FileUtils.getFileExtension(path));
                myRenameDialog.dismiss();
                editText.setText("");
                // The rename changes the file's name, so the list is rebuilt from disk after a 100
                // ms delay rather than edited in place.
                new Handler().postDelayed(new DelayedTask(this, 11), 100);
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Stored for the dialog callbacks, which get no arguments of their own.
        path = historyAdapter.getItem(position).getPath();
        this.position = position;
        mFileManagementDialog.showAllDelete();
    }


    @Override
    public void rename() {
        myRenameDialog.show();
    }

    @Override
    public void delete() {
        // Deletes the recorded file, then drops only its row at the recorded position.
        FileUtils.delete(path);
        historyAdapter.removeAt(position);
    }

    @Override
    public void allDelete() {
        // Empties the same folder that getData reads, then clears the adapter so the empty view
        // appears.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/video"));
        historyAdapter.setList(null);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
