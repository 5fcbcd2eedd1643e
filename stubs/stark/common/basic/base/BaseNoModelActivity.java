// Stand-in for the maker's base activity (stark.common.basic.base): inflates the layout of onCreate() into
// mDataBinding, then runs initView() and initData(); routes clicks to the *Callback hooks; offers a progress dialog.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public DB mDataBinding;
    public Context mContext;
    private Dialog mDialog;
    private TextView mDialogText;

    /** The layout id to inflate into mDataBinding. */
    public abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layout = onCreate();
        // 0: no layout, the screen builds its views itself in initView()
        if (layout != 0) {
            mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), layout, null, false);
            setContentView(mDataBinding.getRoot());
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Shows a modal progress dialog with this text; when it is already shown only the text changes. */
    public void showDialog(String text) {
        if (mDialog == null) {
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.HORIZONTAL);
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(this));
            mDialogText = new TextView(this);
            mDialogText.setPadding(pad, 0, 0, 0);
            box.addView(mDialogText);
            mDialog = new Dialog(this);
            mDialog.setContentView(box);
            mDialog.setCancelable(false);
        }
        mDialogText.setText(text);
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
