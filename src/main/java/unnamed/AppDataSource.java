/*
 * One interface for the view models' data. As a DbHelper and PreferenceHelper it carries the
 * database and preference calls. It adds the shared PdfStyle, the Expose-only Gson, and Rx streams
 * that seed tables from bundled JSON or read lists and the purchase flag.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.List;

import io.reactivex.Observable;

/**
 * The data manager the view models use: the database, the preferences, the current PdfStyle and
 * the bundled JSON assets.
 */
public interface AppDataSource extends DbHelper, PreferenceHelper {

    /** The PdfStyle being edited (the shared instance). */
    PdfStyle getAppSettings();

    /** Gson that reads and writes only @Expose fields. */
    Gson getGson();

    /** Fills the layout tables from layout.json while they are empty; true when it did. */
    Observable<Boolean> seedLayoutData();

    /** Fills the document tables from document.json while they are empty; true when it did. */
    Observable<Boolean> seedDocumentData();

    Observable<List<ShareInfo>> seedOtherApps();

    Observable<List<LanguageItem>> seedLanguages();

    /** The stored purchase flag, read when subscribed. */
    Observable<Boolean> getPurchaseUpdates();
}
