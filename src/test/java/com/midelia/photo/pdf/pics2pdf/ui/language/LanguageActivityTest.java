/*
 * Opens the language screen on top of a fully started app, picks Spanish from the list and
 * confirms through the Done alert twice. Cancel must change nothing. OK must save the code and
 * restart the app from the splash with a Spanish locale.
 */
package com.midelia.photo.pdf.pics2pdf.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;
import com.midelia.photo.pdf.pics2pdf.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LanguageAdapter;
import unnamed.LanguageBinding;

/**
 * The language screen, started by its intent once the app runs (nothing in the app opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * clickMenuItem's result is asserted, so a missing Done item fails here before any alert is
     * tapped.
     */
    private static void done(LanguageActivity screen, int button) throws Exception {
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_lang_done));
        AppTestSupport.clickAlertButton(button);
    }

    /** The languages of language.json are listed; a pick confirmed with Done is saved and the app restarts in it. */
    @Test
    public void pickedLanguageIsSavedAndTheAppRestartsInIt() throws Exception {
        // startApp also resets the statics an earlier test may have left.
        PdfListActivity list = AppTestSupport.startApp();
        LanguageActivity screen = (LanguageActivity) AppTestSupport.launch(new Intent(list, LanguageActivity.class));
        RecyclerView rows = ((LanguageBinding) screen.binding).content.recyclerView;
        // The list fills in the background, so the test waits until rows exist before laying them
        // out.
        AppTestSupport.until(() -> rows.getAdapter().getItemCount() > 0);
        // Layout makes the RecyclerView create and bind view holders; without it,
        // findViewHolderForAdapterPosition has nothing to return.
        AppTestSupport.layout(rows);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 is Español in the listed order.
        LanguageAdapter.ViewHolder spanish = (LanguageAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Español", spanish.binding.nameText.getText().toString());
        spanish.itemView.performClick();

        // Cancelling keeps the screen open and saves no choice.
        done(screen, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertFalse(screen.viewModel.dataManager.isLanguageSelected());

        done(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals("es", screen.viewModel.dataManager.getLanguageCode());
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The mask keeps only these two flags, so any other flags on the restart intent are
        // ignored. Together they clear the old task before the splash starts.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // A splash started fresh must reach the list in one step.
        PdfListActivity restarted = (PdfListActivity) AppTestSupport.follow(AppTestSupport.launch(restart));
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The title comes from the Spanish resources.
        assertEquals("Mis PDF", restarted.getSupportActionBar().getTitle().toString());
    }
}
