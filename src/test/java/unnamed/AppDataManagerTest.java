/*
 * Builds the data layer by hand from the same factories the app's component uses, over a plain
 * Application, and runs its jobs against a real database file and preferences. A test can call
 * start() twice to model a second app start on the same storage. That is how the tests check that
 * seeding runs only once and that the saved style, language and purchase flag persist. Every
 * database opened is recorded and closed after each test. Small builders make layouts and PDF
 * records, and helpers read back table counts and column types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * The data jobs, through AppDataManager on the database and preferences the app graph builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every database that start() opens, including the second one a test opens to model a
     * restart, so that closeDatabases can close them all.
     */
    private final List<AppDatabase> databases = new ArrayList<>();

    /** Builds the data manager with the factories DaggerAppComponent uses, as one app start does. */
    private AppDataSource start() {
        // Each call builds a new module and graph, so a second call shares nothing with the first
        // except what is on disk or held in static state.
        AppModule module = new AppModule();
        Provider<Context> context = new ContextFactory(module, () -> app);
        // The database name comes from its own factory, so every call opens the same file; that is
        // why a second start sees the first one's rows.
        AppDatabase database = (AppDatabase) new AppDatabaseFactory(module, new DatabaseNameFactory(module, context), context).get();
        databases.add(database);
        // Preferences are looked up by a name from PreferenceNameFactory on the same context, so
        // they also carry over to the next start.
        ContextNameProvider preferences = new ContextNameProvider(context, new PreferenceNameFactory(module));
        AppDataManagerFactory manager = new AppDataManagerFactory(context,
                new DbHelperFactory(module, new PdfRepositoryFactory(() -> database)),
                new PreferenceHelperFactory(module, preferences), new GsonFactory(module), new SchedulerProviderFactory(module));
        // The manager is wrapped by DataManagerFactory and handed back as AppDataSource, the type
        // the tests call through.
        return new DataManagerFactory(module, manager).get();
    }

    @After
    public void closeDatabases() {
        for (AppDatabase database : databases) {
            database.close();
        }
    }

    private static long count(AppDataSource data, String table) {
        // COUNT(*) always yields one row, so moveToFirst followed by column 0 reads the count;
        // try-with-resources closes the cursor even if the read throws.
        try (Cursor cursor = data.getAppDatabase().query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    /**
     * Collects each column's colType in row order, so a row can be compared with a plain list such
     * as [1, 1].
     */
    private static List<Integer> colTypes(RowColumns rowColumns) {
        List<Integer> types = new ArrayList<>();
        for (LayoutColumn column : rowColumns.columns) {
            types.add(column.colType);
        }
        return types;
    }

    @Test
    public void firstRunSeedingFillsLayoutsAndDocumentsOnce() {
        AppDataSource data = start();
        // Each seed job emits true when it wrote rows; the second start below expects false from
        // both and no new rows.
        assertTrue(data.seedLayoutData().blockingFirst());
        assertTrue(data.seedDocumentData().blockingFirst());
        assertTrue(data.isDatabaseSeeded());

        List<Layout> photoLayouts = data.getLayoutsByType("photo").blockingFirst();
        assertEquals(4, photoLayouts.size());
        assertEquals(3, data.getLayoutsByType("photo_text").blockingFirst().size());
        // Index 2 of the photo layouts is 4 Photos, which has two rows, and its second row holds
        // two columns of type 1.
        Layout fourPhotos = photoLayouts.get(2);
        assertEquals("4 Photos", fourPhotos.layoutName);
        List<LayoutRow> rows = data.getLayoutRows(fourPhotos.layoutId).rows;
        assertEquals(2, rows.size());
        assertEquals("4 Photos", data.getLayoutRows(fourPhotos.layoutId).layout.layoutName);
        assertEquals(Arrays.asList(1, 1), colTypes(data.getRowColumns(rows.get(1).rowId)));

        List<Document> paperSizes = data.getDocumentsByType("paperSize").blockingFirst();
        assertEquals("A4", paperSizes.get(0).name);
        assertEquals("LETTER", paperSizes.get(1).name);
        assertEquals("A4", data.getDocumentWithRows(paperSizes.get(0).documentId).document.name);
        assertEquals(9, data.getDocumentsByType("coverPage").blockingFirst().size());

        // Counts are taken before the second start, so the comparison afterwards shows that the
        // restart added nothing.
        long layouts = count(data, "Layout");
        long columns = count(data, "LayoutColumn");
        long documents = count(data, "Document");
        // The next start opens the same file and seeds nothing more.
        AppDataSource next = start();
        assertFalse(next.seedLayoutData().blockingFirst());
        assertFalse(next.seedDocumentData().blockingFirst());
        assertEquals(layouts, count(next, "Layout"));
        assertEquals(columns, count(next, "LayoutColumn"));
        assertEquals(documents, count(next, "Document"));
    }

    @Test
    public void languageAndOtherAppAssetsParse() {
        AppDataSource data = start();
        // Languages are built from the lang_code and languages arrays paired by index, so both
        // arrays must keep the same length and order.
        List<LanguageItem> languages = data.seedLanguages().blockingFirst();
        String[] codes = app.getResources().getStringArray(R.array.lang_code);
        String[] names = app.getResources().getStringArray(R.array.languages);
        assertEquals(codes.length, languages.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], languages.get(i).code);
            assertEquals(names[i], languages.get(i).name);
        }
        assertFalse(data.seedOtherApps().blockingFirst().isEmpty());
    }

    private static LayoutColumn column(int colType) {
        LayoutColumn column = new LayoutColumn();
        column.colType = colType;
        // Type 1 columns get align 1 and every other type gets 0; the read-back test depends on
        // this for the second column.
        column.align = colType == 1 ? 1 : 0;
        return column;
    }

    private static LayoutRow row(LayoutColumn... columns) {
        LayoutRow row = new LayoutRow();
        row.columns = new ArrayList<>(Arrays.asList(columns));
        return row;
    }

    @Test
    public void customLayoutIsSavedReadBackAndDeletedWithItsRowsAndColumns() {
        AppDataSource data = start();
        // A fresh database has no dynamic layouts, so the layout saved below must be the only
        // match afterwards.
        assertTrue(data.getLayoutsByType("dynamic").blockingFirst().isEmpty());
        Layout layout = new Layout();
        layout.layoutType = "dynamic";
        layout.layoutName = "Custom Page Layout";
        layout.filePath = "/thumbs/custom.png";
        layout.details = new LayoutDetails();
        layout.details.rows = new ArrayList<>(Arrays.asList(row(column(1), column(2)), row(column(1))));
        // The save must store the layout together with its two rows and three columns, which are
        // all read back below.
        assertTrue(data.saveLayout(layout).blockingFirst());

        List<Layout> saved = data.getLayoutsByType("dynamic").blockingFirst();
        assertEquals(1, saved.size());
        Layout back = saved.get(0);
        assertEquals("Custom Page Layout", back.layoutName);
        assertEquals("/thumbs/custom.png", back.filePath);
        List<LayoutRow> rows = data.getLayoutRows(back.layoutId).rows;
        assertEquals(2, rows.size());
        RowColumns first = data.getRowColumns(rows.get(0).rowId);
        assertEquals(Arrays.asList(1, 2), colTypes(first));
        assertEquals(0, first.columns.get(1).align);
        assertEquals(Arrays.asList(1), colTypes(data.getRowColumns(rows.get(1).rowId)));

        // Deleting the layout removes its rows and columns too: afterwards getLayoutRows gives
        // null and both child tables count zero.
        assertTrue(data.deleteLayout(back).blockingFirst());
        assertNull(data.getLayoutRows(back.layoutId));
        assertEquals(0, count(data, "LayoutRow"));
        assertEquals(0, count(data, "LayoutColumn"));
    }

    /**
     * Path and password are derived from the title, so any record that is read back can be matched
     * to what was inserted.
     */
    private static PdfDetails pdf(String title, long createdAt) {
        PdfDetails pdf = new PdfDetails();
        pdf.title = title;
        pdf.path = "/pdf/" + title + ".pdf";
        pdf.password = "pw-" + title;
        pdf.createdAt = createdAt;
        return pdf;
    }

    private static List<String> titles(List<PdfDetails> pdfs) {
        List<String> titles = new ArrayList<>();
        for (PdfDetails pdf : pdfs) {
            titles.add(pdf.title);
        }
        return titles;
    }

    @Test
    public void pdfRecordsAreListedInTheAskedOrderAndFoundByName() {
        AppDataSource data = start();
        assertTrue(data.insertPdfDetails(pdf("Invoice", 100)).blockingFirst());
        assertTrue(data.insertPdfDetails(Arrays.asList(pdf("Holiday", 200), pdf("Receipts", 300))).blockingFirst());

        // The arguments are search text, an ascending flag, offset and limit. With false, the
        // newest createdAt comes first (300, 200, 100); with true, the order is reversed. Offset 1
        // with limit 1 picks the middle record, Holiday.
        assertEquals(Arrays.asList("Receipts", "Holiday", "Invoice"), titles(data.getPdfDetails("", false, 0, 10)));
        assertEquals(Arrays.asList("Invoice", "Holiday", "Receipts"), titles(data.getPdfDetails("", true, 0, 10)));
        assertEquals(Arrays.asList("Holiday"), titles(data.getPdfDetails("", false, 1, 1)));

        // The search text matches part of the title, so voic finds Invoice, with its path and
        // password intact.
        List<PdfDetails> found = data.getPdfDetails("voic", false, 0, 10);
        assertEquals(Arrays.asList("Invoice"), titles(found));
        assertEquals("/pdf/Invoice.pdf", found.get(0).path);
        assertEquals("pw-Invoice", found.get(0).password);

        // Deleting the found list leaves the other two records in their original order.
        assertTrue(data.deletePdfDetails(found).blockingFirst());
        assertEquals(Arrays.asList("Receipts", "Holiday"), titles(data.getPdfDetails("", false, 0, 10)));
    }

    @Test
    public void pdfStyleSavedOnStopComesBackOnTheNextStart() {
        AppDataSource data = start();
        PdfStyle style = new PdfStyle();
        // A newly built PdfStyle is what getAppSettings returns, and the one Gson builds below
        // becomes PdfStyle.getInstance(), so the latest style constructed is the shared one.
        assertSame(style, data.getAppSettings());
        style.layout = new Layout();
        style.layout.layoutName = "4 Photos";
        style.layout.details = new LayoutDetails();
        style.layout.details.rows = new ArrayList<>(Arrays.asList(row(column(1), column(2))));
        style.orientationDocument = new Document();
        style.orientationDocument.name = "LANDSCAPE";
        PhotoItem photo = new PhotoItem();
        photo.setPath("/pictures/1.jpg");
        photo.setOrder(1);
        style.pictures = new ArrayList<>(Arrays.asList(photo));
        style.authorName = "Ann";
        style.fileSize = 2;
        style.widthLarge = 1;
        // The JSON uses its own key names for orientationDocument and authorName and leaves
        // widthLarge out, so saved styles are read back by those keys.
        String json = data.getGson().toJson(style);
        assertTrue(json.contains("\"oreientationDocument\""));
        assertTrue(json.contains("\"autherName\":\"Ann\""));
        assertFalse(json.contains("widthLarge"));
        // The JSON is stored in preferences, which is where the next start's getPdfStyleJson finds
        // it.
        data.savePdfStyle(json);

        AppDataSource next = start();
        PdfStyle back = next.getGson().fromJson(next.getPdfStyleJson(), PdfStyle.class);
        assertSame(back, PdfStyle.getInstance());
        assertEquals("4 Photos", back.layout.layoutName);
        assertEquals(2, back.layout.details.rows.get(0).columns.get(1).colType);
        assertEquals("LANDSCAPE", back.orientationDocument.name);
        // The photo set through setPath and setOrder reads back through the filePath and order
        // fields.
        assertEquals("/pictures/1.jpg", back.pictures.get(0).filePath);
        assertEquals(1, back.pictures.get(0).order);
        assertEquals("Ann", back.authorName);
        assertEquals(2, back.fileSize);
        // widthLarge was set to 1 but not written to the JSON, so it comes back as 1200, the value
        // a newly built style holds.
        assertEquals(1200, back.widthLarge);
    }

    @Test
    public void languageChoiceAndPurchaseFlagAreKept() {
        AppDataSource data = start();
        assertFalse(data.isLanguageSelected());
        // With no language saved, applySavedLanguage hands back the very same context unchanged.
        assertSame(app, ImageUtils.applySavedLanguage(app));
        assertFalse(data.isPurchased());
        // getPurchaseUpdates emits the current purchase flag first, which is false before any
        // purchase is set.
        assertFalse(data.getPurchaseUpdates().blockingFirst());

        data.setLanguageCode("fr");
        data.setPurchased(true);

        AppDataSource next = start();
        assertTrue(next.isLanguageSelected());
        assertEquals("fr", next.getLanguageCode());
        assertEquals("fr", LocaleUtils.getSavedLanguage(app));
        assertEquals("fr", ImageUtils.getLanguageCode(app));
        // Once a language is saved, the returned context's configuration has fr as its first
        // locale.
        Context localized = ImageUtils.applySavedLanguage(app);
        assertEquals("fr", localized.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(next.isPurchased());
        assertTrue(next.getPurchaseUpdates().blockingFirst());
    }
}
