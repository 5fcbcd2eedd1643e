/*
 * Watches the search field and, after each edit, stores non-empty text as the activity's keyword.
 * It also sets the refresh layout's M flag by whether the text is empty.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // When the text is cleared, refreshLayout.M is set to true and the previous keyword is left
        // unchanged.
        if (text.isEmpty()) {
            activity.mDataBinding.refreshLayout.M = true;
        } else {
            activity.mDataBinding.refreshLayout.M = false;
            // The keyword follows each keystroke, but no search starts here.
            SearchActivity.setKeyword(activity, text);
        }
    }
}
