/*
 * Room-backed insert of LayoutRow records. The adapter built in the constructor holds the SQL and
 * binds a row's two values. insertLayoutRow runs that adapter inside its own transaction. The
 * adapter is made once and reused for every insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

/**
 * Inserts LayoutRow records. A null id takes a new rowid, which the insert returns.
 */
public final class LayoutRowDao_Impl implements LayoutRowDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LayoutRow> insertionAdapter;

    public LayoutRowDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<LayoutRow>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, an insert that clashes with an existing id throws and writes
                // nothing.
                return "INSERT OR ABORT INTO `LayoutRow` (`id`,`layoutId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LayoutRow value) {
                // Both values are nullable Longs, so a null is bound as SQL NULL instead of being
                // unboxed.
                if (value.rowId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.rowId);
                }
                if (value.layoutId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.layoutId);
                }
            }
        };
    }

    @Override
    public long insertLayoutRow(LayoutRow item) {
        this.database.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. A throw skips that call,
        // and endTransaction then rolls the insert back.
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
