/*
 * Declares the insertion of one DocumentRow, returning a long.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

/**
 * The DocumentRow table.
 */
public interface DocumentRowDao {

    long insertDocumentRow(DocumentRow documentRow);
}
