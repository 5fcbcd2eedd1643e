// Stand-in for the maker's picker tab "all" (com.stark.picselect.fragment): the grid of that tab; a tap goes to the
// project's TaggedCallback(this, 14) (goPreview(0, position)).
package com.stark.picselect.fragment;

import app.callback.TaggedCallback;
import callback.Callback;

public class SelectAllFragment extends MediaGridFragment {

    @Override
    protected int tab() {
        return 0;
    }

    @Override
    protected Callback itemCallback() {
        return new TaggedCallback(this, 14);
    }
}
