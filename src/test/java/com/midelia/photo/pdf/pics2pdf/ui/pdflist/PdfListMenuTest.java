/*
 * Drives PdfListActivity under Robolectric through its create button, toolbar menu, ads icon,
 * first-run language dialog and store checks. Helpers from PdfListActivityTest and AppTestSupport
 * start the screen, read its menu and binding, and check which activity it started with which
 * request code. Each test starts a fresh list, then hands results back with receiveResult as if
 * the started screen had finished, and checks whether the list reloads, stays put or starts itself
 * again. The purchase flag is flipped directly through the view model's data manager, so the
 * restart paths run without any billing.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pdflist;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.until;
import static com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivityTest.binding;
import static com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivityTest.menu;
import static com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivityTest.start;
import static com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.main.MainActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pro.ProActivity;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import unnamed.AdState;

/** The PDF list's create button, menu, first-run language choice and Play checks. */
@RunWith(RobolectricTestRunner.class)
public class PdfListMenuTest {

    /** Create opens the wizard for 1002; back from it, the list reloads and shows the PDF saved there, or restarts if now Pro. */
    @Test
    public void createOpensTheWizardAndTheListRefreshesOnReturn() throws Exception {
        PdfListActivity list = start();
        binding(list).fab.performClick();
        Intent wizard = started(list, MainActivity.class, 1002);
        ActivityController<PdfListActivity> controller = AppTestSupport.controller(list);
        // The PDF is recorded only after pause and stop, so its row can only appear through the
        // reload that follows the return, not through the list's first load.
        controller.pause().stop();
        PdfListActivityTest.record(list, "Holiday", new File(list.getExternalFilesDir("PDF"), "Holiday.pdf"), "");
        controller.restart();
        // The result is delivered between restart and resume, the order Android uses for an
        // activity result; with no purchase it must start nothing, as the null check below shows.
        shadowOf(list).receiveResult(wizard, Activity.RESULT_OK, null);
        controller.resume();
        // Waits until the adapter holds exactly one item rather than asserting at once, since the
        // reload is not known to be done when resume returns.
        until(() -> list.adapter.getItemCount() == 1);
        assertEquals("Holiday", list.adapter.getCurrentList().get(0).title);
        assertNull(shadowOf(list).getNextStartedActivity());
        // Same request code and the same OK result as before, but now purchased: the list must
        // start a new PdfListActivity instead of only reloading.
        list.viewModel.dataManager.setPurchased(true);
        shadowOf(list).receiveResult(wizard, Activity.RESULT_OK, null);
        started(list, PdfListActivity.class, -1);
    }

    /**
     * Settings and Pro open their screens; back from Pro, a cancel keeps the list and an OK after a
     * purchase restarts it without the ads action, the Pro action, the native ad or the viewer's banner.
     */
    @Test
    public void menuOpensSettingsAndProAndAPurchaseHidesTheAds() throws Exception {
        PdfListActivity list = start();
        Menu menu = menu(list);
        // Before any purchase the ads action, the Pro action and the native ad loader all exist;
        // these are the three things the purchase must remove.
        assertTrue(menu.findItem(R.id.action_ads).isVisible());
        assertTrue(menu.findItem(R.id.action_premium).isVisible());
        assertNotNull(list.nativeAdLoader);
        menu.performIdentifierAction(R.id.action_setting, 0);
        started(list, SettingActivity.class, -1);
        menu.performIdentifierAction(R.id.action_premium, 0);
        Intent pro = started(list, ProActivity.class, 1000);
        // A cancelled Pro result starts nothing, even though the same intent brings an OK later.
        shadowOf(list).receiveResult(pro, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(list).getNextStartedActivity());
        // The first test shows an OK with no purchase only reloads, and this cancel does nothing,
        // so the restart needs both the OK and the saved purchase.
        list.viewModel.dataManager.setPurchased(true);
        shadowOf(list).receiveResult(pro, Activity.RESULT_OK, null);
        Intent restart = started(list, PdfListActivity.class, -1);
        // Exactly NEW_TASK and CLEAR_TASK: the restart replaces the whole task, so the list built
        // with ads is not left on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        list = (PdfListActivity) AppTestSupport.launch(restart);
        // A saved PDF gives the restarted list a row to open in the viewer below.
        PdfListActivityTest.record(list, "Holiday", new File(list.getExternalFilesDir("PDF"), "Holiday.pdf"), "");
        PdfListActivityTest.comeBack(list, 1);
        menu = menu(list);
        assertFalse(menu.findItem(R.id.action_ads).isVisible());
        assertFalse(menu.findItem(R.id.action_premium).isVisible());
        assertNull(list.nativeAdLoader);
        assertEquals(View.GONE, binding(list).adLayout.getVisibility());
        // The viewer opened from that row must also skip its banner: no AdView field and its ad
        // frame gone.
        PdfListActivityTest.row(list, 0).cardView.performClick();
        PdfViewerActivity viewer = (PdfViewerActivity) AppTestSupport.follow(list);
        assertNull(viewer.adView);
        assertEquals(View.GONE, viewer.findViewById(R.id.fl_ad_view).getVisibility());
    }

