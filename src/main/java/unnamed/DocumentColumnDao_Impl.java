/*
 * The constructor builds one insertion adapter, which every insert reuses. insertDocumentColumn
 * runs it inside a transaction and returns the id from insertAndReturnId.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;

/**
 * Inserts DocumentColumn records. A null id takes a new rowid, which the insert returns.
 */
public final class DocumentColumnDao_Impl implements DocumentColumnDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DocumentColumn> insertionAdapter;

    public DocumentColumnDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<DocumentColumn>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, and the transaction in
                // insertDocumentColumn then rolls back.
                return "INSERT OR ABORT INTO `DocumentColumn` (`id`,`docRowId`,`colType`,`background`,`margin`,`centerAlign`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentColumn value) {
                if (value.columnId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.columnId);
                }
                if (value.docRowId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.docRowId);
                }
                stmt.bindLong(3, value.colType);
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. For example, background false with margin true binds 0 at 4 and 1 at 5.
                stmt.bindLong(4, value.background ? 1 : 0);
                stmt.bindLong(5, value.margin ? 1 : 0);
                stmt.bindLong(6, value.centerAlign ? 1 : 0);
            }
        };
    }

    @Override
    public long insertDocumentColumn(DocumentColumn item) {
        // The transaction is marked successful only after the insert returns. A throw leaves
        // endTransaction to roll the insert back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }
}
