/*
 * Launches the app through its launcher intent under Robolectric and checks where the splash
 * screen sends the user. The first test lets the splash go straight on. It follows the started
 * intent into PdfListActivity and checks the injected fields, the seeded database and the
 * empty-list state. The second test sets the AppLovin SDK's consent dialog state to APPLIES before
 * launch. It checks that nothing starts until the captured dismiss listener is called by hand,
 * then checks the same hand-off to the list.
 */
package com.midelia.photo.pdf.pics2pdf.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.application.PicsPdfApp;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityPdfListBinding;

/** The start: the launcher under PicsPdfApp, with and without the AppLovin consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The Robolectric application that every launch in these tests runs under; the first test
     * asserts that it is PicsPdfApp before relying on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves whatever activity the manifest declares as launcher, so the test starts the app as
     * the system would rather than naming SplashActivity directly.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Consent not required: the splash seeds the tables, opens the injected list and finishes. */
    @Test
    public void startOpensTheInjectedPdfList() throws Exception {
        assertTrue(app instanceof PicsPdfApp);
        SplashActivity splash = (SplashActivity) AppTestSupport.launch(launcher());
        assertNotNull(splash.presenter);
        Intent next = AppTestSupport.nextStartedActivity(splash);
        assertEquals(PdfListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        PdfListActivity list = (PdfListActivity) AppTestSupport.launch(next);
        // Idles the main looper before the list's adapter and empty view are checked, so the
        // list's load has time to settle.
        AppTestSupport.idle(300);
        assertNotNull(list.viewModelFactory);
        assertNotNull(list.layoutManager);
        assertTrue(list.viewModel.dataManager.isDatabaseSeeded());
        ActivityPdfListBinding binding = (ActivityPdfListBinding) list.binding;
        assertSame(list.adapter, binding.recyclerView.getAdapter());
        // A fresh run has no PDF records, so the adapter holds nothing and the empty view must be
        // the visible one.
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, binding.content.emptyView.getRoot().getVisibility());
        assertEquals(app.getString(R.string.title_activity_pdf_list), list.getSupportActionBar().getTitle());
    }

    /** Consent required: the dialog comes first, and its dismissal goes on to the list. */
    @Test
    public void consentDialogComesFirstWhenItApplies() throws Exception {
        AppLovinSdk sdk = AppLovinSdk.getInstance(app);
        // Set before the launch so the splash already sees the consent as required when it starts.
        sdk.consentDialogState = AppLovinSdkConfiguration.ConsentDialogState.APPLIES;
        AppTestSupport.idle(0);
        SplashActivity splash = (SplashActivity) AppTestSupport.launch(launcher());
        AppTestSupport.idle(500);
        // Nothing has started yet because the splash is still waiting on the consent dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(sdk.getUserService().consentDialogListener);
        // Calling the captured listener directly is how the test closes the dialog, and only then
        // does the splash move on.
        sdk.getUserService().consentDialogListener.onDismiss();
        assertEquals(PdfListActivity.class.getName(),
                AppTestSupport.nextStartedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
