package unnamed;

import android.content.Context;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade over the database (dataSource) and the preferences store. Most methods only forward; the
 * seeding methods also read bundled JSON assets.
 */
public class AppDataManager implements AppDataSource {
    private static final String TAG = "AppDataManager";

    public final AppDatabase2 dataSource;
    public final PreferenceHelper preferences;
    public final JsonEngine gson;
    public final Context context;

    public AppDataManager(Context context, AppDatabase2 dataSource, PreferenceHelper preferences, JsonEngine gson) {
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
    public AsyncResult<List<Layout>> getLayoutsByType(String documentType) {
        return dataSource.getLayoutsByType(documentType);
    }

    @Override
    public AsyncResult<Boolean> seedLayoutData(){
        // Seeding runs only while isLayoutEmpty reports true. Otherwise seedLayouts returns false
        // without reading the asset, so a second call inserts nothing once any layout row exists.
        return dataSource.isLayoutEmpty().flatMap(empty->seedLayouts(empty));
    }

    @Override
    public AsyncResult<Boolean> isLayoutEmpty() {
        return dataSource.isLayoutEmpty();
    }

    /**
     * Comes from the PdfStyle singleton, not from preferences or the database.
     */
    @Override
    public PdfStyle getAppSettings() {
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
    public String getPreferredTheme() {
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
    public AsyncResult<Boolean> insertLanguages(List<Language> languages) {
        return dataSource.insertLanguages(languages);
    }

    @Override
    public boolean isDatabaseSeeded() {
        return dataSource.isDatabaseSeeded();
    }

    @Override
    public AsyncResult<Boolean> insertLanguage(Language language) {
        return dataSource.insertLanguage(language);
    }

    @Override
    public AsyncResult<Boolean> updateLanguages(List<PhotoItem> languages) {
      return  dataSource.updateLanguages(languages);
    }

    @Override
    public AsyncResult<Boolean> deleteLanguages(List<PhotoItem> languages) {
        return dataSource.deleteLanguages(languages);
    }

    @Override
    public AsyncResult<List<PhotoItem>> getAllLanguages() {
        return dataSource.getAllLanguages();
    }

    @Override
    public AsyncResult<List<PhotoItem>> insertLanguageItems(List<PhotoItem> photoItems) {
        return dataSource.insertLanguageItems(photoItems);
    }

    @Override
    public AsyncResult<Boolean> seedDocumentData(){
        // Same guard as seedLayoutData: document.json is read only while the document table
        // reports empty.
        return dataSource.isDocumentEmpty()
                .flatMap(empty->seedDocuments(empty));
    }

    @Override
    public AppDatabase getAppDatabase() {
        return dataSource.getAppDatabase();
    }

    @Override
    public AsyncResult<Boolean> saveLayout(Layout layout) {
        return dataSource.saveLayout(layout);
    }

    @Override
    public JsonEngine getGson() {
        return gson;
    }

    @Override
    public AsyncResult<Boolean> updateLayout(Layout layout) {
        return dataSource.updateLayout(layout);
    }

    /**
     * Parses other_app.json and writes nothing to storage. A read or parse error, a null list and
     * an empty list all give an empty list, never a failed result, so callers cannot tell these
     * cases apart.
     */
    @Override
    public AsyncResult<List<ShareInfo>> seedOtherApps() {
        List<ShareInfo> result = new ArrayList<>();
        try {
            String data = ImageUtils.readAssetAsString(context, "other_app.json");
            AppLog.debug(TAG,data);
            List<ShareInfo> rows = gson.fromJson(data, new GenericTypeHolder<List<ShareInfo>>(){}.type);
            if(rows==null || rows.isEmpty()){
                AppLog.debug(TAG,"Otehr app List empty or null");
                return AsyncResult.of(result);
            }
            AppLog.debug(TAG,"Otehr app Data Load Successfully");

            return AsyncResult.of(rows);
        } catch (Exception ex) {
            AppLog.error(TAG,ex,"seedOtherApps");
        }
        return AsyncResult.of(result);
    }

    /**
     * Same contract as seedOtherApps, for language.json: every failure gives an empty list.
     */
    @Override
    public AsyncResult<List<LanguageItem>> seedLanguages() {
        List<LanguageItem> result = new ArrayList<>();
        try {
            String data = ImageUtils.readAssetAsString(context, "language.json");
            AppLog.debug(TAG,data);
            List<LanguageItem> rows = gson.fromJson(data, new GenericTypeHolder<List<LanguageItem>>(){}.type);
            if(rows==null || rows.isEmpty()){
                AppLog.debug(TAG,"Languages List empty or null");
              return AsyncResult.of(result);
            }
            AppLog.debug(TAG,"Languages Load Successfully");
            return AsyncResult.of(rows);
        } catch (Exception ex) {
            AppLog.error(TAG,ex,"seedLanguages");
        }
        return AsyncResult.of(result);

    }

    /**
     * isEmpty is unboxed, so it must not be null. Exceptions from reading or parsing the asset
     * propagate to the caller; they are not caught here. Returns true only when the asset held at
     * least one document.
     */
    public AsyncSource seedDocuments(Boolean isEmpty) throws Exception {
            if(isEmpty) {
                String data = ImageUtils.readAssetAsString(context, "document.json");
                AppLog.debug(TAG,data);
                List<Document> documentList = gson.fromJson(data, new DocumentListType(this).type);
                if(documentList!=null && !documentList.isEmpty()) {
                    AppLog.debug(TAG,"Document List not empty");
                    for(Document docItem : documentList) {
                        // The parent is inserted first because its returned id is stamped on each
                        // row before that row is inserted. Each row id is then stamped on that
                        // row's columns in the same way.
                        long docId = insertDocument(docItem);
                        // A document with no details or no rows is inserted on its own, with
                        // nothing beneath it.
                        if(docItem.details!=null && docItem.details.rows!=null){
                            for(DocumentRow docRow : docItem.details.rows){
                                // Any docId already present in the JSON is overwritten with the id
                                // just returned.
                                docRow.docId =  docId;
                                long docRowId = insertDocumentRow(docRow);
                                if(docRow.columns!=null){
                                    for(DocumentColumn docColumn : docRow.columns){
                                        docColumn.docRowId = docRowId;
                                        insertDocumentColumn(docColumn);
                                    }
                                }
                            }
                        }

                    }
                    AppLog.debug(TAG,"Data Load Successfully");
                    return AsyncResult.of(true);
                }
                AppLog.debug(TAG,"Document List empty or null");
            }
        return AsyncResult.of(false);
    }


    @Override
    public AsyncResult<Boolean> clearAllData() {
       return  dataSource.clearAllData();
    }

    @Override
    public RowColumns getLayoutById(long id) {
        return  dataSource.getLayoutById(id);
    }


    @Override
    public LayoutDetailsHolder getLayoutDetailsById(long layoutId) {
        return  dataSource.getLayoutDetailsById(layoutId);
    }


    /**
     * Layout counterpart of seedDocuments: insert order is layout, then rows, then columns, so
     * each child carries its parent's returned id. isEmpty must not be null.
     */
    public AsyncSource seedLayouts(Boolean isEmpty) throws Exception {

        if(isEmpty) {
            String data = ImageUtils.readAssetAsString(context, "layout.json");
            AppLog.debug(TAG,data);
            List<Layout> layoutList = gson.fromJson(data, new LayoutListType(this).type);
            if(layoutList!=null && !layoutList.isEmpty()) {
                AppLog.debug(TAG,"Layout List not empty");
                for(Layout layoutItem : layoutList) {
                    long layoutId = insertLayout(layoutItem);
                    // Layouts without details or rows are inserted alone.
                    if(layoutItem.details!=null && layoutItem.details.rows!=null){
                        for(LayoutRow layoutRow : layoutItem.details.rows){
                            // Replaces any layoutId read from the JSON.
                            layoutRow.layoutId =  layoutId;
                            long layoutRowId = insertLayoutRow(layoutRow);
                            if(layoutRow.columns!=null){
                                for(LayoutColumn layoutColumn : layoutRow.columns){
                                    layoutColumn.layoutRowId = layoutRowId;
                                    insertLayoutColumn(layoutColumn);
                                }
                            }
                        }
                    }
                }
                AppLog.debug(TAG,"Data Load Successfully");
                return AsyncResult.of(true);
            }
            AppLog.debug(TAG,"Layout List empty or null");
        }
        return AsyncResult.of(false);
    }

    @Override
    public DocumentListHolder getDocumentColumns(long id) {
       return dataSource.getDocumentColumns(id);
    }

    @Override
    public AsyncResult<List<Document>> getDocumentsByType(String documentType) {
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
    public AsyncResult<Boolean> isDocumentEmpty() {
      return dataSource.isDocumentEmpty();
    }
}
