package ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the privacy policy inside its WebView.
 */
public class PrivacyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
