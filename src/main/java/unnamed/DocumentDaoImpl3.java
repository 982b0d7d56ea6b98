package unnamed;

import android.database.Cursor;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.ArrayList;

/**
 * Reads DocumentRow records together with their DocumentColumn children.
 */
public final class DocumentDaoImpl3 implements DocumentDao {
   public final SqlDatabase __db;

   public DocumentDaoImpl3(SqlDatabase db) {
      this.__db = db;
   }

   /**
    * Fills the lists already in the map, keyed by DocumentRow id. Result rows whose docRowId is
    * null or not a key are skipped. An empty map runs no query.
    */
   public final void __fetchRelationshipDocumentColumn(LongArrayMap<ArrayList<DocumentColumn>> columnsByRowId) {
      if (!columnsByRowId.isEmpty()) {
         // Each key becomes one bound parameter, and 999 keeps a query within SQLite's classic
         // parameter limit. For example, 2500 keys run as 999, 999 and 502.
         if (columnsByRowId.size() > 999) {
            // Fetch the keys in batches of at most 999.
            LongArrayMap<ArrayList<DocumentColumn>> batch = new LongArrayMap<>(999);
            int size = columnsByRowId.size();
            int index = 0;
            int batchCount = 0;

            while (index < size) {
               // The batch holds the caller's own lists, so the recursive calls fill them
               // directly.
               batch.put(columnsByRowId.keyAt(index), columnsByRowId.valueAt(index));
               index++;
               batchCount++;
               if (batchCount == 999) {
                  this.__fetchRelationshipDocumentColumn(batch);
                  batch = new LongArrayMap<>(999);
                  batchCount = 0;
               }
            }

            if (batchCount > 0) {
               this.__fetchRelationshipDocumentColumn(batch);
            }

         } else {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT `id`,`docRowId`,`colType`,`background`,`margin`,`centerAlign` FROM `DocumentColumn` WHERE `docRowId` IN (");
            int keyCount = columnsByRowId.size();
            QueryBuilderUtils.appendPlaceholders(sql, keyCount);
            sql.append(")");
            RoomSqlQuery query = RoomSqlQuery.acquire(sql.toString(), keyCount + 0);
            // Bind indexes are 1-based.
            int argIndex = 1;

            for (int i = 0; i < columnsByRowId.size(); ++i) {
               query.bindLong(argIndex, columnsByRowId.keyAt(i));
               ++argIndex;
            }

            Cursor cursor = CursorUtils.query(this.__db, query, false, null);

            try {
               int foreignKeyIndex = CursorUtils.getColumnIndex(cursor, "docRowId");
               // Without a docRowId column nothing is added; the cursor is still closed.
               if (foreignKeyIndex == -1) {
                  return;
               }

               int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
               int docRowIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "docRowId");
               int colTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "colType");
               int backgroundIndex = CursorUtils.getColumnIndexOrThrow(cursor, "background");
               int marginIndex = CursorUtils.getColumnIndexOrThrow(cursor, "margin");
               int centerAlignIndex = CursorUtils.getColumnIndexOrThrow(cursor, "centerAlign");

               while (cursor.moveToNext()) {
                  if (!cursor.isNull(foreignKeyIndex)) {
                     ArrayList<DocumentColumn> columns = columnsByRowId.get(cursor.getLong(foreignKeyIndex));
                     if (columns != null) {
                        DocumentColumn column = new DocumentColumn();
                        Long value;
                        if (cursor.isNull(idIndex)) {
                           value = null;
                        } else {
                           value = cursor.getLong(idIndex);
                        }

                        column.id = value;
                        if (cursor.isNull(docRowIdIndex)) {
                           value = null;
                        } else {
                           value = cursor.getLong(docRowIdIndex);
                        }

                        column.docRowId = value;
                        column.colType = cursor.getInt(colTypeIndex);
                        column.background = AppLog.intToBoolean(cursor.getInt(backgroundIndex));
                        column.margin = AppLog.intToBoolean(cursor.getInt(marginIndex));
                        column.centerAlign = AppLog.intToBoolean(cursor.getInt(centerAlignIndex));
                        columns.add(column);
                     }
                  }
               }
            } finally {
               cursor.close();
            }

         }
      }
   }

   @Override
   public DocumentWithColumns getDocumentWithColumns(long id) {
      RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * FROM DocumentRow where id = ?", 1);
      query.bindLong(1, id);
      // The row query and the column queries run in one transaction so they read the same data.
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      DocumentWithColumns result;
      try {
         result = null;
         Cursor cursor = CursorUtils.query(this.__db, query, true, null);

         try {
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
            int docIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "docId");
            // First pass: collect row ids so all columns load in one relationship fetch.
            LongArrayMap<ArrayList<DocumentColumn>> columnsByRowId = new LongArrayMap<>(10);

            while (cursor.moveToNext()) {
               if (!cursor.isNull(idIndex)) {
                  long rowId = cursor.getLong(idIndex);
                  if (columnsByRowId.get(rowId) == null) {
                     columnsByRowId.put(rowId, new ArrayList<>());
                  }
               }
            }

            // Rewinds the cursor after the first pass.
            cursor.moveToPosition(-1);
            this.__fetchRelationshipDocumentColumn(columnsByRowId);
            // Only the first matching row is used. With no match the result stays null.
            if (cursor.moveToFirst()) {
               if (!cursor.isNull(idIndex) || !cursor.isNull(docIdIndex)) {
                  DocumentRow row = new DocumentRow();
                  Long value;
                  if (cursor.isNull(idIndex)) {
                     value = null;
                  } else {
                     value = cursor.getLong(idIndex);
                  }

                  row.id = value;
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
                  rowColumns = columnsByRowId.get(cursor.getLong(idIndex));
               }

               ArrayList<DocumentColumn> columns = rowColumns;
               // A row with no columns gets an empty list, never null.
               if (rowColumns == null) {
                  columns = new ArrayList<>();
               }

               result = new DocumentWithColumns();
               result.columns = columns;
            }

            // Marked successful only when nothing threw; endTransaction in finally otherwise rolls
            // back.
            this.__db.setTransactionSuccessful();
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return result;
   }
}
