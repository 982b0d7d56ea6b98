/*
 * Room-backed read of one layout row's columns. getRowColumns runs a single parameterised query,
 * maps each cursor row to a new LayoutColumn, and collects them into a fresh RowColumns. The query
 * and cursor belong to the call and are freed before it returns, so calls share nothing but the
 * database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;

import java.util.ArrayList;

/**
 * Reads the LayoutColumn records of one LayoutRow, in the order they were inserted. A row with no
 * columns, or an unknown row id, gives an empty list.
 */
public final class LayoutRowColumnsDao_Impl implements LayoutRowColumnsDao {
    public final RoomDatabase database;

    public LayoutRowColumnsDao_Impl(RoomDatabase db) {
        this.database = db;
    }

    @Override
    public RowColumns getRowColumns(long rowId) {
        // A pooled query with one argument slot. Ordering by id keeps the columns in the same
        // order on every read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LayoutColumn WHERE layoutRowId = ? ORDER BY id", 1);
        query.bindLong(1, rowId);
        // Room's guard against running this blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each index is looked up once by name, so a missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int layoutRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "layoutRowId");
            int fullScreenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFullScr");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTitle");
            int colTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colType");
            int alignIndex = CursorUtil.getColumnIndexOrThrow(cursor, "align");
            RowColumns result = new RowColumns();
            // Sized from the row count, so the list never has to grow while it is filled.
            result.columns = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LayoutColumn column = new LayoutColumn();
                column.columnId = cursor.getLong(idIndex);
                column.layoutRowId = cursor.getLong(layoutRowIdIndex);
                // Flags are stored as integers: any non-zero value, such as 1, reads as true, and
                // 0 reads as false.
                column.fullScreen = cursor.getInt(fullScreenIndex) != 0;
                column.title = cursor.getInt(titleIndex) != 0;
                column.colType = cursor.getInt(colTypeIndex);
                column.align = cursor.getInt(alignIndex);
                result.columns.add(column);
            }
            return result;
        } finally {
            // Both run even when mapping throws, so neither the cursor nor the pooled query is
            // left open.
            cursor.close();
            query.release();
        }
    }
}
