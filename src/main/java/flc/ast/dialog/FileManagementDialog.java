/*
 * Bottom-anchored dialog that offers rename (thirdText), delete (fourthText) and delete-all
 * (secondText) to a FileManagementListener. Each tap dismisses the dialog first and then forwards
 * to the matching callback. showAllDelete shows the dialog with the delete-all entry made visible.
 */
package flc.ast.dialog;

import listener.FileManagementListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogFileManagementBinding;

import stark.common.basic.base.BaseSmartDialog;

public class FileManagementDialog extends BaseSmartDialog<DialogFileManagementBinding> implements View.OnClickListener {

    private FileManagementListener listener;

    public FileManagementDialog(@NonNull Context context, FileManagementListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_management;
    }

    @Override
    public void initView(View view) {
        mDataBinding.thirdText.setOnClickListener(this);
        mDataBinding.fourthText.setOnClickListener(this);
        // firstText has no case in onClick, so tapping it only dismisses the dialog.
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The switch needs R.id values that are compile-time constants; an id with no case falls
        // through after the dismiss with no callback.
        switch (v.getId()) {
            case R.id.thirdText:
                listener.rename();
                break;
            case R.id.fourthText:
                listener.delete();
                break;
            case R.id.secondText:
                listener.allDelete();
                break;
        }
    }

    /**
     * secondText (delete all) is made visible after show(). Nothing here hides it again, so it
     * stays visible on later shows of this instance.
     */
    public void showAllDelete(){
        show();
        mDataBinding.secondText.setVisibility(View.VISIBLE);
    }
}
