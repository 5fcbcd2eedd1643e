// Stand-in for the maker's picker tab "photo" (com.stark.picselect.fragment): the grid of that tab; a tap goes to the
// project's MultiCallback(this, 0) (goPreview(2, position)).
package com.stark.picselect.fragment;

import app.dispatch.MultiCallback;
import callback.Callback;

public class SelectPhotoFragment extends MediaGridFragment {

    @Override
    protected int tab() {
        return 2;
    }

    @Override
    protected Callback itemCallback() {
        return new MultiCallback(this, 0);
    }
}
