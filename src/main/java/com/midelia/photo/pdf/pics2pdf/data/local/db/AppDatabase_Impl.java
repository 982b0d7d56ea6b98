/*
 * Defines the concrete SQLite schema behind AppDatabase: eight tables holding PDF details, layouts
 * split into rows and columns, documents split into rows and columns, and pictures.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured helper factory, and the
 * helper calls that delegate back to create tables, drop them on destructive migration, check an
 * existing file against the expected schema, and finish opening. When the database opens, the
 * delegate stores the connection in mDatabase, turns on foreign keys and starts the invalidation
 * tracker, which createInvalidationTracker sets up for the same eight tables. Each DAO accessor
 * builds its implementation once, stores it in a volatile field shared by all threads, and passes
 * it this database. clearAllTables empties every table in one transaction.
 */
package com.midelia.photo.pdf.pics2pdf.data.local.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.DocumentColumnDao;
import unnamed.DocumentColumnDao_Impl;
import unnamed.DocumentDao;
import unnamed.DocumentDao_Impl;
import unnamed.DocumentRowsDao_Impl;
import unnamed.DocumentRowColumnsDao_Impl;
import unnamed.DocumentRowDao;
import unnamed.DocumentRowDao_Impl;
import unnamed.DocumentRowsDao;
import unnamed.LayoutColumnDao;
import unnamed.LayoutColumnDao_Impl;
import unnamed.LayoutQueries_Impl;
import unnamed.LayoutDao_Impl;
import unnamed.LayoutRowDao;
import unnamed.LayoutRowDao_Impl;
import unnamed.LayoutRowColumnsDao;
import unnamed.LayoutRowColumnsDao_Impl;
import unnamed.LayoutDao;
import unnamed.PdfFileDao;
import unnamed.PdfFileDao_Impl;
import unnamed.PictureDao;
import unnamed.PictureDao_Impl;
import unnamed.DocumentRowColumnsDao;

/**
 * Uses the mDatabase and mCallbacks fields and the transaction helpers it inherits through
 * AppDatabase; each DAO it builds receives this instance and runs its queries through it.
 */
public final class AppDatabase_Impl extends AppDatabase
{
    /**
     * Each of the twelve DAO fields starts null and is written at most once, by its accessor while
     * holding the lock on this. Because the field is volatile, a thread that sees it non-null on
     * the unlocked fast path also sees a fully built DAO.
     */
    public volatile DocumentRowDao documentRowDao;

    public volatile DocumentColumnDao documentColumnDao;

    public volatile PictureDao pictureDao;

    /**
     * Although named pdfDao, this field holds a LayoutDao that pdfDao() builds as LayoutDao_Impl.
     */
    public volatile LayoutDao pdfDao;

    public volatile LayoutRowDao layoutRowDao;

    public volatile LayoutColumnDao layoutColumnDao;

    /**
     * Typed as the concrete LayoutQueries_Impl rather than an interface, so layoutDao() returns
     * and caches that class directly.
     */
    public volatile LayoutQueries_Impl layoutDao;

    public volatile DocumentDao documentDao;

    public volatile LayoutRowColumnsDao layoutRowColumnsDao;

    public volatile DocumentRowsDao documentRowsDao;

    public volatile DocumentRowColumnsDao documentRowColumnsDao;

