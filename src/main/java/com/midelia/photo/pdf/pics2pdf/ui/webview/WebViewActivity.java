package com.midelia.photo.pdf.pics2pdf.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midelia.photo.pdf.pics2pdf.R;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.WeakReference;

import unnamed.ActivityWebViewBinding;
import unnamed.BaseNativeAdActivity;
import unnamed.BaseViewModel;
import unnamed.IntentHelper;
import unnamed.WebViewClientImpl;
import unnamed.WebViewPresenter;

/**
 * Shows the URL passed via createIntent in an AdvancedWebView, with swipe-to-refresh and Up
 * navigation.
 */
public class WebViewActivity extends BaseNativeAdActivity implements AdvancedWebView.Listener, SwipeRefreshLayout.OnRefreshListener {

    // *** CONSTANTS *** //

    private static final String EXTRA_URL = "URL";
    /**
     * These keys must match the reads in setupViews; a missing extra comes back as null.
     */
    private static final String EXTRA_TITLE = "TITLE";

    // *** FIELDS *** //

    public WebViewPresenter presenter;

    public String url;
    public String title;

    // *** LIFECYCLE *** //

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return presenter;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        setupViews();
    }

    // *** PUBLIC FUNCTIONS *** //

    /**
     * Creates an intent to open [WebViewActivity].
     * @param packageContext the context within which to look up the activity.
     * @param url the URL to open.
     * @param title the title shown in the toolbar.
     * @return the intent.
     */
    public static Intent createIntent(Context packageContext, String url, String title) {
        Intent intent = new Intent(packageContext, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * Set up views that appear on this screen.
     */
    public void setupViews() {
        // Attached before any view setup so the presenter is ready for callbacks from the web
        // view.
        presenter.attachView(this);

        // Setup swipe layout
        ((ActivityWebViewBinding) binding).content.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        ((ActivityWebViewBinding) binding).content.swipeRefresh.setRefreshing(true);

        ((ActivityWebViewBinding) binding).executePendingBindings();
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);

        // Setup toolbar
        final ActivityWebViewBinding b = (ActivityWebViewBinding) binding;
        setSupportActionBar(b.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Setup WebView
        AdvancedWebView webView = b.content.webView;
        // attach this activity as the web view's listener
        webView.setListener(this, this);
        b.content.webView.setGeolocationEnabled(false);
        // Lets an HTTPS page load HTTP subresources.
        b.content.webView.setMixedContentAllowed(true);
        b.content.webView.setCookiesEnabled(true);
        b.content.webView.setThirdPartyCookiesEnabled(true);
        b.content.webView.setWebViewClient(new WebViewClientImpl(this, b));
        // Only calls super, so page titles never replace the toolbar title taken from the intent.
        b.content.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Send an empty X-Requested-With header
        b.content.webView.addHttpHeader("X-Requested-With", "");
        // Loaded only after the clients are set, so the first page already goes through
        // WebViewClientImpl.
        b.content.webView.loadUrl(url);

        // Setup swipe listener
        b.content.swipeRefresh.setOnRefreshListener(this);
    }

    // *** MENU *** //

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            Intent intent = IntentHelper.getParentIntent(this);
            if (intent != null) {
                // CLEAR_TOP reuses an existing parent instance and drops the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // True when this screen runs in another app's task; then the parent is started in
                // a new back stack rather than via navigateUpTo.
                if (shouldUpRecreateTask(intent)) {
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addNextIntentWithParentStack(intent);
                    stackBuilder.startActivities();
                } else {
                    navigateUpTo(intent);
                }
                return true;
            }
            // No parent intent was found, so Up is reported as unhandled.
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // *** PAGE EVENTS *** //

    /**
     * Pulled to refresh: the page loads again; WebViewClientImpl stops the indicator when it has.
     */
    @Override
    public void onRefresh() {
        ((ActivityWebViewBinding) binding).content.webView.reload();
    }

    // The page's start, finish and errors need nothing here: WebViewClientImpl handles the finish,
    // and the page shows its own errors. No download or outside link is opened.

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
            String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }
}
