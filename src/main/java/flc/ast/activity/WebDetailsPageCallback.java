/*
 * Dismisses the web details screen's dialog each time the WebView reports that a page has finished
 * loading. The finished page's URL is ignored.
 */
package flc.ast.activity;

import android.webkit.WebView;

import stark.common.basic.utils.StkWebViewUtil;

public final class WebDetailsPageCallback extends StkWebViewUtil.AWebViewCallback {
    public final WebDetailsActivity activity;

    public WebDetailsPageCallback(WebDetailsActivity webDetailsActivity) {
        this.activity = webDetailsActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.activity.dismissDialog();
    }
}
