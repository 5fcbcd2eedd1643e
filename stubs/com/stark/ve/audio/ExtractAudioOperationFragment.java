// Stand-in for the maker's video-editor extract-audio panel (com.stark.ve.audio): a list of audio formats; a tap goes to
// the project's TaggedCallback.onItemClick kind 16, which selects mSelAudioFormat and calls updateSelFormatView.
package com.stark.ve.audio;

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
import stark.common.basic.media.audio.AudioFormat;

public class ExtractAudioOperationFragment extends Fragment {
    public TextListAdapter<AudioFormat> mFormatAdapter;
    public AudioFormat mSelAudioFormat;
    public TextView tvSelFormat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFormatAdapter = new TextListAdapter<AudioFormat>(Arrays.asList(AudioFormat.values())) {
            @Override
            protected String label(AudioFormat item) {
                return item.getSuffix().toUpperCase();
            }
        };
        mFormatAdapter.setOnItemClickListener(new TaggedCallback(this, 16));
        tvSelFormat = new TextView(requireContext());
        View root = mFormatAdapter.panel(requireContext(), tvSelFormat);
        mSelAudioFormat = mFormatAdapter.getItem(0);
        updateSelFormatView(mSelAudioFormat);
        return root;
    }

    /** Shows the chosen output format. */
    public void updateSelFormatView(AudioFormat format) {
        tvSelFormat.setText("Output format: " + format.getSuffix().toUpperCase());
    }
}
