/*
 * Plain holder for a row's columns. ProfileViewModel reads a null list as empty.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;

import java.util.List;

/**
 * The columns of one layout row.
 */
public class RowColumns {
    public List<LayoutColumn> columns;
}
