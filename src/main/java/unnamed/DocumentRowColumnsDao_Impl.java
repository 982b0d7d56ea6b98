/*
 * Loads one DocumentRow by id together with every DocumentColumn whose docRowId matches it, using
 * the RoomDatabase given to the constructor. getDocumentWithColumns opens a transaction and reads
 * the row cursor once, putting an empty list into a LongSparseArray for each row id. It then hands
 * that map to __fetchRelationshipDocumentColumn, which queries DocumentColumn with an IN list and
 * appends the results into those same lists. Finally the cursor is rewound, and its first row is
 * mapped and paired with its filled list. The map is the only state the two methods share, and it
 * must be built before the fetch runs.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.ArrayList;

/**
 * Reads DocumentRow records together with their DocumentColumn children.
 */
public final class DocumentRowColumnsDao_Impl implements DocumentRowColumnsDao {
   /**
    * The database every query and transaction here runs against; it is set once in the
    * constructor.
    */
   public final RoomDatabase __db;

   public DocumentRowColumnsDao_Impl(RoomDatabase db) {
      this.__db = db;
   }

   /**
    * Fills the lists already in the map, keyed by DocumentRow id. Result rows whose docRowId is
    * null or not a key are skipped. An empty map runs no query.
    */
   public final void __fetchRelationshipDocumentColumn(LongSparseArray<ArrayList<DocumentColumn>> columnsByRowId) {
      if (!columnsByRowId.isEmpty()) {
         // Each key becomes one bound parameter, and 999 keeps a query within SQLite's classic
         // parameter limit. For example, 2500 keys run as 999, 999 and 502.
         if (columnsByRowId.size() > 999) {
            // Fetch the keys in batches of at most 999.
            LongSparseArray<ArrayList<DocumentColumn>> batch = new LongSparseArray<>(999);
            // The bound is read once. The loop only adds to batch and never changes
            // columnsByRowId, so the bound stays valid.
            int size = columnsByRowId.size();
            int index = 0;
            // index walks the whole map, while batchCount counts the keys in the current batch and
            // returns to 0 after each flush.
            int batchCount = 0;

            while (index < size) {
               // The batch holds the caller's own lists, so the recursive calls fill them
               // directly.
               batch.put(columnsByRowId.keyAt(index), columnsByRowId.valueAt(index));
               index++;
               batchCount++;
               // A full batch is fetched at once and replaced with a fresh map, so keys already
               // queried are never sent again. The recursive call sees exactly 999 keys, which is
               // not above 999, so it takes the single-query branch and the recursion goes only
               // one level deep.
               if (batchCount == 999) {
                  this.__fetchRelationshipDocumentColumn(batch);
                  batch = new LongSparseArray<>(999);
                  batchCount = 0;
               }
            }

            // Flushes the remainder. With exactly 1998 keys, batchCount is 0 here and no extra
            // query runs.
            if (batchCount > 0) {
               this.__fetchRelationshipDocumentColumn(batch);
            }

         } else {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT `id`,`docRowId`,`colType`,`background`,`margin`,`centerAlign` FROM `DocumentColumn` WHERE `docRowId` IN (");
            int keyCount = columnsByRowId.size();
            // Writes one comma-separated placeholder per key, so 3 keys give "?,?,?" inside the
            // parentheses.
            StringUtil.appendPlaceholders(sql, keyCount);
            sql.append(")");
            // The query takes exactly keyCount arguments, one for each placeholder written above.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keyCount + 0);
            // Bind indexes are 1-based.
            int argIndex = 1;

            for (int i = 0; i < columnsByRowId.size(); ++i) {
               // keyAt walks the keys in the map's ascending key order; each key fills the next
               // placeholder.
               query.bindLong(argIndex, columnsByRowId.keyAt(i));
               ++argIndex;
            }

            Cursor cursor = DBUtil.query(this.__db, query, false, null);

            try {
               // getColumnIndex returns -1 when the column is absent instead of throwing, unlike
               // the lookups below.
               int foreignKeyIndex = CursorUtil.getColumnIndex(cursor, "docRowId");
               // Without a docRowId column nothing is added; the cursor is still closed.
               if (foreignKeyIndex == -1) {
                  return;
               }

               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int docRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "docRowId");
               int colTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colType");
               int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
               int marginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "margin");
               int centerAlignIndex = CursorUtil.getColumnIndexOrThrow(cursor, "centerAlign");

               // Each result row is appended to the list for its docRowId, in cursor order.
               // Several rows with the same docRowId all go into one list.
               while (cursor.moveToNext()) {
                  if (!cursor.isNull(foreignKeyIndex)) {
                     ArrayList<DocumentColumn> columns = columnsByRowId.get(cursor.getLong(foreignKeyIndex));
                     if (columns != null) {
                        DocumentColumn column = new DocumentColumn();
                        Long value;
                        // The id is read into a nullable Long, so a NULL column stays null instead
                        // of becoming 0. The same temporary is then reused for docRowId.
                        if (cursor.isNull(idIndex)) {
                           value = null;
                        } else {
                           value = cursor.getLong(idIndex);
                        }

                        column.columnId = value;
                        if (cursor.isNull(docRowIdIndex)) {
                           value = null;
                        } else {
                           value = cursor.getLong(docRowIdIndex);
                        }

                        column.docRowId = value;
                        column.colType = cursor.getInt(colTypeIndex);
                        // background, margin and centerAlign are stored as integers, and any
                        // nonzero value maps to true: 2 gives true, 0 gives false.
                        column.background = cursor.getInt(backgroundIndex) != 0;
                        column.margin = cursor.getInt(marginIndex) != 0;
                        column.centerAlign = cursor.getInt(centerAlignIndex) != 0;
                        columns.add(column);
                     }
                  }
               }
            } finally {
               // Closing here also covers the early return at the -1 check and any exception from
               // getColumnIndexOrThrow.
               cursor.close();
            }

         }
      }
   }

   @Override
   public DocumentWithColumns getDocumentWithColumns(long id) {
      // The query has one argument, the requested DocumentRow id.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DocumentRow where id = ?", 1);
      query.bindLong(1, id);
      // The row query and the column queries run in one transaction so they read the same data.
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      DocumentWithColumns result;
      try {
         result = null;
         Cursor cursor = DBUtil.query(this.__db, query, true, null);

         try {
            // Only id and docId are mapped from DocumentRow. getColumnIndexOrThrow fails before
            // any row is read if either column is missing.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int docIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "docId");
            // First pass: collect row ids so all columns load in one relationship fetch.
            LongSparseArray<ArrayList<DocumentColumn>> columnsByRowId = new LongSparseArray<>(10);

            while (cursor.moveToNext()) {
               if (!cursor.isNull(idIndex)) {
                  long rowId = cursor.getLong(idIndex);
                  // A repeated id keeps the list it already has, so duplicate rows never replace a
                  // registered list.
                  if (columnsByRowId.get(rowId) == null) {
                     columnsByRowId.put(rowId, new ArrayList<>());
                  }
               }
            }

            // Rewinds the cursor after the first pass.
            cursor.moveToPosition(-1);
            // This runs before moveToFirst, so the list taken from the map below already holds the
            // columns.
            this.__fetchRelationshipDocumentColumn(columnsByRowId);
            // Only the first matching row is used. With no match the result stays null.
            if (cursor.moveToFirst()) {
               DocumentRow row = null;
               // A DocumentRow is built when either id or docId is non-null. If both are NULL, row
               // stays null, yet the result is still created with an empty list.
               if (!cursor.isNull(idIndex) || !cursor.isNull(docIdIndex)) {
                  row = new DocumentRow();
                  Long value;
                  if (cursor.isNull(idIndex)) {
                     value = null;
                  } else {
                     value = cursor.getLong(idIndex);
                  }

                  row.rowId = value;
                  if (cursor.isNull(docIdIndex)) {
                     value = null;
                  } else {
                     value = cursor.getLong(docIdIndex);
                  }

                  row.docId = value;
               }

               ArrayList<DocumentColumn> rowColumns;
               if (cursor.isNull(idIndex)) {
                  rowColumns = null;
               } else {
                  // The lookup uses the same key as the first pass, so this returns the list the
                  // fetch filled.
                  rowColumns = columnsByRowId.get(cursor.getLong(idIndex));
               }

               ArrayList<DocumentColumn> columns = rowColumns;
               // A row with no columns gets an empty list, never null.
               if (rowColumns == null) {
                  columns = new ArrayList<>();
               }

               result = new DocumentWithColumns();
               result.row = row;
               result.columns = columns;
            }

            // Marked successful only when nothing threw; endTransaction in finally otherwise rolls
            // back.
            this.__db.setTransactionSuccessful();
         } finally {
            cursor.close();
            // The query is released only after its cursor is closed and is not used again.
            query.release();
         }
      } finally {
         // Runs even when the query or the mapping throws. The transaction is committed only if
         // setTransactionSuccessful was reached.
         this.__db.endTransaction();
      }

      return result;
   }
}
