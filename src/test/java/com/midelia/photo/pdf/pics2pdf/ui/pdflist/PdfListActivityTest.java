/*
 * Tests the saved-PDF list from the app's start and provides static helpers that other tests
 * reuse. pdf() writes a real PDF with Document and PdfWriter, encrypting it when a password is
 * given. record() stores the PdfDetails through the data manager, dating each record one day after
 * the records already stored, so newest-first order is predictable. The list reloads only when it
 * comes to the front, so comeBack pauses and resumes it and polls until the adapter holds the
 * expected count. row() lays the screen out so a row's binding can be reached.
 */
package com.midelia.photo.pdf.pics2pdf.ui.pdflist;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.clickAlertButton;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ActivityPdfListBinding;
import unnamed.PdfListAdapter;
import unnamed.AdapterPdfListBindingImpl;

/** The PDF list's jobs on saved PDFs: list, search, open, share, select and delete. */
@RunWith(RobolectricTestRunner.class)
public class PdfListActivityTest {

    /** 15/11/2023 at noon UTC: the same day from UTC-11 to UTC+11. */
    private static final long DAY0 = 1700049600000L;

    /**
     * Used for the app's external folders and its package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app; the list's start asks for storage access, which the tests leave unanswered. */
    static PdfListActivity start() throws Exception {
        PdfListActivity list = AppTestSupport.startApp();
        // The storage request is started for a result with request code 0 and is checked without a
        // screen class; reading it here clears it so later started() calls see only the test's own
        // launches.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(list, null, 0).getAction());
        return list;
    }

