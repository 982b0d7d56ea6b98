/*
 * Drives the custom-layout editor through Robolectric, starting from the app's launch. openEditor
 * reaches CreateLayoutActivity through tab 0's create button and keeps the launch request, so the
 * editor's result can later be handed back to MainActivity. cells() reads the editor's grid and
 * storedCells() reads the saved rows through the data source, both as nested lists where 1 is an
 * image cell and 2 is a text bar. That lets the screen and the store be compared as plain strings.
 * The delete test seeds a layout directly through the data source, then checks both answers of the
 * confirmation dialog.
 */
package com.midelia.photo.pdf.pics2pdf.ui.main;

import static com.midelia.photo.pdf.pics2pdf.ui.main.MainActivityTest.alert;
import static com.midelia.photo.pdf.pics2pdf.ui.main.MainActivityTest.find;
import static com.midelia.photo.pdf.pics2pdf.ui.main.MainActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.ui.createlayout.CreateLayoutActivity;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ActivityCreateLayoutBinding;
import unnamed.AppDataSource;

/**
 * Tab 0's custom layouts from the program's start: made in CreateLayoutActivity, saved with their
 * rows and columns and shown in the custom grid, and deleted after confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLayoutTest {

    /**
     * Set by openEditor, or directly by the delete test; both tests use it to reach the wizard's
     * screen.
     */
    private MainActivity main;
    private CreateLayoutActivity create;
    /**
     * Kept so that receiveResult can answer MainActivity with the same intent it started the
     * editor with.
     */
    private ShadowActivity.IntentForResult request;

    /** Opens the wizard and, from tab 0's Create Layout, the layout editor. */
    private void openEditor() throws Exception {
        main = AppTestSupport.openWizard(AppTestSupport.startApp());
        find(screen(main), main.getString(R.string.layout_create)).performClick();
        // Robolectric only records the start and removes the record when it is read, so the intent
        // is saved here and launched by hand on the next line.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreateLayoutActivity.class.getName(), request.intent.getComponent().getClassName());
        // MainActivity sees nothing of the editor's result until the test calls receiveResult on
        // it.
        create = (CreateLayoutActivity) AppTestSupport.launch(request.intent);
    }

    /**
     * Each child of this container is one row's ViewGroup, and that row's children are its cells
     * in column order.
     */
    private LinearLayout grid() {
        return ((ActivityCreateLayoutBinding) create.binding).content.rowsContainer;
    }

    /** The grid's cells, row by row: 1 an image cell, 2 a text bar. */
    private String cells() {
        List<List<Integer>> rows = new ArrayList<>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid().getChildAt(i);
            List<Integer> cells = new ArrayList<>();
            for (int j = 0; j < row.getChildCount(); j++) {
                // A cell counts as a text bar only when its tag equals the string "2"; any other
                // tag, including none, counts as an image cell. An untouched 2x2 grid therefore
                // reads "[[1, 1], [1, 1]]".
                cells.add("2".equals(row.getChildAt(j).getTag()) ? 2 : 1);
            }
            rows.add(cells);
        }
        return rows.toString();
    }

    /** Taps the editor's n-th button with this text (rows' buttons come before columns'). */
    private void press(String text, int n) {
        List<View> found = new ArrayList<>();
        // The search starts at the activity's content view and collects matches depth-first in
        // layout order, so n counts matches in that order. get(n) throws when there are fewer than
        // n+1 matches.
        collect(create.findViewById(android.R.id.content), text, found);
        found.get(n).performClick();
    }

    private static void collect(View view, String text, List<View> found) {
        // find returns the first match anywhere in the subtree, so equality with view means this
        // view itself matches. A matching view is taken and its children are not searched;
        // otherwise the search descends into each child.
        if (find(view, text) == view) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * Both indices count from 0. Each tap flips the cell between image and text bar, as the later
     * tap on (2, 0) shows by turning a text bar back into an image.
     */
    private void tapCell(int row, int column) {
        ((ViewGroup) grid().getChildAt(row)).getChildAt(column).performClick();
    }

    /**
     * Runs the read on the io scheduler and blocks the test thread until the first value is
     * emitted.
     */
    private static <T> T onIo(Callable<T> read) {
        return Observable.fromCallable(read).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The stored custom layouts' rows and columns, as the PDF engine reads them. */
    private static String storedCells(AppDataSource data) {
        List<List<Integer>> stored = new ArrayList<>();
        // All "dynamic" layouts are flattened into one list of rows, so the result does not show
        // where one layout ends and the next begins.
        for (Layout layout : onIo(() -> data.getLayoutsByType("dynamic").blockingFirst())) {
            for (LayoutRow row : onIo(() -> data.getLayoutRows(layout.layoutId)).rows) {
                List<Integer> cells = new ArrayList<>();
                for (LayoutColumn column : onIo(() -> data.getRowColumns(row.rowId)).columns) {
                    // The stored colType uses the same 1/2 coding as cells(), which is what lets
                    // the first test compare the editor's grid with the store.
                    cells.add(column.colType);
                }
                stored.add(cells);
            }
        }
        return stored.toString();
    }

    @Test
    public void doneRefusesMoreTextBarsThanImageCellsElseTheLayoutIsSavedAndShownInTheCustomGrid() throws Exception {
        openEditor();
        assertEquals("[[1, 1], [1, 1]]", cells());
        // The second "+" belongs to the columns, because the rows' buttons come first, so each row
        // gains a cell and 2x2 becomes 2x3.
        press("+", 1);
        assertEquals("[[1, 1, 1], [1, 1, 1]]", cells());
        // The columns' minus takes the grid back to 2x2; the rows' "+" then adds a third row.
        press("−", 1);
        press("+", 0);
        assertEquals("[[1, 1], [1, 1], [1, 1]]", cells());
        // Adding a row and removing one leaves the 3x2 grid unchanged.
        press("+", 0);
        press("−", 0);
        // These four taps leave four text bars against two image cells.
        tapCell(0, 0);
        tapCell(0, 1);
        tapCell(1, 0);
        tapCell(2, 0);
        assertEquals("[[2, 2], [2, 1], [2, 1]]", cells());

        // With four text bars and only two image cells, Done is refused with the count alert and
        // the editor stays open.
        shadowOf(create).clickMenuItem(R.id.action_done);
        assertEquals(create.getString(R.string.noOfCellGreater), alert());
        assertFalse(create.isFinishing());
        // Turning (2, 0) back into an image cell gives three text bars and three image cells,
        // which passes the count check.
        tapCell(2, 0);
        // A snapshot that fails (here: a grid larger than the drawing cache) leaves no file.
        View content = create.findViewById(android.R.id.content);
        AppTestSupport.layout(content);
        shadowOf(create).clickMenuItem(R.id.action_done);
        assertEquals(create.getString(R.string.error_msg), alert());
        assertFalse(create.isFinishing());
        // A failed snapshot leaves the external "Layout" folder empty.
        assertEquals(0, create.getExternalFilesDir("Layout").list().length);

        // At an exact size of 320x470 the snapshot succeeds, and Done then finishes the editor
        // with RESULT_OK.
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 320, 470);
        shadowOf(create).clickMenuItem(R.id.action_done);
        assertNull(alert());
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Intent result = shadowOf(create).getResultIntent();
        // The saved Layout comes back as the "layout" extra; its file sits directly in the
        // "Layout" folder and is not empty.
        Layout layout = result.getParcelableExtra("layout");
        assertEquals("dynamic", layout.layoutType);
        assertEquals(create.getExternalFilesDir("Layout"), new File(layout.filePath).getParentFile());
        assertTrue(new File(layout.filePath).length() > 0);

        // Hands the editor's answer to the same request; the idle lets the save finish before the
        // store is read.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppTestSupport.idle(500);
        // The stored rows match the final grid: rows [2, 2], [2, 1] and [1, 1].
        assertEquals("[[2, 2], [2, 1], [1, 1]]", storedCells(main.viewModel.dataManager));
        // The heading's parent is the custom section, and its third child is expected to be
        // visible once a custom layout has been saved.
        ViewGroup item = (ViewGroup) find(screen(main), "Custom Page Layout").getParent();
        assertEquals(View.VISIBLE, item.getChildAt(2).getVisibility());
    }

    @Test
    public void aCustomLayoutIsDeletedWithItsRowsOnlyAfterConfirmation() throws Exception {
        PdfListActivity list = AppTestSupport.startApp();
        // The wizard is opened only after the layout has been saved through this source, so its
        // list already includes "Mine".
        AppDataSource data = list.viewModel.dataManager;
        Layout mine = new Layout();
        mine.layoutType = "dynamic";
        mine.layoutName = "Mine";
        mine.details = new LayoutDetails();
        LayoutRow row = new LayoutRow();
        row.columns = new ArrayList<>();
        // A single row holding one default LayoutColumn, whose colType reads 0; that is why the
        // store first reads "[[0]]".
        row.columns.add(new LayoutColumn());
        mine.details.rows = new ArrayList<>();
        mine.details.rows.add(row);
        onIo(() -> data.saveLayout(mine).blockingFirst());
        // The row id is read before the delete so its columns can still be queried after the
        // layout is gone.
        long rowId = onIo(() -> data.getLayoutRows(data.getLayoutsByType("dynamic").blockingFirst().get(0).layoutId)).rows.get(0).rowId;
        main = AppTestSupport.openWizard(list);

        // Searching inside the parent of "Mine" picks that item's own Delete button rather than
        // another layout's.
        find((View) find(screen(main), "Mine").getParent(), "Delete").performClick();
        // The negative answer leaves the layout and its row stored.
        AppTestSupport.clickAlertButton(DialogInterface.BUTTON_NEGATIVE);
        AppTestSupport.idle(300);
        assertEquals("[[0]]", storedCells(data));

        find((View) find(screen(main), "Mine").getParent(), "Delete").performClick();
        // The positive answer removes the item from the screen, the layout's rows and the row's
        // columns.
        AppTestSupport.clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.idle(500);
        assertNull(find(screen(main), "Mine"));
        assertEquals("[]", storedCells(data));
        assertTrue(onIo(() -> data.getRowColumns(rowId)).columns.isEmpty());
    }
}
