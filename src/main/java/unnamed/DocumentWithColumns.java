/*
 * A plain holder filled by getDocumentWithColumns, which always sets columns to a list, empty when
 * nothing matches.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.List;

/**
 * One document row and its columns.
 */
public class DocumentWithColumns {
    public DocumentRow row;
    public List<DocumentColumn> columns;
}
