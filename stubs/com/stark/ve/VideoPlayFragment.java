// Stand-in for the maker's video-editor player panel (com.stark.ve.VideoPlayFragment): plays a video in a VideoView
// with a crop box (CutView, mDataBinding.a) over it while showCutView; the project's CutViewLayoutListener kind 1 keeps
// the box aligned with the video view. Views built in code.
package com.stark.ve;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import flc.ast.activity.CutViewLayoutListener;
import stark.common.basic.view.CutView;

public class VideoPlayFragment extends Fragment {
    public boolean showCutView;
    public View mVideoView;
    public Ui mDataBinding;

    /** The panel's views: a is the crop box. */
    public static class Ui {
        public final FrameLayout root;
        public final CutView a;

        public Ui(FrameLayout root, CutView a) {
            this.root = root;
            this.a = a;
        }
    }

    public static VideoPlayFragment newInstance(String videoPath, boolean showCutView) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString("videoPath", videoPath);
        args.putBoolean("showCutView", showCutView);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            showCutView = args.getBoolean("showCutView");
        }
        FrameLayout root = new FrameLayout(requireContext());
        VideoView videoView = new VideoView(requireContext());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        CutView cutView = new CutView(requireContext());
        root.addView(cutView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cutView.setVisibility(showCutView ? View.VISIBLE : View.GONE);
        mVideoView = videoView;
        mDataBinding = new Ui(root, cutView);
        videoView.addOnLayoutChangeListener(new CutViewLayoutListener(this, 1));
        String path = args == null ? null : args.getString("videoPath");
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
        }
        return root;
    }
}
