/*
 * Room implementation of PictureDao. It maps PhotoItem to the Picture table: id to id, filePath to
 * fileLocation and order to sequence. Three statement adapters, built once in the constructor,
 * share the bindPicture and bindId helpers. Each write method wraps its whole list so that an
 * error on any item leaves none written. getAllPictures reads rows back, ordered by sequence, into
 * new PhotoItem objects.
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

import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the Picture table. Each list is written in one transaction.
 */
public final class PictureDao_Impl implements PictureDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PhotoItem> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PhotoItem> deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<PhotoItem> updateAdapter;

    public PictureDao_Impl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<PhotoItem>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a clashing row fail with an exception. The transaction then never
                // reaches setTransactionSuccessful, so rows already inserted from the same list
                // are rolled back.
                return "INSERT OR ABORT INTO `Picture` (`id`,`fileLocation`,`sequence`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoItem value) {
                bindPicture(stmt, value);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PhotoItem>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Picture` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoItem value) {
                // Only the id is bound, to the WHERE placeholder, so rows are matched by id alone.
                // An item with a null id binds NULL, and id = NULL matches no row.
                bindId(stmt, 1, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PhotoItem>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Picture` SET `id` = ?,`fileLocation` = ?,`sequence` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoItem value) {
                // Positions 1 to 3 are the SET values and 4 is the WHERE id. Both get the same id,
                // so the row keeps its key and only fileLocation and sequence change.
                bindPicture(stmt, value);
                bindId(stmt, 4, value);
            }
        };
    }

    /**
     * Fills positions 1 to 3 in the column order that the insert and update queries share; a null
     * filePath becomes SQL NULL.
     */
    static void bindPicture(SupportSQLiteStatement stmt, PhotoItem value) {
        bindId(stmt, 1, value);
        if (value.filePath == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.filePath);
        }
        stmt.bindLong(3, value.order);
    }

    static void bindId(SupportSQLiteStatement stmt, int index, PhotoItem value) {
        // A null id is bound as SQL NULL rather than as a number.
        if (value.id == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.id);
        }
    }

    @Override
    public List<Long> insertPictures(List<PhotoItem> pictures) {
        // Throws if called inside a suspending transaction, where this blocking call must not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per item, in list order; PdfRepository.insertPictures relies on
            // that order to copy ids back into the items.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(pictures);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            // Commits only if setTransactionSuccessful ran; an exception skips that call, so the
            // whole list is rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public void updatePictures(List<PhotoItem> pictures) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(pictures);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deletePictures(List<PhotoItem> pictures) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(pictures);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PhotoItem> getAllPictures() {
        // Takes a pooled query object with no bind arguments, which the finally block releases
        // after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Picture ORDER BY sequence", 0);
        this.database.assertNotSuspendingTransaction();
        // False means the cursor is read directly instead of being copied first.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws rather than
            // reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileLocation");
            int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
            List<PhotoItem> result = new ArrayList<>(cursor.getCount());
            // Rows arrive sorted by sequence, so the result is in display order; an empty table
            // gives an empty list.
            while (cursor.moveToNext()) {
                PhotoItem item = new PhotoItem();
                item.id = cursor.getLong(idIndex);
                item.filePath = cursor.isNull(fileLocationIndex) ? null : cursor.getString(fileLocationIndex);
                item.order = cursor.getInt(sequenceIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
