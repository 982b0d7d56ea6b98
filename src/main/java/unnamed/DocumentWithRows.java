/*
 * Filled by getDocumentWithRows, which sets rows to a list that is empty when the document has
 * none.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.List;

/**
 * Plain holder for a document and the list of its rows; both start as null.
 */
public class DocumentWithRows {
    public Document document;
    public List<DocumentRow> rows;
}
