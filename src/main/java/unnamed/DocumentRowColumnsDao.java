/*
 * Declares a lookup that returns one DocumentRow and its columns, by id.
 */
package unnamed;

/**
 * Reads a document row together with its columns.
 */
public interface DocumentRowColumnsDao {

    DocumentWithColumns getDocumentWithColumns(long id);
}
