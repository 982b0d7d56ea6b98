/*
 * Turns one PdfDetails record into the observable date and strings a list row binds to, all
 * computed once in the constructor. The page count comes from opening the PDF file itself with
 * PdfReader, using the stored password when there is one. A bad or missing file therefore yields a
 * null page count rather than an error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.util.Date;

/**
 * One row of the PDF list: the record, the holder showing it, and the texts the row binds. The
 * row's title goes in optionalText (hidden while null), the date in createdDate, the stored size
 * in sizeText and the file's page count in pageCount (null when the file cannot be read).
 */
public class PdfListItemViewModel {
    public final ObservableField<Date> createdDate = new ObservableField<>();
    public final ObservableField<String> optionalText = new ObservableField<>();
    public final ObservableField<String> sizeText = new ObservableField<>();
    public final ObservableField<String> pageCount = new ObservableField<>();
    public final PdfDetails item;
    public final Holder holder;

    public PdfListItemViewModel(Context context, PdfDetails item, Holder holder) {
        this.item = item;
        this.holder = holder;
        // The explicit date takes priority and createdAt is the fallback; when both are null the
        // row shows no date.
        Long date = item.date != null ? item.date : item.createdAt;
        createdDate.set(date != null ? new Date(date) : null);
        optionalText.set(item.title);
        sizeText.set(item.fileSize);
        // The file is opened synchronously here, on whatever thread constructs the model.
        int pages = countPages(item);
        // The count is both the plural selector and the format argument; for example, 1 picks the
        // singular form and fills in 1.
        pageCount.set(pages < 0 ? null : context.getResources().getQuantityString(R.plurals.home_page_count, pages, pages));
    }

    /**
     * The page count of the record's file, opened with its password when it has one; -1 when the
     * file is missing or cannot be read.
     */
    private static int countPages(PdfDetails item) {
        // A record without a path cannot be opened, so it is reported the same way as an
        // unreadable file.
        if (item.path == null) {
            return -1;
        }
        PdfReader reader = null;
        try {
            // Read partly: only the cross-reference table and page tree are loaded, not the
            // whole file, as this runs on every bind of the row.
            reader = new PdfReader(new RandomAccessFileOrArray(item.path),
                    TextUtils.isEmpty(item.password) ? null : item.password.getBytes());
            return reader.getNumberOfPages();
        } catch (Exception e) {
            // Any exception while opening or counting, such as one for a missing file, is logged
            // and turned into -1.
            AppLog.log("PdfListItemViewModel", "Cannot read " + item.path, e);
            return -1;
        } finally {
            // The reader is null only when opening failed, so close runs exactly when a reader
            // exists, on success and on failure alike.
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * The view holder a row's view model belongs to.
     */
    public interface Holder {
    }
}
