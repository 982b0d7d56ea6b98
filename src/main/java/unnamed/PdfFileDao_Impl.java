/*
 * Implements PdfFileDao against a Room database with hand-written SQL. Two statement adapters are
 * built once in the constructor: one inserts all eight columns and one deletes by id. Each batch
 * method wraps its adapter call in a transaction, so a list is stored or removed as a whole.
 * findPdfDetails builds a filtered, ordered page query and maps each cursor row back into a
 * PdfDetails. Field and column names differ: title maps to name and path maps to filePath.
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

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the PdfDetails table. Each list is written in one transaction.
 */
public final class PdfFileDao_Impl implements PdfFileDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PdfDetails> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PdfDetails> deletionAdapter;

    public PdfFileDao_Impl(RoomDatabase db) {
        this.database = db;
        // INSERT OR ABORT makes a row whose id already exists fail the statement with an exception
        // instead of replacing the existing row.
        this.insertionAdapter = new EntityInsertionAdapter<PdfDetails>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `PdfDetails` (`id`,`name`,`date`,`fileSize`,`filePath`,`password`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PdfDetails value) {
                // Bind indexes follow the column order in createQuery; changing either side
                // without the other stores values in the wrong columns.
                bindLong(stmt, 1, value.id);
                bindString(stmt, 2, value.title);
                bindLong(stmt, 3, value.date);
                bindString(stmt, 4, value.fileSize);
                bindString(stmt, 5, value.path);
                bindString(stmt, 6, value.password);
                bindLong(stmt, 7, value.createdAt);
                bindLong(stmt, 8, value.updatedAt);
            }
        };
        // Deletes match only on id; a record with a null id binds NULL, and id = NULL matches no
        // row, so that record is skipped without error.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PdfDetails>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PdfDetails` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PdfDetails value) {
                bindLong(stmt, 1, value.id);
            }
        };
    }

    /**
     * Binds SQL NULL for a null boxed value and unboxes otherwise, so null fields never throw
     * while binding.
     */
    static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertPdfDetails(List<PdfDetails> pdfDetails) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pdfDetails);
            // If the adapter throws, this line is never reached, and endTransaction then rolls
            // back every row of the batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deletePdfDetails(List<PdfDetails> pdfDetails) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ids with no matching row affect nothing; an empty list commits an empty transaction.
            this.deletionAdapter.handleMultiple(pdfDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PdfDetails> findPdfDetails(String name, boolean ascending, int offset, int limit) {
        // Only the two fixed keywords can reach the SQL text; the caller's name always goes
        // through a bound parameter.
        String order = ascending ? "ASC" : "DESC";
        // The id tiebreak gives records with the same created_at a fixed order, so consecutive
        // pages neither repeat nor skip them. Example: offset 20 with limit 10 returns the 21st to
        // 30th matching rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PdfDetails WHERE name LIKE '%' || ? || '%' ORDER BY created_at "
                + order + ", id " + order + " LIMIT ? OFFSET ?", 3);
        // A null name becomes an empty string, making the pattern match every record whose name is
        // not NULL; any % or _ in the name still acts as a LIKE wildcard.
        query.bindString(1, name == null ? "" : name);
        query.bindLong(2, limit);
        query.bindLong(3, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each index lookup throws if its column is absent, so a schema change fails here
            // instead of reading wrong columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            List<PdfDetails> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PdfDetails item = new PdfDetails();
                // The id is read without a null check; every other column turns SQL NULL into a
                // Java null.
                item.id = cursor.getLong(idIndex);
                item.title = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                item.date = cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex);
                item.fileSize = cursor.isNull(fileSizeIndex) ? null : cursor.getString(fileSizeIndex);
                item.path = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                item.password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                item.createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
                item.updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getLong(updatedAtIndex);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping throws;
            // the query must not be used after release.
            cursor.close();
            query.release();
        }
    }
}
