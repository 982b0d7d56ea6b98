/*
 * Declares the storage operations for saved-PDF records: batch insert, batch delete, and a paged
 * search filtered by name; PdfFileDao_Impl supplies the Room statements.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.util.List;

/**
 * The PdfDetails table: one record per saved PDF.
 */
public interface PdfFileDao {

    void insertPdfDetails(List<PdfDetails> pdfDetails);

    void deletePdfDetails(List<PdfDetails> pdfDetails);

    /**
     * One page of the records whose name contains the given text, oldest or newest first.
     */
    List<PdfDetails> findPdfDetails(String name, boolean ascending, int offset, int limit);
}
