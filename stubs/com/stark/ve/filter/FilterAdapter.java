// Stand-in for the maker's video-editor filter list adapter (com.stark.ve.filter): a BRVAH list of the project's
// filtermodel.FilterItem; selectedPosition is the highlighted row (set by MultiCallback.onItemClick).
package com.stark.ve.filter;

import com.stark.ve.TextListAdapter;

import java.util.List;

import filtermodel.FilterItem;

public class FilterAdapter extends TextListAdapter<FilterItem> {

    public FilterAdapter(List<FilterItem> data) {
        super(data);
    }

    @Override
    protected String label(FilterItem item) {
        return item.name;
    }
}
