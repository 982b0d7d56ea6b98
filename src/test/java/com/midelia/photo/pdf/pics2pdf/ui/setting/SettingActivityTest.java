/*
 * Checks the settings screen reached from the list's menu: the language picker, the rows that open
 * web pages and other screens, the Up target and the feedback mail. openSettings starts the app,
 * clicks the menu item and follows the started intent into a running SettingActivity.
 * checkedLanguage opens the language dialog and reads its checked position. Other started intents
 * are only read from the shadow's queue and checked, never launched.
 */
package com.midelia.photo.pdf.pics2pdf.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.otherapp.OtherAppActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.midelia.photo.pdf.pics2pdf.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.IncOtherBinding;
import unnamed.IncSupportBinding;
import unnamed.IntentHelper;

/**
 * Settings, opened from the PDF list's menu as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Starts a fresh app first; public so other test classes can reach the settings screen.
     */
    public static SettingActivity openSettings() throws Exception {
        return openSettings(AppTestSupport.startApp());
    }

    private static SettingActivity openSettings(PdfListActivity list) throws Exception {
        // Clicks the settings item and returns the screen that click started.
        shadowOf(list).clickMenuItem(R.id.action_setting);
        return (SettingActivity) AppTestSupport.follow(list);
    }

    private static int checkedLanguage(SettingActivity settings) throws Exception {
        // The row click opens the dialog, which is then taken as the latest one shown, so no other
        // dialog may open in between.
        settings.binding.content.appSection.languageRow.performClick();
        AppTestSupport.idle(0);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        return list.getCheckedItemPosition();
    }

    /** The language row's dialog checks the saved language; a pick is saved and the screen shows in it. */
    @Test
    public void languageDialogPreselectsTheSavedLanguageAndAppliesThePick() throws Exception {
        PdfListActivity list = AppTestSupport.startApp();
        SettingActivity settings = openSettings(list);
        // A fresh app has the first language checked.
        assertEquals(0, checkedLanguage(settings));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 is picked; the checks below show it is French, that it is saved and that the
        // screen was destroyed for it.
        dialog.getListView().performItemClick(null, 2, 2);
        AppTestSupport.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(settings.isDestroyed());
        assertEquals("fr", settings.viewModel.dataManager.getLanguageCode());
        // A second settings screen from the same list is needed to see the new locale, and it
        // checks item 2.
        SettingActivity again = openSettings(list);
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Paramètres", again.getSupportActionBar().getTitle().toString());
        assertEquals(2, checkedLanguage(again));
    }

    /** Each row opens its screen; the version is shown; Up goes to the PDF list. */
    @Test
    public void rowsOpenTheirScreensAndUpReturnsToTheList() throws Exception {
        SettingActivity settings = openSettings();
        // The version row shows 8.0.0, the same value the feedback subject carries.
        assertEquals("8.0.0", settings.binding.content.appSection.versionText.getText().toString());
        IncSupportBinding support = settings.binding.content.supportSection;
        IncOtherBinding other = settings.binding.content.otherSection;
        // rows and pages run in parallel: row i must open WebViewActivity with URL pages[i][0] and
        // title pages[i][1].
        View[] rows = {other.websiteRow, other.whatsNewRow, support.helpRow, support.tutorialRow};
        String[][] pages = {
                {"https://www.example.com/", "Our website"},
                {"https://www.example.com/whats-new", "What's new"},
                {"https://www.example.com/help", "Help"},
                {"https://www.example.com/tutorial", "How to use"}};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Each click's intent is taken off the queue at once, so one row's start cannot be
            // read as the next one's.
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("URL"));
            assertEquals(pages[i][1], page.getStringExtra("TITLE"));
        }
        other.otherAppsRow.performClick();
        assertEquals(OtherAppActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Up is handled, and the parent intent for settings names PdfListActivity.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertEquals(PdfListActivity.class.getName(), IntentHelper.getParentActivityIntent(settings).getComponent().getClassName());
    }

    /** Feedback: an alert with no mail app; else a chooser around a mail to support with the device details. */
    @Test
    public void feedbackAlertsWithoutMailAppElseOpensMailChooser() throws Exception {
        SettingActivity settings = openSettings();
        // With no activity that takes mailto, feedback shows an alert instead.
        settings.binding.content.supportSection.feedbackRow.performClick();
        AppTestSupport.idle(0);
        assertEquals("No Mail app found", AppTestSupport.alertMessage());
        // Dismissed so the later dialog checks start from nothing showing.
        ShadowDialog.getLatestDialog().dismiss();

        // Registers a made-up activity that takes ACTION_SENDTO on mailto, which is enough for the
        // screen to find a mail app.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(mail, filter);
        settings.binding.content.supportSection.feedbackRow.performClick();
        // The mail intent comes wrapped in a chooser and is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mailIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mailIntent);
        assertEquals(Intent.ACTION_SENDTO, mailIntent.getAction());
        String uri = mailIntent.getData().toString();
        // The subject carries the version, encoded; everything after body= is decoded before the
        // body is checked.
        String start = "mailto:support@example.com?subject=Feedback%208.0.0&body=";
        assertTrue(uri, uri.startsWith(start));
        String body = Uri.decode(uri.substring(start.length()));
        // Manufacturer robolectric and SDK 35 are the device Robolectric emulates in this run, so
        // these lines depend on its setup.
        assertTrue(body, body.startsWith("Device Manufacturer : robolectric\n"));
        assertTrue(body, body.contains("OS Name : VANILLA_ICE_CREAM\n") && body.contains("SDK : 35\n") && body.contains("Model : " + Build.MODEL + "\n"));
    }
}
