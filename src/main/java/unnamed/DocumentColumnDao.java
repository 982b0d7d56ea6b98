/*
 * A single insert that returns a long, the new row's id.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;

/**
 * The DocumentColumn table.
 */
public interface DocumentColumnDao {

    long insertDocumentColumn(DocumentColumn documentColumn);
}
