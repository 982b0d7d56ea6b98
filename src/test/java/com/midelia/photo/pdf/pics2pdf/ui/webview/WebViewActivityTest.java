/*
 * Opens the web view screen the way a user reaches it, from the help row in Settings, and checks
 * its loading, pull-to-refresh and Up navigation. The pull helper feeds a made-up touch sequence
 * to the SwipeRefreshLayout. The test drives onPageFinished on the Robolectric WebView shadow to
 * stop the indicator. It ends the spinner's animation through reflection so that the layout's
 * refresh listener fires and the page reloads.
 */
package com.midelia.photo.pdf.pics2pdf.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivityTest;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActivityWebViewBinding;
import unnamed.IntentHelper;

/**
 * A web page, opened from Settings' help row as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** A pull down the page, dispatched as the window would. */
    private static void pull(SwipeRefreshLayout view) {
        // Down, two moves and up: the first short move lets the layout start the drag. The long
        // second move takes it well past the refresh distance. The release at the same y starts
        // the refresh.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {100, 130, 900, 900};
        for (int i = 0; i < actions.length; i++) {
            // Every event is at x 540 with the y for its step; the event times only need to be
            // current, not spaced apart.
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 540, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Loads the URL under its title; the indicator stops when loaded; a pull reloads; Up goes to Settings. */
    @Test
    public void loadsThePageAndReloadsOnPull() throws Exception {
        SettingActivity settings = SettingActivityTest.openSettings();
        settings.binding.content.supportSection.helpRow.performClick();
        WebViewActivity page = (WebViewActivity) AppTestSupport.follow(settings);
        ActivityWebViewBinding binding = (ActivityWebViewBinding) page.binding;
        SwipeRefreshLayout swipe = binding.content.swipeRefresh;
        ShadowWebView web = shadowOf(binding.content.webView);
        assertEquals("Help", page.getSupportActionBar().getTitle().toString());
        assertEquals("https://www.example.com/help", web.getLastLoadedUrl());
        // The screen turns the indicator on when it starts loading, and it stays on until
        // onPageFinished is driven below.
        assertTrue(swipe.isRefreshing());
        web.getWebViewClient().onPageFinished(binding.content.webView, web.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());

        // The swipe layout needs measured and placed children for its drag checks, so the window
        // is laid out before the pull.
        AppTestSupport.layout(page.getWindow().getDecorView());
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        // Robolectric runs the spinner's animation but not the view's end callback, which the
        // layout waits for before it tells its listener: end it as a drawn frame would.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // The spinner is whichever child of the layout is not the WebView. Ending its animation is
        // what makes the layout call its listener, which reloads the page.
        animationEnd.invoke(swipe.getChildAt(0) instanceof WebView ? swipe.getChildAt(1) : swipe.getChildAt(0));
        // Exactly one reload shows that the pull reached the listener once and not twice.
        assertEquals(1, web.getReloadInvocations());
        web.getWebViewClient().onPageFinished(binding.content.webView, web.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());

        // Up arrives as the home menu item, and the parent intent resolved for the page must point
        // at Settings.
        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        assertEquals(SettingActivity.class.getName(), IntentHelper.getParentIntent(page).getComponent().getClassName());
    }
}
