/*
 * Implements DbHelper by handing each call to one of the Room DAOs on the held AppDatabase.
 * Methods that return an Observable wrap their work in Observable.fromCallable. Nothing touches
 * the database until someone subscribes, and the work then runs on that subscription's scheduler.
 * A thrown exception reaches the subscriber as onError. Methods that return plain values or ids
 * run at once on the calling thread. saveLayout combines insertLayout, insertLayoutRow and
 * insertLayoutColumn in one transaction, and insertPictures writes the generated ids back into the
 * caller's items.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.local.db.AppDatabase;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * DbHelper over the Room DAOs.
 */
public class PdfRepository implements DbHelper {

    /**
     * Every method goes through this database, and getAppDatabase hands out this same instance.
     */
    public final AppDatabase database;

    public PdfRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public LayoutRowList getLayoutRows(long layoutId) {
        return database.layoutDao().getLayout(layoutId);
    }

    @Override
    public Observable<List<Layout>> getLayoutsByType(String documentType) {
        // Loads every layout and filters in memory, keeping those whose layoutType equals
        // documentType exactly. A null documentType throws inside the callable and arrives as
        // onError. A layout with a null layoutType never matches.
        return Observable.fromCallable(() -> {
            List<Layout> layouts = new ArrayList<>();
            for (Layout layout : database.pdfDao().getAllLayouts()) {
                if (documentType.equals(layout.layoutType)) {
                    layouts.add(layout);
                }
            }
            return layouts;
        });
    }

    @Override
    public Observable<Boolean> isLayoutEmpty() {
        // Emits true when there are no layouts; the full list is loaded just to test for
        // emptiness.
        return Observable.fromCallable(() -> database.pdfDao().getAllLayouts().isEmpty());
    }

    @Override
    public long insertLayout(Layout layout) {
        return database.pdfDao().insertLayout(layout);
    }

    @Override
    public long insertLayoutRow(LayoutRow layoutRow) {
        return database.layoutRowDao().insertLayoutRow(layoutRow);
    }

    @Override
    public long insertLayoutColumn(LayoutColumn layoutColumn) {
        return database.layoutColumnDao().insertLayoutColumn(layoutColumn);
    }

    @Override
    public Observable<Boolean> insertPdfDetails(List<PdfDetails> pdfDetails) {
        return Observable.fromCallable(() -> {
            // True is emitted only after this call returns without throwing; otherwise the
            // subscriber gets onError.
            database.pdfFileDao().insertPdfDetails(pdfDetails);
            return true;
        });
    }

    @Override
    public Observable<Boolean> insertPdfDetails(PdfDetails pdfDetails) {
        // Wraps the single item so it takes the same deferred path as the list overload.
        return insertPdfDetails(Collections.singletonList(pdfDetails));
    }

    @Override
    public boolean isDatabaseSeeded() {
        // Runs at once on the caller's thread. Seeded means both layouts and documents exist, so
        // with layouts but no documents this returns false.
        return !database.pdfDao().getAllLayouts().isEmpty() && !database.documentDao().getAllDocuments().isEmpty();
    }

    @Override
    public Observable<Boolean> updatePictures(List<PhotoItem> pictures) {
        return Observable.fromCallable(() -> {
            database.pictureDao().updatePictures(pictures);
            return true;
        });
    }

    @Override
    public Observable<Boolean> deletePictures(List<PhotoItem> pictures) {
        return Observable.fromCallable(() -> {
            database.pictureDao().deletePictures(pictures);
            return true;
        });
    }

    @Override
    public Observable<List<PhotoItem>> getAllPictures() {
        return Observable.fromCallable(() -> database.pictureDao().getAllPictures());
    }

