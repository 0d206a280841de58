package app.dorvatia.classes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps pages of the site in the WebView and hands links to other sites to the browser.
 */
public class DLMWebViewClient extends WebViewClient {
    private final Activity activity;

    public DLMWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String current = view.getUrl() != null ? Uri.parse(view.getUrl()).getHost() : null;
        if (current == null || current.equals(url.getHost())) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        return true;
    }
}
