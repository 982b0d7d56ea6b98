/*
 * Room data access class that inserts one LayoutColumn per call inside its own transaction. The
 * insertion adapter and its SQL are built once in the constructor and reused for every insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;

/**
 * Inserts LayoutColumn records. A null id takes a new rowid, which the insert returns.
 */
public final class LayoutColumnDao_Impl implements LayoutColumnDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LayoutColumn> insertionAdapter;

    public LayoutColumnDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<LayoutColumn>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as an id that is already taken, fail
                // the statement instead of replacing or ignoring the row.
                return "INSERT OR ABORT INTO `LayoutColumn` (`id`,`layoutRowId`,`isFullScr`,`isTitle`,`colType`,`align`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LayoutColumn value) {
                // A null columnId binds as SQL NULL so SQLite assigns the rowid; a null
                // layoutRowId is stored as NULL.
                if (value.columnId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.columnId);
                }
                if (value.layoutRowId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.layoutRowId);
                }
                // Booleans are stored as 1 or 0, and colType and align as their int values.
                stmt.bindLong(3, value.fullScreen ? 1 : 0);
                stmt.bindLong(4, value.title ? 1 : 0);
                stmt.bindLong(5, value.colType);
                stmt.bindLong(6, value.align);
            }
        };
    }

    @Override
    public long insertLayoutColumn(LayoutColumn item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The commit happens only when insertAndReturnId returns and setTransactionSuccessful
        // runs; any exception leaves the transaction unmarked, so endTransaction rolls it back and
        // the exception reaches the caller.
        try {
            long id = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }
}
