/*
 * Declares the insert of one LayoutRow and gives back the stored row's id.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

/**
 * The LayoutRow table.
 */
public interface LayoutRowDao {

    long insertLayoutRow(LayoutRow layoutRow);
}
