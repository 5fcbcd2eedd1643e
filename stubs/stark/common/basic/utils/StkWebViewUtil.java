// Stand-in for the maker's WebView helper (stark.common.basic.utils): turns on JavaScript, reports page
// ends to the callback and loads the url.
package stark.common.basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class StkWebViewUtil {

    public static abstract class AWebViewCallback {
        public void onPageFinished(WebView webView, String url) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configWebViewAndLoadUrl(Activity activity, WebView webView, String url, AWebViewCallback callback) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                super.onPageFinished(view, finishedUrl);
                if (callback != null) callback.onPageFinished(view, finishedUrl);
            }
        });
        webView.loadUrl(url);
    }
}