    @Override
    public Observable<List<PhotoItem>> insertPictures(List<PhotoItem> photoItems) {
        return Observable.fromCallable(() -> {
            // The DAO returns one id per item in input order, and each id is copied into the item
            // at the same index. The emitted list is therefore the caller's own list, now carrying
            // ids.
            List<Long> ids = database.pictureDao().insertPictures(photoItems);
            for (int i = 0; i < ids.size(); i++) {
                photoItems.get(i).id = ids.get(i);
            }
            return photoItems;
        });
    }

    @Override
    public Observable<Boolean> isDocumentEmpty() {
        return Observable.fromCallable(() -> database.documentDao().getAllDocuments().isEmpty());
    }

    @Override
    public AppDatabase getAppDatabase() {
        return database;
    }

    /**
     * Inserts the layout, then each row with the layout's new id, then each column with its row's
     * new id. Any failure rolls the whole tree back.
     */
    @Override
    public Observable<Boolean> saveLayout(Layout layout) {
        return Observable.fromCallable(() -> {
            database.runInTransaction(() -> {
                // The passed layout, its rows and its columns are changed in place: layoutId and
                // layoutRowId hold the new ids even if the transaction later rolls back.
                long layoutId = insertLayout(layout);
                // A layout with no details or no rows saves only the layout itself; a row with
                // null columns likewise saves no columns.
                if (layout.details != null && layout.details.rows != null) {
                    for (LayoutRow row : layout.details.rows) {
                        row.layoutId = layoutId;
                        long rowId = insertLayoutRow(row);
                        if (row.columns != null) {
                            for (LayoutColumn column : row.columns) {
                                column.layoutRowId = rowId;
                                insertLayoutColumn(column);
                            }
                        }
                    }
                }
            });
            // Reached only when the transaction finished. An exception from any insert leaves
            // runInTransaction and is emitted as onError instead.
            return true;
        });
    }

    @Override
    public Observable<Boolean> updateLayout(Layout layout) {
        return Observable.fromCallable(() -> {
            database.pdfDao().updateLayouts(Collections.singletonList(layout));
            return true;
        });
    }

    @Override
    public Observable<Boolean> deleteLayout(Layout layout) {
        return Observable.fromCallable(() -> {
            database.pdfDao().deleteLayout(layout);
            return true;
        });
    }

    @Override
    public Observable<Boolean> clearAllData() {
        return Observable.fromCallable(() -> {
            // Empties every table that Room manages for this database, not just one kind of
            // record.
            database.clearAllTables();
            return true;
        });
    }

    @Override
    public RowColumns getRowColumns(long id) {
        return database.layoutRowColumnsDao().getRowColumns(id);
    }

    @Override
    public LayoutRowList getLayoutDetailsById(long layoutId) {
        // Reads through the same DAO query as getLayoutRows.
        return database.layoutDao().getLayout(layoutId);
    }

    @Override
    public DocumentWithRows getDocumentWithRows(long id) {
        return database.documentRowsDao().getDocumentWithRows(id);
    }

    @Override
    public Observable<List<Document>> getDocumentsByType(String documentType) {
        return Observable.fromCallable(() -> database.documentDao().getDocumentsByType(documentType));
    }

    @Override
    public long insertDocument(Document document) {
        return database.documentDao().insertDocument(document);
    }

    @Override
    public long insertDocumentRow(DocumentRow documentRow) {
        return database.documentRowDao().insertDocumentRow(documentRow);
    }

    @Override
    public long insertDocumentColumn(DocumentColumn documentColumn) {
        return database.documentColumnDao().insertDocumentColumn(documentColumn);
    }

    @Override
    public List<PdfDetails> getPdfDetails(String name, boolean ascending, int offset, int limit) {
        // Synchronous, unlike the Observable methods. Name, order flag, offset and limit go to the
        // DAO query unchanged.
        return database.pdfFileDao().findPdfDetails(name, ascending, offset, limit);
    }

    @Override
    public Observable<Boolean> deletePdfDetails(List<PdfDetails> pdfDetails) {
        return Observable.fromCallable(() -> {
            database.pdfFileDao().deletePdfDetails(pdfDetails);
            return true;
        });
    }
}
