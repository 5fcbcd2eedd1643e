// Part of the stand-in for the maker's picker (com.stark.picselect.fragment): a grid of one tab's media (thumbnail plus a
// check mark); a thumbnail tap goes to the tab's project callback; a tap on the mark toggles the item and goes to
// MultiCallback kind 17, whose refresh redraws the mark.
package com.stark.picselect.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import app.dispatch.MultiCallback;
import callback.Callback;

public abstract class MediaGridFragment extends Fragment {
    public RecyclerView recyclerView;

    /** The tab index in PictureSelectActivity (0 all, 1 video, 2 photo). */
    protected abstract int tab();

    /** The project's callback for a tap on an item. */
    protected abstract Callback itemCallback();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PictureSelectActivity activity = (PictureSelectActivity) getActivity();
        List<SelectMediaEntity> items = activity.tabLists.get(tab());
        Callback onTap = itemCallback();
        MultiCallback onCheck = new MultiCallback(activity, 17);
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView thumb = new ImageView(parent.getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(parent.getContext());
                check.setTextSize(24);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SelectMediaEntity media = items.get(position);
                FrameLayout cell = (FrameLayout) holder.itemView;
                ImageView thumb = (ImageView) cell.getChildAt(0);
                TextView check = (TextView) cell.getChildAt(1);
                Glide.with(thumb).load(media.getPath()).into(thumb);
                thumb.setOnClickListener(v -> onTap.onResult2(holder.getBindingAdapterPosition(), media));
                check.setText(media.isChecked() ? "\u2611" : "\u2610");
                check.setOnClickListener(v -> {
                    media.setChecked(!media.isChecked());
                    onCheck.onResult2(holder.getBindingAdapterPosition(), media);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return recyclerView;
    }

    /** Redraws the grid. */
    public void refresh() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
