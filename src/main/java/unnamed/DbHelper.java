/*
 * Covers four groups of records: layouts with their rows and columns, documents with theirs,
 * photos, and saved PDF records. Methods returning Observable hand their result to the subscriber.
 * Those returning a long, boolean, list or row holder return it directly to the caller, on the
 * caller's thread. getAppDatabase exposes the database object itself.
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

import java.util.List;

import io.reactivex.Observable;

/**
 * The database side of the data manager. The Observable methods do their work when subscribed.
 */
public interface DbHelper {

    /**
     * Returns a LayoutRowList straight to the caller, with no Observable in between.
     */
    LayoutRowList getLayoutRows(long layoutId);

    Observable<List<Layout>> getLayoutsByType(String documentType);

    Observable<Boolean> isLayoutEmpty();

    /**
     * The single-record inserts return a long directly rather than through an Observable, so they
     * run on the calling thread.
     */
    long insertLayout(Layout layout);

    long insertLayoutRow(LayoutRow layoutRow);

    long insertLayoutColumn(LayoutColumn layoutColumn);

    /** Stores the records of saved PDFs. */
    Observable<Boolean> insertPdfDetails(List<PdfDetails> pdfDetails);

    /** Stores the record of one saved PDF. */
    Observable<Boolean> insertPdfDetails(PdfDetails pdfDetails);

    /**
     * Answers synchronously, unlike isLayoutEmpty and isDocumentEmpty, which emit a Boolean to the
     * subscriber.
     */
    boolean isDatabaseSeeded();

    Observable<Boolean> updatePictures(List<PhotoItem> pictures);

    Observable<Boolean> deletePictures(List<PhotoItem> pictures);

    /** The stored photos, in their order. */
    Observable<List<PhotoItem>> getAllPictures();

    /** Stores the photos and gives them back with their new ids. */
    Observable<List<PhotoItem>> insertPictures(List<PhotoItem> photoItems);

    Observable<Boolean> isDocumentEmpty();

    AppDatabase getAppDatabase();

    /** Stores a layout with its rows and columns in one transaction. */
    Observable<Boolean> saveLayout(Layout layout);

    Observable<Boolean> updateLayout(Layout layout);

    /** Deletes a layout; its rows and columns go with it. */
    Observable<Boolean> deleteLayout(Layout layout);

    Observable<Boolean> clearAllData();

    /** The columns of the layout row with this id. */
    RowColumns getRowColumns(long id);

    /**
     * Takes a layout id and returns the same LayoutRowList type as getLayoutRows.
     */
    LayoutRowList getLayoutDetailsById(long layoutId);

    /** The document with this id, with its rows. */
    DocumentWithRows getDocumentWithRows(long id);

    /**
     * Emits the list to the subscriber, whereas DocumentDao's method of the same name returns it
     * directly.
     */
    Observable<List<Document>> getDocumentsByType(String documentType);

    long insertDocument(Document document);

    long insertDocumentRow(DocumentRow documentRow);

    long insertDocumentColumn(DocumentColumn documentColumn);

    /** One page of the saved PDFs whose name contains the text, oldest or newest first. */
    List<PdfDetails> getPdfDetails(String name, boolean ascending, int offset, int limit);

    /**
     * Takes a list, as the list form of insertPdfDetails does, and emits a Boolean once
     * subscribed.
     */
    Observable<Boolean> deletePdfDetails(List<PdfDetails> pdfDetails);
}
