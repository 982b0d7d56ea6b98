/*
 * Tests MainActivity's five-step wizard and supplies static helpers that other UI tests import.
 * alert() reads and then closes the showing dialog, find() searches a view tree depth-first for a
 * TextView with given text, and screen() lays out the step container first so list rows exist.
 * Steps move through the Next menu item or through tab taps, each followed by a short idle so the
 * fragment change settles. assertStep then checks that currentTab, the selected tab and the
 * fragment in frame_container all agree. The tests read the shared PdfStyle through the data
 * manager's getAppSettings.
 */
package com.midelia.photo.pdf.pics2pdf.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PdfPreviewFragment;
import unnamed.DocumentFragment;
import unnamed.LayoutFragment;
import unnamed.PdfFragment;
import unnamed.PdfStyle;
import unnamed.UploadFragment;
import unnamed.UploadFragmentTest;

/**
 * The wizard from the program's start (PDF list's create button → MainActivity): its five steps
 * and their checks, the saved PdfStyle, and tab 0's and tab 1's jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by openWizard at the start of each test.
     */
    private MainActivity main;

    /** Starts the app and taps the PDF list's create button. */
    private void openWizard() throws Exception {
        main = AppTestSupport.openWizard(AppTestSupport.startApp());
    }

    private PdfStyle style() {
        // Tab choices show up here straight after a tap, with no save step, so the tests read
        // choices back through this object.
        return main.viewModel.dataManager.getAppSettings();
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tab_layout);
    }

    private void next() throws Exception {
        // The idle lets the step's fragment change and any refusal alert finish before the test
        // checks them.
        shadowOf(main).clickMenuItem(R.id.action_next);
        AppTestSupport.idle(100);
    }

    private void tapTab(int position) throws Exception {
        // Tapping the tab's view, as a user does, makes the wizard run its check on leaving the
        // step, which selecting the tab in code might bypass.
        tabs().getTabAt(position).view.performClick();
        AppTestSupport.idle(100);
    }

    /** Where the wizard stands: its step, the selected tab, and the shown step's fragment. */
    private void assertStep(int step, Class<? extends Fragment> fragment) {
        // When a check refuses a move, all three stay at the old step, so the three assertions
        // together show the refusal.
        assertEquals(step, main.currentTab);
        assertEquals(step, tabs().getSelectedTabPosition());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(fragment, shown.getClass());
    }

    /** The message of the alert showing now (then closed), or null; the list's language dialog aside. */
    static String alert() {
        String message = AppTestSupport.alertMessage();
        if (message != null) {
            // The dialog is closed once read, so the tests carry on with no dialog open.
            ShadowDialog.getLatestDialog().dismiss();
        }
        return message;
    }

    /** The shown view with this text (the name of a list item, or a button), in layout order. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched in order and the first match wins, so a repeated text resolves to
        // the earliest view in layout; the method returns null when nothing matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View screen() {
        return screen(main);
    }

    /** The wizard's step, laid out on a phone-sized screen. */
    static View screen(Activity activity) {
        View content = activity.findViewById(R.id.frame_container);
        // RecyclerView creates its row views only when laid out, so a search before this could
        // find nothing.
        AppTestSupport.layout(content);
        return content;
    }

    /** Taps the list item whose name is this text. */
    static void tapItem(View list, String name) throws Exception {
        ((View) find(list, name).getParent()).performClick();
        // The click goes to the row, which is the parent of the name's TextView; the idle lets the
        // choice settle.
        AppTestSupport.idle(100);
    }

    /** Whether the tab 0 layout of this name shows the mark of the chosen one. */
    private boolean layoutMarked(String name) {
        ViewGroup item = (ViewGroup) find(screen(), name).getParent();
        // The item's first child is a group whose second child is the chosen mark; visible means
        // this layout is the chosen one.
        return ((ViewGroup) item.getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** Adds a photo on tab 2 as a user does: Gallery, the picker's answer, the tab's copy. */
    private void addPhotoOnTab2() throws Exception {
        File photo = UploadFragmentTest.picture(main.getCacheDir(), "photo.png", 40, 30, 0);
        // The helper's returned intent shows that the Gallery tap asked the system picker for
        // content.
        assertEquals(Intent.ACTION_GET_CONTENT, UploadFragmentTest.pick(main, photo).getAction());
    }

    @Test
    public void nextAndTabTapsStepThroughTheFiveTabsCheckingOnlyTabsZeroAndTwoWhenLeft() throws Exception {
        openWizard();
        assertStep(0, LayoutFragment.class);
        assertEquals(main.getString(R.string.page_layouts), main.getSupportActionBar().getTitle());

        // Next is refused while no layout is chosen, and a tap on tab 2 is refused the same way.
        next();
        assertEquals(main.getString(R.string.selectLayout), alert());
        assertStep(0, LayoutFragment.class);
        tapTab(2);
        assertEquals(main.getString(R.string.selectLayout), alert());
        assertStep(0, LayoutFragment.class);

        // Once a layout is chosen, leaving tab 0 passes its check.
        tapItem(screen(), "2 Photos");
        next();
        assertNull(alert());
        assertStep(1, DocumentFragment.class);
        assertEquals(main.getString(R.string.document_options), main.getSupportActionBar().getTitle());
        // Jumping from 1 to 3 passes over tab 2, so it is checked against tab 2's photos; there
        // are none yet, so the wizard stays on 1.
        tapTab(3);
        assertEquals(main.getString(R.string.selectPhoto), alert());
        assertStep(1, DocumentFragment.class);

        // Moving onto tab 2 needs no photo; only moving past it does.
        tapTab(2);
        assertStep(2, UploadFragment.class);
        next();
        assertEquals(main.getString(R.string.selectPhoto), alert());
        assertStep(2, UploadFragment.class);
        // Going back is never checked: tab 2 has no photo yet.
        tapTab(0);
        assertNull(alert());
        assertStep(0, LayoutFragment.class);

        tapTab(2);
        assertStep(2, UploadFragment.class);
        addPhotoOnTab2();
        // The picked photo is kept in PdfStyle, and its path points to a file on disk.
        assertEquals(1, style().pictures.size());
        assertTrue(new File(style().pictures.get(0).filePath).isFile());
        next();
        assertStep(3, PdfPreviewFragment.class);
        next();
        assertStep(4, PdfFragment.class);
        // Step 4 is the last one, so Next is not handled and the wizard stays on tab 4.
        assertFalse(shadowOf(main).clickMenuItem(R.id.action_next));
        assertStep(4, PdfFragment.class);
        tapTab(1);
        assertStep(1, DocumentFragment.class);
        // Going from tab 1 straight to tab 4 passes both checks, because a layout and a photo are
        // now both chosen.
        tapTab(4);
        assertNull(alert());
        assertStep(4, PdfFragment.class);
    }

    @Test
    public void pdfStyleIsSavedAsJsonOnStopAndReadBackOnTheNextStart() throws Exception {
        openWizard();
        tapItem(screen(), "4 Photos");
        // Pausing and stopping the activity is what writes PdfStyle as JSON.
        AppTestSupport.controller(main).pause().stop();
        String json = main.viewModel.dataManager.getPdfStyleJson();
        assertTrue(json, json.contains("\"layoutName\":\"4 Photos\""));

        // The second start reads that JSON back, so the saved layout is chosen and marked without
        // any tap.
        openWizard();
        assertEquals("4 Photos", style().layout.layoutName);
        assertTrue(layoutMarked("4 Photos"));
        assertFalse(layoutMarked("2 Photos"));
    }

    @Test
    public void aTappedLayoutIsMarkedAloneAndKeptInPdfStyle() throws Exception {
        openWizard();
        tapItem(screen(), "2 Photos");
        assertEquals("2 Photos", style().layout.layoutName);
        assertNotNull(style().layout.layoutId);
        assertTrue(layoutMarked("2 Photos"));
        assertFalse(layoutMarked("1 Photo"));

        // A second choice moves the mark, so only one layout is ever marked.
        tapItem(screen(), "2 Photos and Text");
        assertEquals("2 Photos and Text", style().layout.layoutName);
        assertTrue(layoutMarked("2 Photos and Text"));
        assertFalse(layoutMarked("2 Photos"));
    }

    @Test
    public void tabZeroSharesTheAppOpensItsStorePageAndOpensTheSettings() throws Exception {
        openWizard();
        find(screen(), main.getString(R.string.layout_share_app)).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries both store links taken from the app's string resources.
        assertTrue(text, text.contains(main.getString(R.string.androidAppUrl)) && text.contains(main.getString(R.string.iOSAppUrl)));

        find(screen(), main.getString(R.string.layout_rate_app)).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The rate button opens the store page built from the app's package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        find(screen(), main.getString(R.string.layout_settings)).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Launching the recorded intent shows that the settings screen starts.
        AppTestSupport.launch(settings);
    }

    @Test
    public void tabOneKeepsOneSeededOptionOfEachPanelAndTheCoverColourInPdfStyle() throws Exception {
        openWizard();
        // A layout is chosen first, because leaving tab 0 requires one.
        tapItem(screen(), "1 Photo");
        tapTab(1);
        List<RecyclerView> panels = new ArrayList<>();
        // collectLists finds the panels in layout order: cover, header, footer, margin,
        // orientation, image scale and paper size, which the picks and style checks below rely on.
        collectLists(screen(), panels);
        int[] sizes = new int[panels.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = panels.get(i).getAdapter().getItemCount();
        }
        assertEquals("[9, 3, 3, 3, 2, 2, 2]", Arrays.toString(sizes));

        String[] picks = {"COVER 3", "LOGO", "PAGE NUMBER", "NARROW", "LANDSCAPE", "FIT", "LETTER"};
        for (int i = 0; i < picks.length; i++) {
            tapItem(panels.get(i), picks[i]);
            // Laying out again rebinds the rows, so the new mark is shown; a row's third child is
            // its mark.
            screen();
            View item = (View) find(panels.get(i), picks[i]).getParent();
            assertEquals(View.VISIBLE, ((ViewGroup) item).getChildAt(2).getVisibility());
        }
        // A4 loses its mark once LETTER is tapped, because each panel keeps a single choice.
        View first = (View) find(panels.get(6), "A4").getParent();
        assertEquals(View.GONE, ((ViewGroup) first).getChildAt(2).getVisibility());
        PdfStyle style = style();
        // The cover choice is stored as view types; every other panel stores the chosen option's
        // name.
        assertEquals(1, style.coverPageDocument.viewType);
        assertEquals(3, style.coverPageDocument.detailViewType);
        assertEquals("LOGO", style.pageHeaderDocument.name);
        assertEquals("PAGE NUMBER", style.pageFooterDocument.name);
        assertEquals("NARROW", style.marginDocument.name);
        assertEquals("LANDSCAPE", style.orientationDocument.name);
        assertEquals("FIT", style.imageScaleDocument.name);
        assertEquals("LETTER", style.paperSizeDocument.name);

        find(screen(), main.getString(R.string.document_cover_color)).performClick();
        AppTestSupport.idle(100);
        Fragment tab1 = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The colour picker is a child fragment of the tab 1 fragment, found by its tag.
        Dialog picker = ((DialogFragment) tab1.getChildFragmentManager().findFragmentByTag("CoverColorDialogFragment")).getDialog();
        assertTrue(picker.isShowing());
        ArrayList<View> swatches = new ArrayList<>();
        // The swatches are found by a content description equal to the hex colour.
        picker.getWindow().getDecorView().findViewsWithText(swatches, "#E91E63", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        AppTestSupport.idle(100);
        assertFalse(picker.isShowing());
        // style was fetched before the pick and still shows the new colour, so the picker changes
        // the same PdfStyle the wizard holds.
        assertEquals("#E91E63", style.coverColor);
        View colorView = (View) find(screen(), main.getString(R.string.document_cover_color)).getParent();
        // The second child of the colour row is painted with the picked colour, fully opaque.
        assertEquals(0xFFE91E63, ((ColorDrawable) ((ViewGroup) colorView).getChildAt(1).getBackground()).getColor());

        tapTab(0);
        tapTab(1);
        // Leaving tab 1 and coming back builds new panels, so they are collected again; LETTER is
        // marked again from PdfStyle.
        panels.clear();
        collectLists(screen(), panels);
        View kept = (View) find(panels.get(6), "LETTER").getParent();
        assertEquals(View.VISIBLE, ((ViewGroup) kept).getChildAt(2).getVisibility());
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        // The search stops at a RecyclerView without descending, so only the panels themselves are
        // counted.
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }
}
