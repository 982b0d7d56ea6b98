/*
 * Declares a lookup that returns one Document and its rows, by document id.
 */
package unnamed;

/**
 * Reads a document together with its rows.
 */
public interface DocumentRowsDao {

    DocumentWithRows getDocumentWithRows(long id);
}
