// Stand-in for the maker's "more info" screen (com.stark.more): a com.hjq.bar.TitleBar (back, title, right) whose clicks go
// to the project's TaggedCallback as title-bar listener (left: back), above the app's name. Views built in code.
package com.stark.more;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.TitleBar;

import app.callback.TaggedCallback;
import titlebar.TitleBarListener;

public class CommonMoreInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarListener listener = new TaggedCallback(this, 0);
        TitleBar titleBar = new TitleBar(this);
        String[] texts = {"More info", "<", ""};
        int[] gravity = {Gravity.CENTER, Gravity.START, Gravity.END};
        for (int i = 0; i < texts.length; i++) {
            TextView view = new TextView(this);
            view.setText(texts[i]);
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 24, 24, 24);
            view.setOnClickListener(i == 0 ? listener::onTitleClick : i == 1 ? listener::onLeftClick : listener::onRightClick);
            titleBar.addView(view, new FrameLayout.LayoutParams(i == 0 ? -1 : -2, -1, gravity[i]));
        }
        TextView info = new TextView(this);
        info.setText(getApplicationInfo().loadLabel(getPackageManager()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar);
        root.addView(info);
        setContentView(root);
    }
}
