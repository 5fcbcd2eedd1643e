// Stand-in for the maker's "more info" screen (com.stark.more): a com.hjq.bar.TitleBar (back, title, right) whose clicks go
// to the project's TaggedCallback as title-bar listener (left: back), the bar's layout listener registered through
// TaskRunnable kind 3, and the app's name and version. Views built in code.
package com.stark.more;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.TitleBar;

import app.callback.TaggedCallback;
import app.tasks.TaskRunnable;
import titlebar.TitleBarListener;

public class CommonMoreInfoActivity extends AppCompatActivity {
    public TitleBar titleBar;
    public TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TitleBarListener listener = new TaggedCallback(this, 0);
        titleBar = new TitleBar(this);
        TextView left = new TextView(this);
        left.setText("<");
        left.setPadding(pad, pad, pad, pad);
        left.setOnClickListener(listener::onLeftClick);
        titleBar.addView(left, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(this);
        title.setText("More info");
        title.setOnClickListener(listener::onTitleClick);
        titleBar.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView right = new TextView(this);
        right.setPadding(pad, pad, pad, pad);
        right.setOnClickListener(listener::onRightClick);
        titleBar.addView(right, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(titleBar, 3));

        tvInfo = new TextView(this);
        tvInfo.setPadding(pad, pad, pad, pad);
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
        }
        tvInfo.setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + version);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(tvInfo);
        setContentView(root);
    }
}