    /** Takes the activity that the given one started last off the records, checking its screen (if given) and request code. */
    static Intent started(Activity activity, Class<?> screen, int requestCode) {
        // The same start is read from both records, the one with its request code and the plain
        // intent, so neither record is left behind for a later check.
        assertEquals(requestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (screen != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Records a saved PDF as the wizard does, one day newer than the one recorded before. */
    static PdfDetails record(PdfListActivity list, String title, File file, String password) {
        PdfDetails details = new PdfDetails();
        details.title = title;
        details.path = file.getAbsolutePath();
        details.password = password;
        details.fileSize = Formatter.formatShortFileSize(list, file.length());
        // The date is DAY0 plus one day for each record already stored, counted with 99 as the
        // last argument. The third record, for example, finds two before it and gets DAY0 plus
        // 172800000 ms.
        details.date = details.createdAt = details.updatedAt = DAY0 + 86400000L * list.viewModel.dataManager.getPdfDetails("", false, 0, 99).size();
        list.viewModel.dataManager.insertPdfDetails(details).blockingFirst();
        return details;
    }

    /** Writes a PDF of the given pages in the app's PDF folder, encrypted when a password is given, and records it. */
    static PdfDetails pdf(PdfListActivity list, String title, int pages, String password) throws Exception {
        // Named after the title in the app's external "PDF" folder; the file path and the share
        // URIs below follow from this name.
        File file = new File(list.getExternalFilesDir("PDF"), title + ".pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (!password.isEmpty()) {
            // The password is used as both the user and the owner password, with permissions 0 and
            // 128-bit standard encryption; an empty password leaves the file unencrypted.
            writer.setEncryption(password.getBytes(), password.getBytes(), 0, PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        for (int i = 0; i < pages; i++) {
            // One paragraph per page gives the file the requested page count, which the row's page
            // count shows.
            document.newPage();
            document.add(new Paragraph(title + " " + i));
        }
        document.close();
        return record(list, title, file, password);
    }

    /** Brings the list to the front again (it reloads there) and waits for the given row count. */
    static void comeBack(PdfListActivity list, int rows) throws InterruptedException {
        // Resuming makes the list reload; until keeps polling while the adapter is refilled.
        AppTestSupport.controller(list).pause().resume();
        until(() -> list.adapter.getItemCount() == rows);
    }

    static ActivityPdfListBinding binding(PdfListActivity list) {
        return (ActivityPdfListBinding) list.binding;
    }

    static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Lays the list out and returns the binding of the row at the position. */
    static AdapterPdfListBindingImpl row(PdfListActivity list, int position) throws InterruptedException {
        // The idle runs pending main-thread work first; a position that is not laid out has no
        // view holder, and the cast or binding access then fails.
        AppTestSupport.idle(0);
        AppTestSupport.layout(list.findViewById(android.R.id.content));
        return ((PdfListAdapter.ViewHolder) binding(list).recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Rows show title, date, stored size and page count, newest first; the empty view goes. */
    @Test
    public void listsSavedPdfsNewestFirst() throws Exception {
        PdfListActivity list = start();
        // The empty view shows while nothing is stored.
        assertEquals(View.VISIBLE, binding(list).content.emptyView.getRoot().getVisibility());
        pdf(list, "Alpha", 1, "");
        pdf(list, "Beta", 2, "");
        PdfDetails holiday = pdf(list, "Holiday", 3, "secret");
        comeBack(list, 3);
        assertEquals(View.GONE, binding(list).content.emptyView.getRoot().getVisibility());
        AdapterPdfListBindingImpl first = row(list, 0);
        assertEquals("Holiday", first.titleText.getText().toString());
        // Holiday is the third record, so its date is DAY0 plus two days, in the row's
        // day/month/year format.
        assertEquals("Created on: 17/11/2023", first.dateText.getText().toString());
        assertEquals(holiday.fileSize, first.sizeText.getText().toString());
        // One page is written in the singular and more pages in the plural.
        assertEquals("3 pages", first.pageCountText.getText().toString());
        assertEquals("Alpha", row(list, 2).titleText.getText().toString());
        assertEquals("1 page", row(list, 2).pageCountText.getText().toString());
    }

    /** Coming back reloads the list and leaves the list shown before with no observer feeding the rows. */
    @Test
    public void comingBackDropsTheOldListsObserver() throws Exception {
        PdfListActivity list = start();
        // The LiveData is captured before the reload so the test can check afterwards that nothing
        // observes it any more.
        LiveData<?> shown = list.viewModel.pdfList;
        comeBack(list, 0);
        assertFalse(shown.hasObservers());
        assertTrue(list.viewModel.pdfList.hasObservers());
    }

    /** Ten rows a page: the rows past the first page load as the list shows its end. */
    @Test
    public void loadsTheNextPageAsTheListScrolls() throws Exception {
        PdfListActivity list = start();
        for (int i = 0; i < 23; i++) {
            // Only records are stored here; the files themselves are never written.
            record(list, "Scan " + i, new File(app.getExternalFilesDir("PDF"), i + ".pdf"), "");
        }
        AppTestSupport.controller(list).pause().resume();
        // Each poll lays the list out and scrolls to its last row, which loads the next page of
        // ten. Pages of 10, 10 and 3 give the 23 rows.
        until(() -> {
            AppTestSupport.layout(binding(list).recyclerView);
            binding(list).recyclerView.scrollToPosition(list.adapter.getItemCount() - 1);
            return list.adapter.getItemCount() == 23;
        });
        for (int i = 0; i < 23; i++) {
            // Later records have later dates, so the list starts at Scan 22 and ends at Scan 0.
            assertEquals("Scan " + (22 - i), list.adapter.getCurrentList().get(i).title);
        }
    }

    /** The toolbar's search lists the names holding the query; clearing it lists all again. */
    @Test
    public void searchesByName() throws Exception {
        PdfListActivity list = start();
        // All three records share one missing file, since the search looks only at titles.
        File none = new File(app.getExternalFilesDir("PDF"), "none.pdf");
        record(list, "Alpha", none, "");
        record(list, "Holiday", none, "");
        record(list, "Beta", none, "");
        comeBack(list, 3);
        menu(list).findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) menu(list).findItem(R.id.action_search).getActionView();
        // "hol" finds "Holiday", so the match ignores letter case.
        search.setQuery("hol", false);
        until(() -> list.adapter.getItemCount() == 1);
        assertEquals("Holiday", list.adapter.getCurrentList().get(0).title);
        search.setQuery("zzz", false);
        until(() -> list.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, binding(list).content.emptyView.getRoot().getVisibility());
        // An empty query lists all three records again.
        search.setQuery("", false);
        until(() -> list.adapter.getItemCount() == 3);
    }

    /** A row's card opens the viewer on the file and title; it shares from its menu and answers OK to Back and Up. */
    @Test
    public void opensAPdfInTheViewer() throws Exception {
        PdfListActivity list = start();
        PdfDetails holiday = pdf(list, "Holiday", 2, "");
        comeBack(list, 1);
        row(list, 0).cardView.performClick();
        // The card starts the viewer with the path in the "pdf_file" extra.
        Intent open = AppTestSupport.nextStartedActivity(list);
        assertEquals(holiday.path, open.getStringExtra("pdf_file"));
        PdfViewerActivity viewer = (PdfViewerActivity) AppTestSupport.launch(open);
        assertEquals("Holiday", viewer.getSupportActionBar().getTitle());
        // The viewer's PDF view is read by reflection through its "file" field, to check that it
        // was given the recorded path.
        assertEquals(new File(holiday.path), ReflectionHelpers.getField(viewer.findViewById(R.id.pdf_viewer), "file"));
        assertNotNull(viewer.adView);
        // The ad view is created, but its container stays hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.fl_ad_view).getVisibility());
        assertTrue(menu(viewer).performIdentifierAction(R.id.action_share, 0));
        Intent send = AppTestSupport.nextStartedActivity(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // Sharing sends a content URI from the app's provider, built from the file's name in the
        // PDF folder.
        assertEquals(Uri.parse("content://com.midelia.photo.pdf.pics2pdf.provider/pdf/Holiday.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Back and Up both end the viewer with RESULT_OK.
        viewer.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(viewer.isFinishing());
        viewer = (PdfViewerActivity) AppTestSupport.launch(open);
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(viewer.isFinishing());
    }

    /** A row's share area hands the file, its title and password line to a chooser, if some app can take it. */
    @Test
    public void sharesAPdfFromItsRow() throws Exception {
        PdfListActivity list = start();
        pdf(list, "Holiday", 1, "secret");
        comeBack(list, 1);
        row(list, 0).shareLayout.performClick();
        // No app accepts a PDF through ACTION_SEND yet, so the tap starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
        ComponentName reader = new ComponentName("org.reader", "org.reader.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        // Registering one activity with a matching filter is enough for the share to go ahead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, filter);
        row(list, 0).shareLayout.performClick();
        Intent chooser = AppTestSupport.nextStartedActivity(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.midelia.photo.pdf.pics2pdf.provider/pdf/Holiday.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Holiday", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Because the record has a password, the text carries a password line.
        assertEquals("Password: secret", send.getStringExtra(Intent.EXTRA_TEXT));
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Selecting rows counts them in the action mode; delete asks, cancel keeps all, OK removes files and records. */
    @Test
    public void selectsAndDeletesPdfs() throws Exception {
        PdfListActivity list = start();
        PdfDetails alpha = pdf(list, "Alpha", 1, "");
        PdfDetails beta = pdf(list, "Beta", 1, "");
        PdfDetails holiday = pdf(list, "Holiday", 1, "");
        comeBack(list, 3);
        // A tap on a row's middle area toggles its selection: the first tap starts the action mode
        // with count 1, and a second tap on the same row ends it.
        row(list, 0).middleLayout.performClick();
        assertEquals("1", list.actionMode.getTitle());
        row(list, 0).middleLayout.performClick();
        assertNull(list.actionMode);
        row(list, 0).middleLayout.performClick();
        // With newest first, rows 0 and 2 are Holiday and Alpha, so Beta is the one left.
        row(list, 2).middleLayout.performClick();
        assertEquals("2", list.actionMode.getTitle());
        list.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // Cancel closes the dialog and keeps both rows selected.
        assertFalse(clickAlertButton(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals("2", list.actionMode.getTitle());
        list.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // OK deletes both files and their records and ends the action mode.
        assertFalse(clickAlertButton(AlertDialog.BUTTON_POSITIVE).isShowing());
        assertNull(list.actionMode);
        until(() -> list.adapter.getItemCount() == 1);
        assertEquals("Beta", list.adapter.getCurrentList().get(0).title);
        assertFalse(new File(holiday.path).exists());
        assertFalse(new File(alpha.path).exists());
        assertTrue(new File(beta.path).exists());
        // Only Beta's record is left in the store.
        assertEquals(1, list.viewModel.dataManager.getPdfDetails("", false, 0, 10).size());
    }
}
