/*
 * Loads a Layout with its LayoutRow children in two queries. getLayout selects from Layout,
 * collects each id found into a LongSparseArray of empty lists, and hands that map to
 * loadRowsForLayouts to fill with IN queries. It then rewinds and builds the result from the first
 * row only. Both reads run in the one transaction that getLayout opens, because loadRowsForLayouts
 * opens none of its own. The child rows carry only rowId and layoutId.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutDetails;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

import java.util.ArrayList;

/**
 * Data access for the Layout and LayoutRow tables. Every query runs against the database passed to
 * the constructor.
 */
public final class LayoutQueries_Impl implements LayoutQueries {
    /**
     * Every query here runs against this database; nothing in this class opens or closes it.
     */
    public final RoomDatabase __db;

    public LayoutQueries_Impl(final RoomDatabase database) {
        __db = database;
    }

    /**
     * Reads the layout with this id together with its LayoutRow children. Returns null when no row
     * matches. Otherwise rows is never null, and it is empty when the layout has no children.
     */
    @Override
    public LayoutRowList getLayout(final long layoutId) {
        final String _sql = "SELECT * FROM Layout where id = ?";
        // acquire takes a statement from Room's shared pool, sized for one argument, and the
        // release in the finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound as an argument, not written into the SQL text.
        _statement.bindLong(_argIndex, layoutId);
        // Refuses to run on the main thread. The transaction covers both the layout read and the
        // child read, so they see the same data.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Passing true lets DBUtil copy the rows into memory when they exceed the cursor
            // window, so they stay readable for the second pass after loadRowsForLayouts has run
            // its own query; the null leaves the query with no cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // A missing column throws IllegalArgumentException here instead of returning -1,
                // so a table without one of these seven columns fails before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutType");
                final int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutName");
                final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
                final int _cursorIndexOfSampleImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleImageFile");
                final int _cursorIndexOfSampleTextFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTextFile");
                final int _cursorIndexOfSampleTitleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleTitleFile");
                // Maps layout id to the list that loadRowsForLayouts will fill. Each distinct
                // non-null id gets one empty list. A row with a null id gets no entry.
                final LongSparseArray<ArrayList<LayoutRow>> _collectionRows = new LongSparseArray<ArrayList<LayoutRow>>(10);
                // First pass: only ids are read. The loop handles any number of matched rows,
                // though only the first one becomes the result below.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _key = _cursor.getLong(_cursorIndexOfId);
                        // Checking before inserting keeps a single list per id, even if the same
                        // id comes back more than once.
                        ArrayList<LayoutRow> _tmpRelation = (ArrayList<LayoutRow>) _collectionRows.get(_key);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<LayoutRow>();
                            _collectionRows.put(_key, _tmpRelation);
                        }
                    }
                }
                // Rewinds the cursor after the key-collecting pass so the first row can be read
                // again below.
                _cursor.moveToPosition(-1);
                // The child query runs now, inside this transaction, and fills the lists already
                // stored in the map.
                loadRowsForLayouts(_collectionRows);
                final LayoutRowList _result;
                // An empty result set gives null, and the transaction is still marked successful.
                if (_cursor.moveToFirst()) {
                    final Layout _tmpLayout;
                    // A Layout is built unless all seven columns are null; in that all-null case
                    // layout is null while rows is still set.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLayoutType) && _cursor.isNull(_cursorIndexOfLayoutName) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfSampleImageFile) && _cursor.isNull(_cursorIndexOfSampleTextFile) && _cursor.isNull(_cursorIndexOfSampleTitleFile))) {
                        final LayoutDetails _tmpDetails;
                        // Details stay null when all three sample-file columns are null. If any
                        // one is set, the others may still be null.
                        if (!(_cursor.isNull(_cursorIndexOfSampleImageFile) && _cursor.isNull(_cursorIndexOfSampleTextFile) && _cursor.isNull(_cursorIndexOfSampleTitleFile))) {
                            _tmpDetails = new LayoutDetails();
                            final String _tmpImageSampleFile;
                            if (_cursor.isNull(_cursorIndexOfSampleImageFile)) {
                                _tmpImageSampleFile = null;
                            } else {
                                _tmpImageSampleFile = _cursor.getString(_cursorIndexOfSampleImageFile);
                            }
                            _tmpDetails.imageSampleFile = _tmpImageSampleFile;
                            final String _tmpTextSampleFile;
                            if (_cursor.isNull(_cursorIndexOfSampleTextFile)) {
                                _tmpTextSampleFile = null;
                            } else {
                                _tmpTextSampleFile = _cursor.getString(_cursorIndexOfSampleTextFile);
                            }
                            _tmpDetails.textSampleFile = _tmpTextSampleFile;
                            final String _tmpTitleSampleFile;
                            if (_cursor.isNull(_cursorIndexOfSampleTitleFile)) {
                                _tmpTitleSampleFile = null;
                            } else {
                                _tmpTitleSampleFile = _cursor.getString(_cursorIndexOfSampleTitleFile);
                            }
                            _tmpDetails.titleSampleFile = _tmpTitleSampleFile;
                        } else {
                            _tmpDetails = null;
                        }
                        _tmpLayout = new Layout();
                        final Long _tmpLayoutId;
                        // Each nullable column is read only after an isNull check, so a NULL id
                        // stays null instead of becoming 0 through getLong.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpLayoutId = null;
                        } else {
                            _tmpLayoutId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _tmpLayout.layoutId = _tmpLayoutId;
                        final String _tmpLayoutType;
                        if (_cursor.isNull(_cursorIndexOfLayoutType)) {
                            _tmpLayoutType = null;
                        } else {
                            _tmpLayoutType = _cursor.getString(_cursorIndexOfLayoutType);
                        }
                        _tmpLayout.layoutType = _tmpLayoutType;
                        final String _tmpLayoutName;
                        if (_cursor.isNull(_cursorIndexOfLayoutName)) {
                            _tmpLayoutName = null;
                        } else {
                            _tmpLayoutName = _cursor.getString(_cursorIndexOfLayoutName);
                        }
                        _tmpLayout.layoutName = _tmpLayoutName;
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        _tmpLayout.filePath = _tmpFilePath;
                        // details was built above from the three sample-file columns and may be
                        // null.
                        _tmpLayout.details = _tmpDetails;
                    } else {
                        _tmpLayout = null;
                    }
                    // Children for the first row's id. Falls back to an empty list when the id is
                    // null or has no entry.
                    ArrayList<LayoutRow> _tmpRowsCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        // This is the same list object the map holds, already filled by
                        // loadRowsForLayouts.
                        _tmpRowsCollection = _collectionRows.get(_tmpKey);
                    }
                    if (_tmpRowsCollection == null) {
                        _tmpRowsCollection = new ArrayList<LayoutRow>();
                    }
                    // For example, id 7 with two LayoutRow children gives a layout and two rows;
                    // id 7 with no children gives a layout and an empty list; a missing id 7 gives
                    // null.
                    _result = new LayoutRowList();
                    _result.layout = _tmpLayout;
                    _result.rows = _tmpRowsCollection;
                } else {
                    _result = null;
                }
                // Marked before returning so that endTransaction commits. An exception before this
                // point skips it and rolls the transaction back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and statement are released before the transaction ends in the outer
                // finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Appends to each list in the map the LayoutRow entries whose layoutId equals that key. The
     * lists are added to in place, not replaced. An empty map runs no query.
     */
    public final void loadRowsForLayouts(final LongSparseArray<ArrayList<LayoutRow>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys.
        if (_map.size() > 999) {
            // 999 keeps the bound arguments within SQLite's default host-parameter limit. For
            // example, 2500 keys run as batches of 999, 999 and 502.
            LongSparseArray<ArrayList<LayoutRow>> _tmpInnerMap = new LongSparseArray<ArrayList<LayoutRow>>(999);
            // _tmpIndex counts the keys in the current batch, and _mapIndex walks the caller's
            // map.
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            // LongSparseArray keeps its keys sorted, so each batch covers a contiguous range of
            // ascending ids.
            while (_mapIndex < _limit) {
                // Each batch shares the caller's list objects, so rows loaded per batch end up in
                // the caller's map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch goes back through this same method, which now takes the
                // single-query path; a fresh map then starts the next batch.
                if (_tmpIndex == 999) {
                    loadRowsForLayouts(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<LayoutRow>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last, partial batch. It is skipped when the size is an exact multiple of
            // 999.
            if (_tmpIndex > 0) {
                loadRowsForLayouts(_tmpInnerMap);
            }
            // Returns here so that the single-query path below never receives more than 999 keys.
            return;
        }
        // For three keys the finished SQL ends in IN (?,?,?).
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`layoutId` FROM `LayoutRow` WHERE `layoutId` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key. The keys are bound below in the map's key order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Exactly one argument per key; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // No transaction is opened here; when called from getLayout, this query runs inside that
        // one. The cursor is read in a single pass, so it is not copied.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Unlike the OrThrow lookups, this lookup returns -1 for a missing column instead of
            // throwing.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "layoutId");
            // With no layoutId column in the result, nothing is added and the cursor is still
            // closed.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
            // Rows are appended in cursor order. The query has no ORDER BY, so that order is
            // whatever SQLite returns.
            while (_cursor.moveToNext()) {
                // A NULL layoutId cannot match any key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // get returns the caller's own list, so appending to it fills the caller's
                    // result in place.
                    final ArrayList<LayoutRow> _tmpRelation = _map.get(_tmpKey);
                    // Rows whose layoutId is not among the requested keys are ignored.
                    if (_tmpRelation != null) {
                        final LayoutRow _item_1;
                        _item_1 = new LayoutRow();
                        final Long _tmpRowId;
                        // A NULL id stays null on the LayoutRow rather than becoming 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpRowId = null;
                        } else {
                            _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item_1.rowId = _tmpRowId;
                        final Long _tmpLayoutId;
                        if (_cursor.isNull(_cursorIndexOfLayoutId)) {
                            _tmpLayoutId = null;
                        } else {
                            _tmpLayoutId = _cursor.getLong(_cursorIndexOfLayoutId);
                        }
                        _item_1.layoutId = _tmpLayoutId;
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
