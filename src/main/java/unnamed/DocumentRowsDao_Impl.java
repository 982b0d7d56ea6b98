/*
 * Loads a Document by id together with every DocumentRow whose docId equals it.
 * getDocumentWithRows opens a transaction and reads the document cursor once, registering an empty
 * list for each document id. It then calls loadRows, which runs one IN query over DocumentRow, or
 * several of up to 999 keys each, and appends the results into those same lists. The cursor is
 * rewound, and its first row is mapped into a Document and paired with its filled list. The
 * LongSparseArray of lists is the only state the two methods share.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.ArrayList;

/**
 * Each call acquires and releases its own query objects. The database is the only field.
 */
public final class DocumentRowsDao_Impl implements DocumentRowsDao {
  public final RoomDatabase __db;

  public DocumentRowsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DocumentWithRows getDocumentWithRows(final long id) {
    final String _sql = "SELECT * FROM Document where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The document id is the single argument, bound at index 1.
    _statement.bindLong(_argIndex, id);
    // The document query and the row lookup in loadRows run inside one transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // All six Document columns must exist in the result of SELECT *. Otherwise
        // getColumnIndexOrThrow fails before any row is read.
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
        final int _cursorIndexOfDetailViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailViewType");
        // Keyed by document id. Each value collects that document's DocumentRow entries and is
        // filled in two passes.
        final LongSparseArray<ArrayList<DocumentRow>> _collectionDocumentRows = new LongSparseArray<ArrayList<DocumentRow>>(10);
        // This first pass only registers an empty list per non-null id. Rows with a null id get no
        // entry.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DocumentRow> _tmpDocumentsCollection = _collectionDocumentRows.get(_tmpKey);
            // A repeated id reuses the list already stored, so a key's list is never replaced.
            if (_tmpDocumentsCollection == null) {
              _tmpDocumentsCollection = new ArrayList<DocumentRow>();
              _collectionDocumentRows.put(_tmpKey, _tmpDocumentsCollection);
            }
          }
        }
        // Rewinds the cursor so it can be read again after loadRows.
        _cursor.moveToPosition(-1);
        // loadRows fills the lists in place, so it must run before a list is attached to the
        // result below.
        loadRows(_collectionDocumentRows);
        final DocumentWithRows _result;
        // Only the first row is used. No matching row gives a null result.
        if(_cursor.moveToFirst()) {
          final Document _tmpDocument;
          // A Document is created unless all six columns are NULL. When every column is NULL,
          // document stays null, but the result is still returned with an empty rows list.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDocumentType) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfViewType) && _cursor.isNull(_cursorIndexOfDetailViewType))) {
            _tmpDocument = new Document();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpDocument.documentId = _tmpId;
            final String _tmpDocumentType;
            // documentType, filePath and name stay null for NULL columns, while viewType and
            // detailViewType are read with getInt into plain int fields, which cannot hold null.
            if (_cursor.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocumentType = null;
            } else {
              _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            }
            _tmpDocument.documentType = _tmpDocumentType;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _tmpDocument.filePath = _tmpFilePath;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpDocument.name = _tmpName;
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            _tmpDocument.viewType = _tmpViewType;
            final int _tmpDetailViewType;
            _tmpDetailViewType = _cursor.getInt(_cursorIndexOfDetailViewType);
            _tmpDocument.detailViewType = _tmpDetailViewType;
          } else {
            _tmpDocument = null;
          }
          ArrayList<DocumentRow> _tmpDocumentRows;
          final long _tmpKey1;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey1 = _cursor.getLong(_cursorIndexOfId);
            // The lookup uses the same key as the first pass, so this is the list that loadRows
            // filled.
            _tmpDocumentRows = _collectionDocumentRows.get(_tmpKey1);
          } else {
            _tmpDocumentRows = null;
          }
          // A null id, or a document with no rows, still gets an empty list, so rows is never
          // null.
          if (_tmpDocumentRows == null) {
            _tmpDocumentRows = new ArrayList<DocumentRow>();
          }
          final DocumentWithRows _tmpDocument_1 = new DocumentWithRows();
          _tmpDocument_1.document = _tmpDocument;
          _tmpDocument_1.rows = _tmpDocumentRows;
          _result = _tmpDocument_1;
        } else {
          _result = null;
        }
        // This is reached only after the result is built. An exception skips it, and
        // endTransaction then ends the transaction without it being marked successful.
        this.__db.setTransactionSuccessful();
        // The return value is computed before the finally blocks run, which close the cursor and
        // then end the transaction.
        return _result;
      } finally {
        // Runs even when column lookup or mapping throws.
        _cursor.close();
        // The statement is released after the cursor that reads from it has been closed.
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Adds to each list in _map the DocumentRow entries whose docId equals its key. An empty map
   * returns without querying.
   */
  public final void loadRows(LongSparseArray<ArrayList<DocumentRow>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // Large key sets are processed in batches of 999
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default limit on bound parameters. For example, 2500
      // keys run as batches of 999, 999 and 502.
      LongSparseArray<ArrayList<DocumentRow>> _tmpInnerMap = new LongSparseArray<ArrayList<DocumentRow>>(999);
      int _tmpIndex = 0;
      // _mapIndex walks all of _map, while _tmpIndex counts the keys in the current batch.
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Sub-maps hold the same list objects, so rows added by the recursive call land in _map's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once and replaced with a fresh map, so its keys are not sent
        // again. The recursive call sees exactly 999 keys and takes the single-query path below,
        // so the recursion goes only one level deep.
        if (_tmpIndex == 999) {
          loadRows(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DocumentRow>>(999);
          _tmpIndex = 0;
        }
      }
      // Runs the last, partial batch.
      if (_tmpIndex > 0) {
        loadRows(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from being bound as one query.
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`docId` FROM `DocumentRow` WHERE `docId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, e.g. three keys give "(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Keys are bound in map order starting at index 1, one argument per placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent instead of throwing, unlike the two
      // lookups below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "docId");
      // Without a docId column nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      // Several result rows with the same docId all go into the same list.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (! _cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<DocumentRow> _tmpDocumentsCollection = _map.get(_tmpKey);
          // Rows whose docId was not requested are skipped. Matching rows are appended in cursor
          // order.
          if (_tmpDocumentsCollection != null) {
            final DocumentRow _item_1 = new DocumentRow();
            final Long _tmpId;
            // The id is read into a nullable Long, so a NULL column stays null instead of becoming
            // 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.rowId = _tmpId;
            final Long _tmpDocId;
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null;
            } else {
              _tmpDocId = _cursor.getLong(_cursorIndexOfDocId);
            }
            _item_1.docId = _tmpDocId;
            _tmpDocumentsCollection.add(_item_1);
          }
        }
      }
    } finally {
      // Closing here also covers the early return at the -1 check and any exception from
      // getColumnIndexOrThrow.
      _cursor.close();
    }
  }
}
