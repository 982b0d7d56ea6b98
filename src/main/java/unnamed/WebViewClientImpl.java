/*
 * A WebViewClient that keeps the web page screen's activity and binding, and reacts only to the
 * end of a page load.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midelia.photo.pdf.pics2pdf.ui.webview.WebViewActivity;

/**
 * The web page screen's client: when a page has loaded, the pull-to-refresh indicator stops.
 */
public class WebViewClientImpl extends WebViewClient {
    public final WebViewActivity activity;
    public final ActivityWebViewBinding binding;

    public WebViewClientImpl(WebViewActivity activity, ActivityWebViewBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, whether or not a pull started it, so a spinner left
        // running by a pull is always cleared.
        binding.content.swipeRefresh.setRefreshing(false);
    }
}