    /** The ads icon spins; tapped offline nothing happens; online the ad stand-in has no ad, the icon stops and the list goes on. */
    @Test
    public void adsActionShowsNoAdAndStopsTheIcon() throws Exception {
        // AdState.instance is static and outlives this test; it is set before start so the list
        // begins with the icon spinning.
        AdState.instance.shouldAnimate = true;
        PdfListActivity list = start();
        ImageView icon = list.adsView;
        assertNotNull(icon.getAnimation());
        ConnectivityManager connectivity = list.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the next tap an offline one; the flag staying true
        // shows nothing ran. The old NetworkInfo is kept to put back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        icon.performClick();
        assertTrue(AdState.instance.shouldAnimate);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        icon.performClick();
        // Lets the ad answer arrive before checking that the flag and the animation were both
        // cleared.
        AppTestSupport.idle(0);
        assertFalse(AdState.instance.shouldAnimate);
        assertNull(list.adsView.getAnimation());
        // With no ad to show, the list neither starts another screen nor finishes.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }

    /** With no language chosen the dialog offers the device's; a choice saves it and the list comes back in it. */
    @Test
    public void firstRunAsksForTheLanguageAndAppliesTheChoice() throws Exception {
        PdfListActivity list = start();
        ActivityController<PdfListActivity> controller = AppTestSupport.controller(list);
        // The dialog is found by its fragment tag; on a fresh start no language is saved, so it is
        // already showing.
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("LanguageDialog");
        ListView languages = ((AlertDialog) dialog.getDialog()).getListView();
        // Position 0 is checked, and the checks below show that item 2 is French.
        assertEquals(0, languages.getCheckedItemPosition());
        languages.performItemClick(null, 2, 2);
        // The choice recreates the activity, so the test waits for the controller to hold a new
        // instance instead of asserting right after the click.
        until(() -> controller.get() != list);
        PdfListActivity recreated = controller.get();
        assertTrue(recreated.viewModel.dataManager.isLanguageSelected());
        assertEquals("fr", recreated.viewModel.dataManager.getLanguageCode());
        assertEquals("fr", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The title read from the new resources proves the locale was applied, not only saved.
        assertEquals("Mes PDF", recreated.getSupportActionBar().getTitle().toString());
        // Now that a language is saved, the recreated list must not show the dialog again.
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("LanguageDialog"));
    }

    /** With no Play store here, the update check and the rating asked back from the wizard fail quietly. */
    @Test
    public void updateCheckAndRatingWithNoStore() throws Exception {
        PdfListActivity list = start();
        DialogFragment language = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("LanguageDialog");
        // After the wait the latest dialog is still the language one, so the update check opened
        // no dialog and no screen.
        AppTestSupport.idle(500);
        assertSame(language.getDialog(), ShadowDialog.getLatestDialog());
        assertNull(shadowOf(list).getNextStartedActivity());
        binding(list).fab.performClick();
        // Even a cancelled wizard result makes the list ask for a rating; the test waits for a log
        // line under the PdfListActivity tag that mentions Rating.
        shadowOf(list).receiveResult(started(list, MainActivity.class, 1002), Activity.RESULT_CANCELED, null);
        until(() -> ShadowLog.getLogsForTag("PdfListActivity").stream().anyMatch(log -> log.msg.contains("Rating")));
        // The rating attempt left no new dialog, started nothing and kept the list open.
        assertSame(language.getDialog(), ShadowDialog.getLatestDialog());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }
}
