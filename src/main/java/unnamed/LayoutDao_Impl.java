/*
 * Room data-access implementation for the Layout table. Three entity adapters each own a SQL
 * statement and a bind routine: insertion, delete by id and full-row update. The nested details
 * object is stored flattened in three sample-file columns and rebuilt on read. Both queries map
 * each row to a new Layout, and each write runs inside its own database transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;

import java.util.ArrayList;
import java.util.List;

public final class LayoutDao_Impl implements LayoutDao {
    /**
     * The database every query and transaction below runs against.
     */
    public final RoomDatabase database;
    /**
     * Adapter for insertLayout; binds all seven columns in the column order of its INSERT.
     */
    public final EntityInsertionAdapter<Layout> insertionAdapter;
    /**
     * Binds only the id; used for single and batch deletes.
     */
    public final EntityDeletionOrUpdateAdapter<Layout> deletionAdapter;
    /**
     * Binds the seven columns plus the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Layout> updateAdapter;

    public LayoutDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<Layout>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict makes SQLite abort this statement and the
                // call throws, so the enclosing transaction rolls back.
                return "INSERT OR ABORT INTO `Layout` (`id`,`layoutType`,`layoutName`,`filePath`,`sampleImageFile`,`sampleTextFile`,`sampleTitleFile`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                // Slots follow the column list in the SQL above: 1 id, 2 type, 3 name, 4 path, 5
                // to 7 the sample files.
                if (value.layoutId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.layoutId);
                }
                if (value.layoutType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.layoutType);
                }
                if (value.layoutName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.layoutName);
                }
                if (value.filePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.filePath);
                }
                // Details flatten into slots 5 to 7; a null details object stores NULL in all
                // three.
                if (value.details != null) {
                    if (value.details.imageSampleFile == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.details.imageSampleFile);
                    }
                    if (value.details.textSampleFile == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.details.textSampleFile);
                    }
                    if (value.details.titleSampleFile == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, value.details.titleSampleFile);
                    }
                    // Returns early so the three bindNull calls below do not overwrite the values
                    // just bound.
                    return;
                }
                stmt.bindNull(5);
                stmt.bindNull(6);
                stmt.bindNull(7);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Layout>(db) {
            @Override
            public String createQuery() {
                // Matches on id alone; the other fields of the passed Layout are ignored, and a
                // null id binds NULL, which equals no row in SQL.
                return "DELETE FROM `Layout` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                if (value.layoutId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.layoutId);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Layout>(db) {
            @Override
            public String createQuery() {
                // Slot 8 carries the same layoutId as slot 1, so a row is rewritten in place and
                // its id never changes.
                return "UPDATE OR ABORT `Layout` SET `id` = ?,`layoutType` = ?,`layoutName` = ?,`filePath` = ?,`sampleImageFile` = ?,`sampleTextFile` = ?,`sampleTitleFile` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                if (value.layoutId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.layoutId);
                }
                if (value.layoutType == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.layoutType);
                }
                if (value.layoutName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.layoutName);
                }
                if (value.filePath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.filePath);
                }
                if (value.details != null) {
                    if (value.details.imageSampleFile == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.details.imageSampleFile);
                    }
                    if (value.details.textSampleFile == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, value.details.textSampleFile);
                    }
                    if (value.details.titleSampleFile == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, value.details.titleSampleFile);
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
                // WHERE key for the row to update; if it matches no existing id, nothing is
                // changed.
                if (value.layoutId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.layoutId);
                }
            }
        };
    }

    @Override
    public List<Layout> getAllLayouts() {
        // Pooled statement with no arguments; it is returned to the pool in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Layout", 0);
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws in that case.
        this.database.assertNotSuspendingTransaction();
        // The false flag asks for no cursor copy and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by their SQL names, which differ from the Java fields for the
            // samples (sampleImageFile feeds imageSampleFile); a missing column throws
            // IllegalArgumentException.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutType");
            int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutName");
            int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfImageSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleImageFile");
            int _cursorIndexOfTextSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTextFile");
            int _cursorIndexOfTitleSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTitleFile");
            // Presized to the row count so the list does not grow while filling.
            List<Layout> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LayoutDetails _tmpDetails;
                // details is null only when all three sample columns are NULL; a row with just
                // sampleTextFile set yields details whose other two fields are null. A Layout
                // saved with non-null details holding three nulls therefore reads back with
                // details null.
                if (_cursor.isNull(_cursorIndexOfImageSampleFile) && _cursor.isNull(_cursorIndexOfTextSampleFile) && _cursor.isNull(_cursorIndexOfTitleSampleFile)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = new LayoutDetails();
                    // Each sample column is read separately, so one NULL column leaves only that
                    // field null.
                    _tmpDetails.imageSampleFile = _cursor.isNull(_cursorIndexOfImageSampleFile) ? null : _cursor.getString(_cursorIndexOfImageSampleFile);
                    _tmpDetails.textSampleFile = _cursor.isNull(_cursorIndexOfTextSampleFile) ? null : _cursor.getString(_cursorIndexOfTextSampleFile);
                    _tmpDetails.titleSampleFile = _cursor.isNull(_cursorIndexOfTitleSampleFile) ? null : _cursor.getString(_cursorIndexOfTitleSampleFile);
                }
                Layout _item = new Layout();
                // Boxed Long keeps a NULL id distinct from 0.
                _item.layoutId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                _item.layoutType = _cursor.isNull(_cursorIndexOfLayoutType) ? null : _cursor.getString(_cursorIndexOfLayoutType);
                _item.layoutName = _cursor.isNull(_cursorIndexOfLayoutName) ? null : _cursor.getString(_cursorIndexOfLayoutName);
                _item.filePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                _item.details = _tmpDetails;
                _result.add(_item);
            }
            // An empty table gives an empty list, never null.
            return _result;
        } finally {
            // Runs on success and on exception, closing the cursor before releasing the pooled
            // statement.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Layout> getLayoutsByName(String name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Layout where layoutName = ?", 1);
        // A null name binds NULL, and layoutName = NULL matches no row, so the result is an empty
        // list.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs as in getAllLayouts, with the name bound into the single placeholder.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutType");
            int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutName");
            int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfImageSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleImageFile");
            int _cursorIndexOfTextSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTextFile");
            int _cursorIndexOfTitleSampleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTitleFile");
            List<Layout> _result = new ArrayList<>(_cursor.getCount());
            // Same row mapping as getAllLayouts, restricted to rows whose layoutName equals the
            // argument.
            while (_cursor.moveToNext()) {
                LayoutDetails _tmpDetails;
                if (_cursor.isNull(_cursorIndexOfImageSampleFile) && _cursor.isNull(_cursorIndexOfTextSampleFile) && _cursor.isNull(_cursorIndexOfTitleSampleFile)) {
                    _tmpDetails = null;
                } else {
                    _tmpDetails = new LayoutDetails();
                    _tmpDetails.imageSampleFile = _cursor.isNull(_cursorIndexOfImageSampleFile) ? null : _cursor.getString(_cursorIndexOfImageSampleFile);
                    _tmpDetails.textSampleFile = _cursor.isNull(_cursorIndexOfTextSampleFile) ? null : _cursor.getString(_cursorIndexOfTextSampleFile);
                    _tmpDetails.titleSampleFile = _cursor.isNull(_cursorIndexOfTitleSampleFile) ? null : _cursor.getString(_cursorIndexOfTitleSampleFile);
                }
                Layout _item = new Layout();
                _item.layoutId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                _item.layoutType = _cursor.isNull(_cursorIndexOfLayoutType) ? null : _cursor.getString(_cursorIndexOfLayoutType);
                _item.layoutName = _cursor.isNull(_cursorIndexOfLayoutName) ? null : _cursor.getString(_cursorIndexOfLayoutName);
                _item.filePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                _item.details = _tmpDetails;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertLayout(Object item) {
        // A non-Layout argument throws ClassCastException before any database work.
        Layout layout = (Layout) item;
        this.database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite assigns to the inserted row.
            long id = this.insertionAdapter.insertAndReturnId(layout);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            // Always ends the transaction, committing only if setTransactionSuccessful ran.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteLayout(Object item) {
        // Cast as in insertLayout; a non-Layout argument throws before the transaction begins.
        Layout layout = (Layout) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of deleted rows returned by handle is discarded.
            this.deletionAdapter.handle(layout);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteLayouts(List<Layout> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All deletes share one transaction, so a failure partway rolls back the earlier ones
            // too.
            this.deletionAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateLayouts(List<Layout> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates every listed row in one transaction with the same all-or-nothing outcome;
            // rows whose id matches nothing are left alone.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