    public volatile PdfFileDao pdfFileDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no views are defined, so the
        // tracker only watches the plain tables listed below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The eight names must match the tables created in createAllTables. Observers are told
        // about writes only to tables in this list, so a new table needs to be added here too.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PdfDetails", "Layout",
                "LayoutRow", "LayoutColumn", "Document", "DocumentRow", "DocumentColumn",
                "Picture");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(
            final DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version. The first hash string after the delegate
        // must match the identity_hash that createAllTables writes into room_master_table, because
        // RoomOpenHelper compares the stored value with it on open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every table uses CREATE TABLE IF NOT EXISTS, so running this again against a
                // file that already has a table leaves that table and its rows alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PdfDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `date` INTEGER, `fileSize` TEXT, `filePath` TEXT, `password` TEXT, `created_at` INTEGER, `updated_at` INTEGER)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PdfDetails_id` ON `PdfDetails` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Layout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layoutType` TEXT, `layoutName` TEXT, `filePath` TEXT, `sampleImageFile` TEXT, `sampleTextFile` TEXT, `sampleTitleFile` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Layout_id` ON `Layout` (`id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LayoutRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layoutId` INTEGER NOT NULL, FOREIGN KEY(`layoutId`) REFERENCES `Layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LayoutRow_id` ON `LayoutRow` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LayoutRow_layoutId` ON `LayoutRow` (`layoutId`)");
                // Every LayoutColumn belongs to one LayoutRow through layoutRowId. Its other four
                // fields are NOT NULL INTEGER columns, so inserts must always supply them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LayoutColumn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `layoutRowId` INTEGER NOT NULL, `isFullScr` INTEGER NOT NULL, `isTitle` INTEGER NOT NULL, `colType` INTEGER NOT NULL, `align` INTEGER NOT NULL, FOREIGN KEY(`layoutRowId`) REFERENCES `LayoutRow`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LayoutColumn_id` ON `LayoutColumn` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LayoutColumn_layoutRowId` ON `LayoutColumn` (`layoutRowId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `documentType` TEXT, `filePath` TEXT, `name` TEXT, `viewType` INTEGER NOT NULL, `detailViewType` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Document_id` ON `Document` (`id`)");
                // The Document chain works like the Layout chain: DocumentRow cascades from
                // Document and DocumentColumn cascades from DocumentRow. The separate index on
                // each foreign key column supports lookups and cascades by parent id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `docId` INTEGER NOT NULL, FOREIGN KEY(`docId`) REFERENCES `Document`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocumentRow_id` ON `DocumentRow` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocumentRow_docId` ON `DocumentRow` (`docId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentColumn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `docRowId` INTEGER NOT NULL, `colType` INTEGER NOT NULL, `background` INTEGER NOT NULL, `margin` INTEGER NOT NULL, `centerAlign` INTEGER NOT NULL, FOREIGN KEY(`docRowId`) REFERENCES `DocumentRow`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocumentColumn_id` ON `DocumentColumn` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DocumentColumn_docRowId` ON `DocumentColumn` (`docRowId`)");
                // Picture has no foreign key, so its rows are independent of every other table,
                // and a null sequence is allowed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileLocation` TEXT, `sequence` INTEGER)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Picture_id` ON `Picture` (`id`)");
                // Room keeps one row in room_master_table. INSERT OR REPLACE with the fixed id 42
                // overwrites that row instead of adding a second one, so only one identity hash is
                // ever stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b93ecf5ee23a07ce258386d2c9ff79e7')");
            }

            // Used when the helper rebuilds the database instead of migrating it. Only the eight
            // entity tables are dropped here; the helper then recreates them through
            // createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PdfDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `Layout`");
                _db.execSQL("DROP TABLE IF EXISTS `LayoutRow`");
                _db.execSQL("DROP TABLE IF EXISTS `LayoutColumn`");
                _db.execSQL("DROP TABLE IF EXISTS `Document`");
                _db.execSQL("DROP TABLE IF EXISTS `DocumentRow`");
                _db.execSQL("DROP TABLE IF EXISTS `DocumentColumn`");
                _db.execSQL("DROP TABLE IF EXISTS `Picture`");
                // mCallbacks is null when no callbacks were registered. The loop reads the size
                // once and walks the list by index, telling each callback in order that data was
                // thrown away.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after the tables exist, so registered callbacks can already insert seed rows
            // into them.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so it is
                // switched on at every open. Without this, none of the ON DELETE CASCADE clauses
                // would remove child rows.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection so that writes to the eight tracked
                // tables can later be reported to observers.
                internalInitInvalidationTracker(_db);
                // Registered onOpen callbacks run last, after the connection is stored, foreign
                // keys are on and tracking is set up.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to be restored after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the sync triggers of any full-text tables before migrations run. This
                // schema declares no such tables, so the call has nothing of its own to remove.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected structure of each table in turn and reads the actual one from
            // the file with TableInfo.read. It returns a failed result naming the table, with the
            // expected and found descriptions, at the first table that differs, so later tables
            // are not checked in that case.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPdfDetails = new HashMap<String, TableInfo.Column>(8);
                // The Column arguments are name, SQL type, not-null flag, primary key position,
                // default value and origin. id has not-null false because the DDL declares it
                // without NOT NULL, and position 1 marks it as the only key column; every other
                // column has position 0 and a null default, since no DEFAULT clause is written.
                _columnsPdfDetails.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPdfDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPdfDetails.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsPdfDetails.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
                _columnsPdfDetails.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsPdfDetails.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                _columnsPdfDetails.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
                _columnsPdfDetails.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, 1));
                // An empty set means the table must have no foreign keys. Any foreign key found in
                // the file would make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPdfDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPdfDetails = new HashSet<TableInfo.Index>(1);
                // The Index arguments are name, unique flag and column list. false matches the
                // plain CREATE INDEX (not UNIQUE) in createAllTables.
                _indicesPdfDetails.add(new TableInfo.Index("index_PdfDetails_id", false, Arrays.asList("id")));
                final TableInfo _infoPdfDetails = new TableInfo("PdfDetails", _columnsPdfDetails, _foreignKeysPdfDetails, _indicesPdfDetails);
                final TableInfo _existingPdfDetails = TableInfo.read(_db, "PdfDetails");
                // equals compares the table name, columns, foreign keys and indices, so a column
                // with a different type or nullability in the file makes the check fail.
                if (!_infoPdfDetails.equals(_existingPdfDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "PdfDetails(com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails).\n"
                            + " Expected:\n" + _infoPdfDetails + "\n"
                            + " Found:\n" + _existingPdfDetails);
                }
                final HashMap<String, TableInfo.Column> _columnsLayout = new HashMap<String, TableInfo.Column>(7);
                _columnsLayout.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsLayout.put("layoutType", new TableInfo.Column("layoutType", "TEXT", false, 0, null, 1));
                _columnsLayout.put("layoutName", new TableInfo.Column("layoutName", "TEXT", false, 0, null, 1));
                _columnsLayout.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsLayout.put("sampleImageFile", new TableInfo.Column("sampleImageFile", "TEXT", false, 0, null, 1));
                _columnsLayout.put("sampleTextFile", new TableInfo.Column("sampleTextFile", "TEXT", false, 0, null, 1));
                _columnsLayout.put("sampleTitleFile", new TableInfo.Column("sampleTitleFile", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLayout = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLayout = new HashSet<TableInfo.Index>(1);
                _indicesLayout.add(new TableInfo.Index("index_Layout_id", false, Arrays.asList("id")));
                final TableInfo _infoLayout = new TableInfo("Layout", _columnsLayout, _foreignKeysLayout, _indicesLayout);
                final TableInfo _existingLayout = TableInfo.read(_db, "Layout");
                if (!_infoLayout.equals(_existingLayout)) {
                    return new RoomOpenHelper.ValidationResult(false, "Layout(com.midelia.photo.pdf.pics2pdf.data.model.db.Layout).\n"
                            + " Expected:\n" + _infoLayout + "\n"
                            + " Found:\n" + _existingLayout);
                }
                final HashMap<String, TableInfo.Column> _columnsLayoutRow = new HashMap<String, TableInfo.Column>(2);
                _columnsLayoutRow.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // true here matches the NOT NULL on layoutId in the DDL. If the two disagree, the
                // schema check fails.
                _columnsLayoutRow.put("layoutId", new TableInfo.Column("layoutId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLayoutRow = new HashSet<TableInfo.ForeignKey>(1);
                // The ForeignKey arguments are referenced table, on-delete action, on-update
                // action, local columns and referenced columns. For example, "CASCADE" then "NO
                // ACTION" matches the DDL clause ON UPDATE NO ACTION ON DELETE CASCADE, even
                // though the DDL writes the two actions in the opposite order.
                _foreignKeysLayoutRow.add(new TableInfo.ForeignKey("Layout", "CASCADE", "NO ACTION", Arrays.asList("layoutId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLayoutRow = new HashSet<TableInfo.Index>(2);
                _indicesLayoutRow.add(new TableInfo.Index("index_LayoutRow_id", false, Arrays.asList("id")));
                _indicesLayoutRow.add(new TableInfo.Index("index_LayoutRow_layoutId", false, Arrays.asList("layoutId")));
                final TableInfo _infoLayoutRow = new TableInfo("LayoutRow", _columnsLayoutRow, _foreignKeysLayoutRow, _indicesLayoutRow);
                final TableInfo _existingLayoutRow = TableInfo.read(_db, "LayoutRow");
                if (!_infoLayoutRow.equals(_existingLayoutRow)) {
                    return new RoomOpenHelper.ValidationResult(false, "LayoutRow(com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow).\n"
                            + " Expected:\n" + _infoLayoutRow + "\n"
                            + " Found:\n" + _existingLayoutRow);
                }
                final HashMap<String, TableInfo.Column> _columnsLayoutColumn = new HashMap<String, TableInfo.Column>(6);
                _columnsLayoutColumn.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // layoutRowId is the only foreign key column of LayoutColumn. Like the other four
                // INTEGER fields, it is expected to be not-null.
                _columnsLayoutColumn.put("layoutRowId", new TableInfo.Column("layoutRowId", "INTEGER", true, 0, null, 1));
                _columnsLayoutColumn.put("isFullScr", new TableInfo.Column("isFullScr", "INTEGER", true, 0, null, 1));
                _columnsLayoutColumn.put("isTitle", new TableInfo.Column("isTitle", "INTEGER", true, 0, null, 1));
                _columnsLayoutColumn.put("colType", new TableInfo.Column("colType", "INTEGER", true, 0, null, 1));
                _columnsLayoutColumn.put("align", new TableInfo.Column("align", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLayoutColumn = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysLayoutColumn.add(new TableInfo.ForeignKey("LayoutRow", "CASCADE", "NO ACTION", Arrays.asList("layoutRowId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLayoutColumn = new HashSet<TableInfo.Index>(2);
                _indicesLayoutColumn.add(new TableInfo.Index("index_LayoutColumn_id", false, Arrays.asList("id")));
                _indicesLayoutColumn.add(new TableInfo.Index("index_LayoutColumn_layoutRowId", false, Arrays.asList("layoutRowId")));
                final TableInfo _infoLayoutColumn = new TableInfo("LayoutColumn", _columnsLayoutColumn, _foreignKeysLayoutColumn, _indicesLayoutColumn);
                final TableInfo _existingLayoutColumn = TableInfo.read(_db, "LayoutColumn");
                if (!_infoLayoutColumn.equals(_existingLayoutColumn)) {
                    return new RoomOpenHelper.ValidationResult(false, "LayoutColumn(com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn).\n"
                            + " Expected:\n" + _infoLayoutColumn + "\n"
                            + " Found:\n" + _existingLayoutColumn);
                }
                final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(6);
                _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, 1));
                _columnsDocument.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsDocument.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
                _columnsDocument.put("detailViewType", new TableInfo.Column("detailViewType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(1);
                _indicesDocument.add(new TableInfo.Index("index_Document_id", false, Arrays.asList("id")));
                final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
                final TableInfo _existingDocument = TableInfo.read(_db, "Document");
                if (!_infoDocument.equals(_existingDocument)) {
                    return new RoomOpenHelper.ValidationResult(false, "Document(com.midelia.photo.pdf.pics2pdf.data.model.db.Document).\n"
                            + " Expected:\n" + _infoDocument + "\n"
                            + " Found:\n" + _existingDocument);
                }
                final HashMap<String, TableInfo.Column> _columnsDocumentRow = new HashMap<String, TableInfo.Column>(2);
                _columnsDocumentRow.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDocumentRow.put("docId", new TableInfo.Column("docId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentRow = new HashSet<TableInfo.ForeignKey>(1);
                // Matches DocumentRow's cascade from Document on docId, in the same argument order
                // used for LayoutRow.
                _foreignKeysDocumentRow.add(new TableInfo.ForeignKey("Document", "CASCADE", "NO ACTION", Arrays.asList("docId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDocumentRow = new HashSet<TableInfo.Index>(2);
                _indicesDocumentRow.add(new TableInfo.Index("index_DocumentRow_id", false, Arrays.asList("id")));
                _indicesDocumentRow.add(new TableInfo.Index("index_DocumentRow_docId", false, Arrays.asList("docId")));
                final TableInfo _infoDocumentRow = new TableInfo("DocumentRow", _columnsDocumentRow, _foreignKeysDocumentRow, _indicesDocumentRow);
                final TableInfo _existingDocumentRow = TableInfo.read(_db, "DocumentRow");
                if (!_infoDocumentRow.equals(_existingDocumentRow)) {
                    return new RoomOpenHelper.ValidationResult(false, "DocumentRow(com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow).\n"
                            + " Expected:\n" + _infoDocumentRow + "\n"
                            + " Found:\n" + _existingDocumentRow);
                }
                final HashMap<String, TableInfo.Column> _columnsDocumentColumn = new HashMap<String, TableInfo.Column>(6);
                _columnsDocumentColumn.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDocumentColumn.put("docRowId", new TableInfo.Column("docRowId", "INTEGER", true, 0, null, 1));
                _columnsDocumentColumn.put("colType", new TableInfo.Column("colType", "INTEGER", true, 0, null, 1));
                _columnsDocumentColumn.put("background", new TableInfo.Column("background", "INTEGER", true, 0, null, 1));
                _columnsDocumentColumn.put("margin", new TableInfo.Column("margin", "INTEGER", true, 0, null, 1));
                _columnsDocumentColumn.put("centerAlign", new TableInfo.Column("centerAlign", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentColumn = new HashSet<TableInfo.ForeignKey>(1);
                // The last link of the Document chain: DocumentColumn refers to DocumentRow
                // through docRowId, with the same cascade settings.
                _foreignKeysDocumentColumn.add(new TableInfo.ForeignKey("DocumentRow", "CASCADE", "NO ACTION", Arrays.asList("docRowId"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesDocumentColumn = new HashSet<TableInfo.Index>(2);
                _indicesDocumentColumn.add(new TableInfo.Index("index_DocumentColumn_id", false, Arrays.asList("id")));
                _indicesDocumentColumn.add(new TableInfo.Index("index_DocumentColumn_docRowId", false, Arrays.asList("docRowId")));
                final TableInfo _infoDocumentColumn = new TableInfo("DocumentColumn", _columnsDocumentColumn, _foreignKeysDocumentColumn, _indicesDocumentColumn);
                final TableInfo _existingDocumentColumn = TableInfo.read(_db, "DocumentColumn");
                if (!_infoDocumentColumn.equals(_existingDocumentColumn)) {
                    return new RoomOpenHelper.ValidationResult(false, "DocumentColumn(com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn).\n"
                            + " Expected:\n" + _infoDocumentColumn + "\n"
                            + " Found:\n" + _existingDocumentColumn);
                }
                final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(3);
                _columnsPicture.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPicture.put("fileLocation", new TableInfo.Column("fileLocation", "TEXT", false, 0, null, 1));
                _columnsPicture.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(1);
                // Picture's only expected index is the one on id; the table has no foreign keys.
                _indicesPicture.add(new TableInfo.Index("index_Picture_id", false, Arrays.asList("id")));
                final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
                final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
                if (!_infoPicture.equals(_existingPicture)) {
                    return new RoomOpenHelper.ValidationResult(false, "Picture(com.midelia.photo.pdf.pics2pdf.data.model.db.Picture).\n"
                            + " Expected:\n" + _infoPicture + "\n"
                            + " Found:\n" + _existingPicture);
                }
                // Reached only when all eight tables matched their expected structure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b93ecf5ee23a07ce258386d2c9ff79e7", "0c10b07be05b0c90c1b704986c79f415");
        // The context is checked only after the delegate is built but before any helper exists, so
        // a missing context fails here with IllegalArgumentException and nothing is opened.
        if (config.context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Passes the context, the database name and the RoomOpenHelper callback, so the helper
        // calls that callback for creation, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context,
                config.name, _openCallback, false, false);
        // The factory in the configuration chooses the concrete helper, and that helper opens the
        // file lazily when a readable or writable database is first requested.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Maps each of the twelve DAO types to an empty list because none of them declares a required
     * type converter, so there is nothing to match against the converters given to the builder.
     * The LayoutQueries_Impl entry is keyed by that concrete class, in line with how its accessor
     * is typed.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DocumentRowDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentColumnDao.class, Collections.emptyList());
        _typeConvertersMap.put(PictureDao.class, Collections.emptyList());
        _typeConvertersMap.put(LayoutDao.class, Collections.emptyList());
        _typeConvertersMap.put(LayoutRowDao.class, Collections.emptyList());
        _typeConvertersMap.put(LayoutColumnDao.class, Collections.emptyList());
        _typeConvertersMap.put(LayoutQueries_Impl.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentDao.class, Collections.emptyList());
        _typeConvertersMap.put(LayoutRowColumnsDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentRowsDao.class, Collections.emptyList());
        _typeConvertersMap.put(DocumentRowColumnsDao.class, Collections.emptyList());
        _typeConvertersMap.put(PdfFileDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public LayoutQueries_Impl layoutDao() {
        // Fast path: once the DAO exists, it is returned after a single volatile read and no lock
        // is taken.
        if (layoutDao != null) {
            return layoutDao;
        } else {
            // The second null check inside the lock matters when two threads both saw null above.
            // The first one builds the DAO, and the second finds it set and returns the same
            // instance.
            synchronized(this) {
                if(layoutDao == null) {
                    layoutDao = new LayoutQueries_Impl(this);
                }
                return layoutDao;
            }
        }
    }

    @Override
    public DocumentColumnDao documentColumnDao() {
        // Same once-only, lock-guarded creation as layoutDao(), here building
        // DocumentColumnDao_Impl.
        if (documentColumnDao != null) {
            return documentColumnDao;
        } else {
            synchronized(this) {
                if(documentColumnDao == null) {
                    documentColumnDao = new DocumentColumnDao_Impl(this);
                }
                return documentColumnDao;
            }
        }
    }

    @Override
    public DocumentRowDao documentRowDao() {
        // Returns the single DocumentRowDao_Impl for this database, creating it under the lock on
        // first use.
        if (documentRowDao != null) {
            return documentRowDao;
        } else {
            synchronized(this) {
                if(documentRowDao == null) {
                    documentRowDao = new DocumentRowDao_Impl(this);
                }
                return documentRowDao;
            }
        }
    }

    @Override
    public PdfFileDao pdfFileDao() {
        // Returns the single PdfFileDao_Impl for this database, creating it under the lock on
        // first use.
        if (pdfFileDao != null) {
            return pdfFileDao;
        } else {
            synchronized(this) {
                if(pdfFileDao == null) {
                    pdfFileDao = new PdfFileDao_Impl(this);
                }
                return pdfFileDao;
            }
        }
    }

    @Override
    public LayoutDao pdfDao() {
        // Builds a LayoutDao_Impl and stores it in pdfDao; later calls return that same object.
        if (pdfDao != null) {
            return pdfDao;
        } else {
            synchronized(this) {
                if(pdfDao == null) {
                    pdfDao = new LayoutDao_Impl(this);
                }
                return pdfDao;
            }
        }
    }

    @Override
    public LayoutRowDao layoutRowDao() {
        // Returns the single LayoutRowDao_Impl for this database, creating it under the lock on
        // first use.
        if (layoutRowDao != null) {
            return layoutRowDao;
        } else {
            synchronized(this) {
                if(layoutRowDao == null) {
                    layoutRowDao = new LayoutRowDao_Impl(this);
                }
                return layoutRowDao;
            }
        }
    }

    @Override
    public LayoutColumnDao layoutColumnDao() {
        // Returns the single LayoutColumnDao_Impl for this database, creating it under the lock on
        // first use.
        if (layoutColumnDao != null) {
            return layoutColumnDao;
        } else {
            synchronized(this) {
                if(layoutColumnDao == null) {
                    layoutColumnDao = new LayoutColumnDao_Impl(this);
                }
                return layoutColumnDao;
            }
        }
    }

    @Override
    public LayoutRowColumnsDao layoutRowColumnsDao() {
        // Returns the single LayoutRowColumnsDao_Impl for this database, creating it under the
        // lock on first use.
        if (layoutRowColumnsDao != null) {
            return layoutRowColumnsDao;
        } else {
            synchronized(this) {
                if(layoutRowColumnsDao == null) {
                    layoutRowColumnsDao = new LayoutRowColumnsDao_Impl(this);
                }
                return layoutRowColumnsDao;
            }
        }
    }

    @Override
    public DocumentDao documentDao() {
        // Returns the single DocumentDao_Impl for this database, creating it under the lock on
        // first use.
        if (documentDao != null) {
            return documentDao;
        } else {
            synchronized(this) {
                if(documentDao == null) {
                    documentDao = new DocumentDao_Impl(this);
                }
                return documentDao;
            }
        }
    }

    @Override
    public DocumentRowsDao documentRowsDao() {
        // Returns the single DocumentRowsDao_Impl for this database, creating it under the lock on
        // first use.
        if (documentRowsDao != null) {
            return documentRowsDao;
        } else {
            synchronized(this) {
                if(documentRowsDao == null) {
                    documentRowsDao = new DocumentRowsDao_Impl(this);
                }
                return documentRowsDao;
            }
        }
    }

    @Override
    public DocumentRowColumnsDao documentRowColumnsDao() {
        // Returns the single DocumentRowColumnsDao_Impl for this database, creating it under the
        // lock on first use.
        if (documentRowColumnsDao != null) {
            return documentRowColumnsDao;
        } else {
            synchronized(this) {
                if(documentRowColumnsDao == null) {
                    documentRowColumnsDao = new DocumentRowColumnsDao_Impl(this);
                }
                return documentRowColumnsDao;
            }
        }
    }

    @Override
    public PictureDao pictureDao() {
        // Returns the single PictureDao_Impl for this database, creating it under the lock on
        // first use.
        if (pictureDao != null) {
            return pictureDao;
        } else {
            synchronized(this) {
                if(pictureDao == null) {
                    pictureDao = new PictureDao_Impl(this);
                }
                return pictureDao;
            }
        }
    }

    /**
     * Deletes every row of the eight tables in one transaction. Foreign keys are checked only at
     * commit, so the order of the deletes does not matter.
     */
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread unless the database builder allowed main-thread
        // queries, because the deletes and VACUUM below can take a long time.
        super.assertNotMainThread();
        // Getting the writable database may first create or migrate the file through the open
        // helper, and that runs the onOpen steps above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through the inherited method rather than directly on _db,
            // so the base class's transaction handling, including the invalidation tracker, covers
            // the deletes.
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Cascades still run immediately while checks are deferred, so deleting from Layout
            // here already empties LayoutRow and LayoutColumn; the later deletes on those tables
            // then have nothing left to remove. Document and its children behave the same way.
            _db.execSQL("DELETE FROM `PdfDetails`");
            _db.execSQL("DELETE FROM `Layout`");
            _db.execSQL("DELETE FROM `LayoutRow`");
            _db.execSQL("DELETE FROM `LayoutColumn`");
            _db.execSQL("DELETE FROM `Document`");
            _db.execSQL("DELETE FROM `DocumentRow`");
            _db.execSQL("DELETE FROM `DocumentColumn`");
            _db.execSQL("DELETE FROM `Picture`");
            // Without this mark, endTransaction rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Running in finally ensures that a failing delete still closes the transaction, with
            // a rollback in that case, so the connection is not left inside it.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the emptied tables are written into the
            // main file. The result cursor is closed at once because its rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction. If the caller had an outer
            // transaction open, it is still active here, and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the pages freed by the deletes are returned and the file
                // shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }
}
