// Stand-in for the maker's picture/video picker (com.stark.picselect.activity): three tabs (all, video, photo) of the
// device's media (the project's app.dispatch.MediaLoader), each a fragment whose item tap goes to the project's callbacks
// (TaggedCallback kind 14 / default, MultiCallback default: goPreview); checking an item goes to MultiCallback kind 17
// (refreshAllPosition). The loading dialog closes through TaskRunnable kind 14. Views built in code.
package com.stark.picselect.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.MediaGridFragment;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.MediaLoader;
import app.tasks.TaskRunnable;

public class PictureSelectActivity extends BaseSelectActivity {
    /** Media of each tab: 0 all, 1 video, 2 photo (the same entities). */
    public final List<List<SelectMediaEntity>> tabLists = new ArrayList<>();
    public final MediaGridFragment[] tabs = {new SelectAllFragment(), new SelectVideoFragment(), new SelectPhotoFragment()};
    public Dialog previewDialog;
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabBar = new LinearLayout(this);
        String[] names = {"All", "Video", "Photo"};
        for (int i = 0; i < names.length; i++) {
            int tab = i;
            Button button = new Button(this);
            button.setText(names[i]);
            button.setOnClickListener(v -> showTab(tab));
            tabBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabBar);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        showLoadingDialog();
        List<SelectMediaEntity> videos = MediaLoader.load(this, 2);
        List<SelectMediaEntity> photos = MediaLoader.load(this, 1);
        List<SelectMediaEntity> all = new ArrayList<>(videos);
        all.addAll(photos);
        tabLists.add(all);
        tabLists.add(videos);
        tabLists.add(photos);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 14));
        showTab(0);
    }

    public void showTab(int tab) {
        Fragment fragment = tabs[tab];
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    /** Redraws every tab (a check changed). */
    public void refreshAllPosition() {
        for (MediaGridFragment tab : tabs) {
            tab.refresh();
        }
    }

    /** Shows the item at position of a tab (0 all, 1 video, 2 photo) in a preview dialog. */
    public void goPreview(int tab, int position) {
        SelectMediaEntity media = tabLists.get(tab).get(position);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        Glide.with(this).load(media.getPath()).into(image);
        previewDialog = new Dialog(this);
        previewDialog.setTitle(new File(media.getPath()).getName());
        previewDialog.setContentView(image);
        previewDialog.show();
    }
}
