/*
 * Room data access for the Document table. The constructor builds three statement adapters once
 * (insert, delete by id and update by id), and every write method reuses them inside its own
 * transaction. The two reads run a SELECT, copy each cursor row field by field onto a new
 * Document, and return the list. All writes and reads use the one RoomDatabase passed to the
 * constructor.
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

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DocumentDao_Impl implements DocumentDao {
  /**
   * The database that every adapter and query here runs against; each write opens its transaction
   * on it.
   */
  public final RoomDatabase __db;

  /**
   * Reused by insertDocument. It binds all six columns in the order of the INSERT column list.
   */
  public final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  /**
   * Reused by deleteDocument and deleteDocuments. It binds only the id.
   */
  public final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;

  /**
   * Reused by updateDocuments. It binds seven parameters: the six columns, then the id again for
   * the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  /**
   * All three adapters are tied to __db here, before any DAO method can run.
   */
  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict throws. In insertDocument that skips
        // setTransactionSuccessful, so endTransaction rolls the insert back.
        return "INSERT OR ABORT INTO `Document` (`id`,`documentType`,`filePath`,`name`,`viewType`,`detailViewType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        // A null id binds SQL NULL. The id the row actually gets is what insertAndReturnId
        // returns.
        if (value.documentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.documentId);
        }
        // Each String column binds NULL when its field is null and the string otherwise. A null
        // field therefore reads back as null in getAllDocuments and getDocumentsByType.
        if (value.documentType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.documentType);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        // viewType and detailViewType are primitives, so they are bound with no null branch.
        stmt.bindLong(5, value.viewType);
        stmt.bindLong(6, value.detailViewType);
      }
    };
    // Deletes match on id alone; the other fields of the passed Document play no part.
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // A Document with a null id binds NULL, and "id = NULL" is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `Document` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.documentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.documentId);
        }
      }
    };
    // Every column is written, so an update replaces all stored fields with the object's. For
    // example, a Document renamed in memory also rewrites its unchanged type, path and view types.
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // id is set to its own value. Parameter 7 is the WHERE key, bound from the same documentId
        // as parameter 1, and a null id updates no row.
        return "UPDATE OR ABORT `Document` SET `id` = ?,`documentType` = ?,`filePath` = ?,`name` = ?,`viewType` = ?,`detailViewType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.documentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.documentId);
        }
        if (value.documentType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.documentType);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.viewType);
        stmt.bindLong(6, value.detailViewType);
        // For example, documentId 5 binds 5 at parameters 1 and 7, giving SET id = 5 … WHERE id =
        // 5, so the row keeps its key.
        if (value.documentId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.documentId);
        }
      }
    };
  }

  /**
   * Returns the id that insertAndReturnId reports. This method does not write that id back into
   * document, so a caller that passed a null id must take it from the return value.
   */
  @Override
  public long insertDocument(final Document document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Marked successful only after the insert returns. If it throws, the finally block ends the
      // transaction without commit.
      final long _result = __insertionAdapterOfDocument.insertAndReturnId(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes at most the one row with document's id. The row count from handle is dropped, so
   * deleting a missing id ends without error.
   */
  @Override
  public void deleteDocument(final Document document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocument.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * For example, a failure on the third of five Documents also undoes the first two deletes.
   */
  @Override
  public void deleteDocuments(final List<Document> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is handled in one transaction: every row is deleted or none is. An empty
      // list commits nothing.
      __deletionAdapterOfDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An id that matches no row changes nothing and raises no error. OR ABORT throws only on a
   * constraint conflict, which then undoes the whole list.
   */
  @Override
  public void updateDocuments(final List<Document> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in deleteDocuments, the list updates all together or not at all.
      __updateAdapterOfDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every Document row in whatever order SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public List<Document> getAllDocuments() {
    // SELECT * is fine here because each needed column is then found by name, not by position.
    final String _sql = "SELECT * FROM Document";
    // 0 is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop.
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfDetailViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailViewType");
      // Pre-sized to the cursor's row count. An empty table gives an empty list, never null.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Document _item;
        _item = new Document();
        // id can read back as NULL, so it goes through a nullable Long. The String columns below
        // are handled the same way.
        final Long _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        }
        _item.documentId = _tmpDocumentId;
        final String _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        }
        _item.documentType = _tmpDocumentType;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.filePath = _tmpFilePath;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        // viewType and detailViewType are read with getInt, matching the bindLong they were
        // written with.
        _item.viewType = _cursor.getInt(_cursorIndexOfViewType);
        _item.detailViewType = _cursor.getInt(_cursorIndexOfDetailViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the rows whose documentType equals the argument under SQL equality. For example,
   * with two rows of one type and three of another, asking for the first type gives two.
   */
  @Override
  public List<Document> getDocumentsByType(final String documentType) {
    final String _sql = "SELECT * FROM Document where documentType = ?";
    // One bind argument, for documentType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL, which "documentType = ?" never matches, so the result is an empty
    // list.
    if (documentType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, documentType);
    }
    // From here on the read matches getAllDocuments: the same column lookup, null handling and
    // cleanup.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfDetailViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "detailViewType");
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Document _item;
        _item = new Document();
        final Long _tmpDocumentId;
        if (_cursor.isNull(_cursorIndexOfDocumentId)) {
          _tmpDocumentId = null;
        } else {
          _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        }
        _item.documentId = _tmpDocumentId;
        final String _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        }
        _item.documentType = _tmpDocumentType;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.filePath = _tmpFilePath;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        _item.viewType = _cursor.getInt(_cursorIndexOfViewType);
        _item.detailViewType = _cursor.getInt(_cursorIndexOfDetailViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
