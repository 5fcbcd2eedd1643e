// Stand-in for the maker's GIF viewer (com.stark.ve.gif): shows a GIF file (Glide); "Done" returns its path
// (extra "path", RESULT_OK) and closes. Views built in code.
package com.stark.ve.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

public class ShowGifActivity extends AppCompatActivity {
    public String path;
    public ImageView ivGif;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShowGifActivity.class).putExtra("path", path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForRet(Activity activity, String path, int reqCode) {
        activity.startActivityForResult(new Intent(activity, ShowGifActivity.class).putExtra("path", path), reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ivGif = new ImageView(this);
        root.addView(ivGif, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button btnDone = new Button(this);
        btnDone.setText("Done");
        btnDone.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("path", path));
            finish();
        });
        root.addView(btnDone);
        setContentView(root);
        if (path != null) {
            Glide.with(this).asGif().load(new File(path)).into(ivGif);
        }
    }
}
