/*
 * Declares the one read of a layout row's columns, returned wrapped in RowColumns.
 */
package unnamed;

/**
 * Reads the columns of one layout row, the read the PDF engine makes for each row.
 */
public interface LayoutRowColumnsDao {

    RowColumns getRowColumns(long rowId);
}
