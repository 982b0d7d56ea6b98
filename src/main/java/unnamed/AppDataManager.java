/*
 * Implements AppDataSource as a single entry point over two stores: database calls are passed to
 * the DbHelper and settings calls to the PreferenceHelper, while this class holds the seeding
 * logic itself. Layout and document seeding first ask the database whether the table is empty.
 * They then parse a bundled JSON asset with Gson and insert each parent before its rows and each
 * row before its columns, so every child receives the id returned by its parent's insert. Language
 * and other-app lists are read from assets and returned without being stored.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AppDataManager implements AppDataSource {
    private static final String TAG = "AppDataManager";

    /**
     * Database-backed calls are forwarded here unchanged; this class adds no logic around them.
     */
    public final DbHelper dataSource;
    /**
     * Backs the theme, language, seeding flags, PDF style JSON, enabled and purchase settings.
     */
    public final PreferenceHelper preferences;
    /**
     * Used to parse the seed assets and also handed out through getGson.
     */
    public final Gson gson;
    /**
     * Used only to open the bundled JSON assets during seeding.
     */
    public final Context context;

    public AppDataManager(Context context, DbHelper dataSource, PreferenceHelper preferences, Gson gson) {
        this.context = context;
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.gson = gson;
    }
    @Override
    public LayoutRowList getLayoutRows(long layoutId) {
        return dataSource.getLayoutRows(layoutId);
    }

    @Override
    public Observable<List<Layout>> getLayoutsByType(String documentType) {
        return dataSource.getLayoutsByType(documentType);
    }

    @Override
    public Observable<Boolean> seedLayoutData(){
        // The empty check runs first, and seedLayouts inserts only when it emitted true, so a
        // populated table yields false and nothing is inserted twice. An exception thrown while
        // seeding reaches subscribers as an error, because flatMap routes a throwing mapper to
        // onError.
        return dataSource.isLayoutEmpty().flatMap(empty->seedLayouts(empty));
    }

    @Override
    public Observable<Boolean> isLayoutEmpty() {
        return dataSource.isLayoutEmpty();
    }

    @Override
    public PdfStyle getAppSettings() {
        // Returns the PdfStyle singleton, not a value read from the preferences; the saved style
        // JSON is reached through getPdfStyleJson instead.
        return PdfStyle.getInstance();
    }

    @Override
    public long insertLayout(Layout layout) {
        return dataSource.insertLayout(layout);
    }

    @Override
    public long insertLayoutRow(LayoutRow layoutRow) {
        return dataSource.insertLayoutRow(layoutRow);
    }

    @Override
    public long insertLayoutColumn(LayoutColumn layoutColumn) {
        return dataSource.insertLayoutColumn(layoutColumn);
    }

    @Override
    public boolean isLanguagesSeeded() {
        return preferences.isLanguagesSeeded();
    }

    @Override
    public boolean isDocumentsSeeded() {
       return preferences.isDocumentsSeeded();
    }

    @Override
    public int getPreferredTheme() {
        return preferences.getPreferredTheme();
    }

    @Override
    public void setPreferredTheme(int theme) {
        preferences.setPreferredTheme(theme);
    }

    @Override
    public boolean isOtherAppsSeeded() {
        return preferences.isOtherAppsSeeded();
    }

    @Override
    public String getThemeName() {
        return preferences.getThemeName();
    }

    @Override
    public void setThemeName(String name) {
        preferences.setThemeName(name);
    }

    @Override
    public void setLanguagesSeeded(boolean languagesSeeded) { preferences.setLanguagesSeeded(languagesSeeded); }

    @Override
    public void setOtherAppsSeeded(boolean isOtherAppsSeeded) { preferences.setOtherAppsSeeded(isOtherAppsSeeded);
    }
    @Override
    public String getLanguageCode() {
        return preferences.getLanguageCode();
    }

    @Override
    public void setLanguageCode(String language) { preferences.setLanguageCode(language); }

    @Override
    public void setDocumentsSeeded(boolean isDocumentSeeded) { preferences.setDocumentsSeeded(isDocumentSeeded); }

    @Override
    public Observable<Boolean> insertPdfDetails(List<PdfDetails> pdfDetails) {
        return dataSource.insertPdfDetails(pdfDetails);
    }

    @Override
    public boolean isDatabaseSeeded() {
        return dataSource.isDatabaseSeeded();
    }

    @Override
    public Observable<Boolean> insertPdfDetails(PdfDetails pdfDetails) {
        return dataSource.insertPdfDetails(pdfDetails);
    }

    @Override
    public Observable<Boolean> updatePictures(List<PhotoItem> pictures) {
      return  dataSource.updatePictures(pictures);
    }

    @Override
    public Observable<Boolean> deletePictures(List<PhotoItem> pictures) {
        return dataSource.deletePictures(pictures);
    }

    @Override
    public Observable<List<PhotoItem>> getAllPictures() {
        return dataSource.getAllPictures();
    }

    @Override
    public Observable<List<PhotoItem>> insertPictures(List<PhotoItem> photoItems) {
        return dataSource.insertPictures(photoItems);
    }

    @Override
    public Observable<Boolean> seedDocumentData(){
        // Same empty-then-seed order as seedLayoutData, applied to the document tables through
        // seedDocuments.
        return dataSource.isDocumentEmpty()
                .flatMap(empty->seedDocuments(empty));
    }

    @Override
    public AppDatabase getAppDatabase() {
        return dataSource.getAppDatabase();
    }

    @Override
    public Observable<Boolean> saveLayout(Layout layout) {
        return dataSource.saveLayout(layout);
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public Observable<Boolean> updateLayout(Layout layout) {
        return dataSource.updateLayout(layout);
    }

    @Override
    public Observable<List<ShareInfo>> seedOtherApps() {
        // Returned when the asset parses to null or to an empty list, or when reading or parsing
        // throws, so callers always get exactly one list and never an error.
        List<ShareInfo> result = new ArrayList<>();
        try {
            // The asset is read and parsed at call time, before anything subscribes; the returned
            // Observable only emits the finished list.
            String data = ImageUtils.readAssetAsString(context, "other_app.json");
            AppLog.debug(TAG,data);
            // The anonymous TypeToken keeps the generic List<ShareInfo> type, so Gson builds
            // ShareInfo elements instead of generic maps.
            List<ShareInfo> rows = gson.fromJson(data, new TypeToken<List<ShareInfo>>(){}.getType());
            if(rows==null || rows.isEmpty()){
                AppLog.debug(TAG,"Otehr app List empty or null");
                return Observable.just(result);
            }
            AppLog.debug(TAG,"Otehr app Data Load Successfully");

            return Observable.just(rows);
        } catch (Exception ex) {
            AppLog.error(TAG,ex,"seedOtherApps");
        }
        return Observable.just(result);
    }

    @Override
    public Observable<List<LanguageItem>> seedLanguages() {
        // Same pattern as seedOtherApps: an empty list stands for a missing, empty or unreadable
        // language.json.
        List<LanguageItem> result = new ArrayList<>();
        try {
            String data = ImageUtils.readAssetAsString(context, "language.json");
            AppLog.debug(TAG,data);
            List<LanguageItem> rows = gson.fromJson(data, new TypeToken<List<LanguageItem>>(){}.getType());
            if(rows==null || rows.isEmpty()){
                AppLog.debug(TAG,"Languages List empty or null");
              return Observable.just(result);
            }
            AppLog.debug(TAG,"Languages Load Successfully");
            return Observable.just(rows);
        } catch (Exception ex) {
            AppLog.error(TAG,ex,"seedLanguages");
        }
        return Observable.just(result);

    }

    /**
     * Flat-map step of seedDocumentData. It emits true only after inserting the parsed document
     * tree, and false when the table was not empty or document.json held no documents. Read and
     * parse failures are not caught here; they propagate as the declared Exception.
     */
    public ObservableSource seedDocuments(Boolean isEmpty) throws Exception {
            if(isEmpty) {
                String data = ImageUtils.readAssetAsString(context, "document.json");
                AppLog.debug(TAG,data);
                List<Document> documentList = gson.fromJson(data, new TypeToken<List<Document>>(){}.getType());
                if(documentList!=null && !documentList.isEmpty()) {
                    AppLog.debug(TAG,"Document List not empty");
                    for(Document docItem : documentList) {
                        // The returned id becomes the docId of each row below, so the document
                        // must be inserted before its rows.
                        long docId = insertDocument(docItem);
                        // A document without details or without rows is still inserted on its own.
                        if(docItem.details!=null && docItem.details.rows!=null){
                            for(DocumentRow docRow : docItem.details.rows){
                                // The id is set on the row object before its insert, so the stored
                                // row points at the document just written.
                                docRow.docId =  docId;
                                long docRowId = insertDocumentRow(docRow);
                                if(docRow.columns!=null){
                                    for(DocumentColumn docColumn : docRow.columns){
                                        // Columns point at the id returned for their row. For
                                        // example, if the row insert returns 7, each of its
                                        // columns is stored with docRowId 7.
                                        docColumn.docRowId = docRowId;
                                        insertDocumentColumn(docColumn);
                                    }
                                }
                            }
                        }

                    }
                    AppLog.debug(TAG,"Data Load Successfully");
                    // True means seeding ran, however many rows or columns the documents carried.
                    return Observable.just(true);
                }
                AppLog.debug(TAG,"Document List empty or null");
            }
        // Reached when the table already had data, or when the asset parsed to null or to an empty
        // list.
        return Observable.just(false);
    }


    @Override
    public Observable<Boolean> clearAllData() {
       return  dataSource.clearAllData();
    }

    @Override
    public RowColumns getRowColumns(long id) {
        return  dataSource.getRowColumns(id);
    }


    @Override
    public LayoutRowList getLayoutDetailsById(long layoutId) {
        return  dataSource.getLayoutDetailsById(layoutId);
    }


    /**
     * Layout counterpart of seedDocuments, driven by isLayoutEmpty through seedLayoutData and
     * reading layout.json. It emits true after inserting and false otherwise, and it lets read and
     * parse exceptions propagate.
     */
    public ObservableSource seedLayouts(Boolean isEmpty) throws Exception {

        if(isEmpty) {
            String data = ImageUtils.readAssetAsString(context, "layout.json");
            AppLog.debug(TAG,data);
            List<Layout> layoutList = gson.fromJson(data, new TypeToken<List<Layout>>(){}.getType());
            if(layoutList!=null && !layoutList.isEmpty()) {
                AppLog.debug(TAG,"Layout List not empty");
                for(Layout layoutItem : layoutList) {
                    // The returned id is needed for the rows below, so the layout itself must be
                    // inserted first.
                    long layoutId = insertLayout(layoutItem);
                    if(layoutItem.details!=null && layoutItem.details.rows!=null){
                        for(LayoutRow layoutRow : layoutItem.details.rows){
                            // Each row takes the id returned when its layout was inserted.
                            layoutRow.layoutId =  layoutId;
                            long layoutRowId = insertLayoutRow(layoutRow);
                            if(layoutRow.columns!=null){
                                for(LayoutColumn layoutColumn : layoutRow.columns){
                                    // Columns are linked to the row id that insertLayoutRow just
                                    // returned.
                                    layoutColumn.layoutRowId = layoutRowId;
                                    insertLayoutColumn(layoutColumn);
                                }
                            }
                        }
                    }
                }
                AppLog.debug(TAG,"Data Load Successfully");
                return Observable.just(true);
            }
            AppLog.debug(TAG,"Layout List empty or null");
        }
        // Reached when layouts already exist, or when layout.json parsed to null or to an empty
        // list.
        return Observable.just(false);
    }

    @Override
    public DocumentWithRows getDocumentWithRows(long id) {
       return dataSource.getDocumentWithRows(id);
    }

    @Override
    public Observable<List<Document>> getDocumentsByType(String documentType) {
       return dataSource.getDocumentsByType(documentType);
    }


    @Override
    public long insertDocument(Document document) {
        return dataSource.insertDocument(document);
    }

    @Override
    public long insertDocumentRow(DocumentRow documentRow) {
       return dataSource.insertDocumentRow(documentRow);
    }

    @Override
    public long insertDocumentColumn(DocumentColumn documentColumn) {
       return dataSource.insertDocumentColumn(documentColumn);
    }

    @Override
    public Observable<Boolean> isDocumentEmpty() {
      return dataSource.isDocumentEmpty();
    }

    @Override
    public Observable<Boolean> deleteLayout(Layout layout) {
        return dataSource.deleteLayout(layout);
    }

    @Override
    public List<PdfDetails> getPdfDetails(String name, boolean ascending, int offset, int limit) {
        return dataSource.getPdfDetails(name, ascending, offset, limit);
    }

    @Override
    public Observable<Boolean> deletePdfDetails(List<PdfDetails> pdfDetails) {
        return dataSource.deletePdfDetails(pdfDetails);
    }

    @Override
    public boolean isLanguageSelected() {
        return preferences.isLanguageSelected();
    }

    @Override
    public String getPdfStyleJson() {
        return preferences.getPdfStyleJson();
    }

    @Override
    public void savePdfStyle(String json) {
        preferences.savePdfStyle(json);
    }

    @Override
    public boolean isEnabled() {
        return preferences.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        preferences.setEnabled(enabled);
    }

    @Override
    public boolean isPurchased() {
        return preferences.isPurchased();
    }

    @Override
    public void setPurchased(boolean purchased) {
        preferences.setPurchased(purchased);
    }

    @Override
    public Observable<Boolean> getPurchaseUpdates() {
        // fromCallable defers the read until subscription, so each subscriber receives the flag as
        // stored at that moment, emitted once; later changes are not pushed.
        return Observable.fromCallable(preferences::isPurchased);
    }
}
