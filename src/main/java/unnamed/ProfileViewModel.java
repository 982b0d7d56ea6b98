/*
 * Reads what a preview layout page needs from the data manager: rows by layout id, columns by row
 * id, and the style's photos filtered to those whose file is on disk. Null results become empty
 * lists, so callers can iterate without checks.
 */
package unnamed;

import android.text.TextUtils;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view model of one layout page of the preview (LayoutPageFragment): the layout's rows and
 * columns, and the document's photos, from the data manager.
 */
public class ProfileViewModel extends ActivityViewModel<Object> {

    public ProfileViewModel(AppDataSource appDataSource, DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);
    }

    /** The layout's rows in order; none when it has none. */
    public List<LayoutRow> getRows(Layout layout) {
        LayoutRowList rows = dataManager.getLayoutRows(layout.layoutId);
        // A missing result and a result with a null list both give an immutable empty list, so
        // callers must not add to it.
        return rows == null || rows.rows == null ? Collections.emptyList() : rows.rows;
    }

    /** The row's columns in order; none when it has none. */
    public List<LayoutColumn> getColumns(LayoutRow row) {
        RowColumns columns = dataManager.getRowColumns(row.rowId);
        return columns == null || columns.columns == null ? Collections.emptyList() : columns.columns;
    }

    /**
     * The document's photos whose file exists, in order: the list whose descriptions fill the
     * text columns, as the PDF engine counts them.
     */
    public List<PhotoItem> getExistingPictures() {
        List<PhotoItem> existing = new ArrayList<>();
        List<PhotoItem> pictures = dataManager.getAppSettings().pictures;
        if (pictures != null) {
            for (PhotoItem picture : pictures) {
                // A null or empty path counts as missing. The exists check runs on every call, so
                // a photo deleted from disk drops out of the count.
                if (!TextUtils.isEmpty(picture.filePath) && new File(picture.filePath).exists()) {
                    existing.add(picture);
                }
            }
        }
        return existing;
    }
}
