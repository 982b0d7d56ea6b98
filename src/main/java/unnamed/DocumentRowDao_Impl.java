/*
 * Inserts a single DocumentRow inside a transaction, through an EntityInsertionAdapter that binds
 * rowId and docId to a fixed INSERT statement and returns the long from insertAndReturnId.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

/**
 * Inserts DocumentRow records. A null id takes a new rowid, which the insert returns.
 */
public final class DocumentRowDao_Impl implements DocumentRowDao {
    public final RoomDatabase database;
    /**
     * Created once per DAO. Its createQuery and bind define the SQL and how each field fills the
     * two placeholders.
     */
    public final EntityInsertionAdapter<DocumentRow> insertionAdapter;

    public DocumentRowDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<DocumentRow>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting insert, such as a duplicate id, fail with an error
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `DocumentRow` (`id`,`docId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DocumentRow value) {
                // Both fields are nullable Longs. A null is bound as SQL NULL rather than unboxed,
                // which would throw a NullPointerException.
                if (value.rowId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.rowId);
                }
                if (value.docId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.docId);
                }
            }
        };
    }

    @Override
    public long insertDocumentRow(DocumentRow item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and the endTransaction
            // below rolls the transaction back.
            long id = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }
}
