/*
 * Declares the single insert on LayoutColumn, which returns the new row's id.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;

/**
 * The LayoutColumn table.
 */
public interface LayoutColumnDao {

    long insertLayoutColumn(LayoutColumn layoutColumn);
}
