// Stand-in for the maker's picker tab "video" (com.stark.picselect.fragment): the grid of that tab; a tap goes to the
// project's TaggedCallback(this, 0) (goPreview(1, position)).
package com.stark.picselect.fragment;

import app.callback.TaggedCallback;
import callback.Callback;

public class SelectVideoFragment extends MediaGridFragment {

    @Override
    protected int tab() {
        return 1;
    }

    @Override
    protected Callback itemCallback() {
        return new TaggedCallback(this, 0);
    }
}
