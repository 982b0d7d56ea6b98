package unnamed;

/**
 * Reads a document together with its rows.
 */
public interface DocumentRowsDao {

    DocumentListHolder getEntryAt(long id);
}
