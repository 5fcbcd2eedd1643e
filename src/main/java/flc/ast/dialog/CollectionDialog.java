/*
 * Bottom-anchored dialog with two options, firstText and secondText. A tap on either closes it,
 * and only secondText calls the listener's allDelete, so firstText only closes the dialog.
 */
package flc.ast.dialog;

import listener.CollectionListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.databinding.DialogCollectionBinding;

import stark.common.basic.base.BaseSmartDialog;

public class CollectionDialog extends BaseSmartDialog<DialogCollectionBinding> implements View.OnClickListener {

    private CollectionListener listener;

    public CollectionDialog(@NonNull Context context, CollectionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_collection;
    }

    @Override
    public void initView(View view) {
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so allDelete runs after the close has been requested; a
        // null listener throws NullPointerException when secondText is tapped.
        dismiss();
        if(v.getId() == R.id.secondText) {
            listener.allDelete();
        }
    }
}
