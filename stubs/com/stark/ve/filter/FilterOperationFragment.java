// Stand-in for the maker's video-editor filter panel (com.stark.ve.filter): a list of filters (FilterAdapter); a tap goes
// to the project's MultiCallback.onItemClick, which sets mSelFilterItem and moves the highlight. Views built in code.
package com.stark.ve.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.dispatch.MultiCallback;
import filtermodel.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
    public FilterAdapter mFilterAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFilterAdapter = new FilterAdapter(Arrays.asList(
                new FilterItem("Original", ""),
                new FilterItem("Grey", "hue=s=0"),
                new FilterItem("Sepia", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
                new FilterItem("Negate", "negate"),
                new FilterItem("Blur", "boxblur=4:1")));
        mSelFilterItem = mFilterAdapter.getItem(0);
        mFilterAdapter.setOnItemClickListener(new MultiCallback(this, 0));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(mFilterAdapter);
        return list;
    }
}
