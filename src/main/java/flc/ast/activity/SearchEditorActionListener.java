/*
 * Handles the Done key on the search field. It ignores other actions and fast repeats, and warns
 * when the field is empty. Otherwise it resets paging to page 1, stores the keyword, shows a
 * searching dialog and asks the activity for results.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.U_2;

import stark.common.basic.utils.FastClickUtil;

import flc.ast.R;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (FastClickUtil.isFastClick()) {
            return false;
        }
        if (TextUtils.isEmpty(activity.mDataBinding.etSearch.getText())) {
            U_2.b(activity.getString(R.string.please_enter_search));
            // Only the empty case returns true to mark the action consumed. Every other path
            // returns false, leaving default handling to the TextView.
            return true;
        }
        SearchActivity.setPage(activity, 1);
        SearchActivity.setKeyword(activity, activity.mDataBinding.etSearch.getText().toString());
        activity.showDialog(activity.getString(R.string.searching));
        activity.getSearchData();
        return false;
    }
}
