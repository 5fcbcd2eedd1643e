// Stand-in for the maker's video-editor format panel (com.stark.ve.format): a list of container formats; a tap goes to
// the project's TaggedCallback.onItemClick (default branch), which selects mSelVideoFormat and calls updateSelFormatView.
package com.stark.ve.format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.stark.ve.TextListAdapter;

import java.util.Arrays;

import app.callback.TaggedCallback;
import stark.common.basic.media.video.VideoFormat;

public class FmtConvertOperationFragment extends Fragment {
    public TextListAdapter<VideoFormat> mFormatAdapter;
    public VideoFormat mSelVideoFormat;
    public TextView tvSelFormat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFormatAdapter = new TextListAdapter<VideoFormat>(Arrays.asList(VideoFormat.values())) {
            @Override
            protected String label(VideoFormat item) {
                return item.getSuffix().toUpperCase();
            }
        };
        mFormatAdapter.setOnItemClickListener(new TaggedCallback(this, 0));
        tvSelFormat = new TextView(requireContext());
        View root = mFormatAdapter.panel(requireContext(), tvSelFormat);
        mSelVideoFormat = mFormatAdapter.getItem(0);
        updateSelFormatView(mSelVideoFormat);
        return root;
    }

    /** Shows the chosen output format. */
    public void updateSelFormatView(VideoFormat format) {
        tvSelFormat.setText("Output format: " + format.getSuffix().toUpperCase());
    }
}
