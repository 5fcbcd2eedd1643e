/*
 * Permission handler for SelectActivity that loads the activity's data once granted. On denial it
 * does nothing, so no data is loaded.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelectPermissionCallback extends StkPermissionHelper.ACallback {

    public final SelectActivity activity;

    public SelectPermissionCallback(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelectActivity.requestData(activity);
    }

    @Override
    public final void onDenied(boolean neverAskAgain) {

    }
}
