/*
 * View model for header and footer settings that reads its starting values from the shared
 * PdfStyle instance and writes edits straight back to it. The constructor maps the chosen header
 * and footer documents to alignment codes and copies any saved texts and header image into
 * observable fields for binding; the text-change handlers and setHeaderImage then store user
 * changes in PdfStyle.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

public class HeaderFooterViewModel extends ActivityViewModel<PreviewContract> {
    public ObservableField<String> footerText = new ObservableField<>("");
    /**
     * 0 when there is no footer document or it is named NONE, 1 for PAGE NUMBER, 2 for any other
     * name; headerAlignment uses the same scheme with LOGO as 1.
     */
    public ObservableInt footerAlignment = new ObservableInt(0);
    public ObservableField<String> headerText = new ObservableField<>("");
    public ObservableInt headerAlignment = new ObservableInt(0);
    public ObservableField<String> headerImage = new ObservableField<>("");
    public ObservableField<String> startPage = new ObservableField<>("1");

    public HeaderFooterViewModel(AppDataSource appDataSource, DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);
        PdfStyle style = PdfStyle.getInstance();

        Document headerDocument = style.pageHeaderDocument;
        // Names are compared ignoring case, so none or Logo select the same codes as NONE and
        // LOGO.
        if (!(headerDocument == null || headerDocument.name.equalsIgnoreCase("NONE"))) {
            if (headerDocument.name.equalsIgnoreCase("LOGO")) {
                this.headerAlignment.set(1);
            } else {
                this.headerAlignment.set(2);
            }
        }

        Document footerDocument = style.pageFooterDocument;
        if (!(footerDocument == null || footerDocument.name.equalsIgnoreCase("NONE"))) {
            if (footerDocument.name.equalsIgnoreCase("PAGE NUMBER")) {
                this.footerAlignment.set(1);
            } else {
                this.footerAlignment.set(2);
            }
        }

        String savedHeaderText = style.headerText;
        // Null saved values leave the empty-string defaults in place.
        if (savedHeaderText != null) {
            this.headerText.set(savedHeaderText);
        }

        String savedFooterText = style.footerText;
        if (savedFooterText != null) {
            this.footerText.set(savedFooterText);
        }

        String savedHeaderImage = style.headerImage;
        if (savedHeaderImage != null) {
            this.headerImage.set(savedHeaderImage);
        }
    }

    public void onFooterTextChanged(CharSequence text, int before, int count) {
        PdfStyle.getInstance().footerText = text.toString();
    }

    public void onHeaderTextChanged(CharSequence text, int before, int count) {
        PdfStyle.getInstance().headerText = text.toString();
    }

    public void setHeaderImage(String path) {
        PdfStyle.getInstance().headerImage = path;
        ObservableField<String> image = this.headerImage;
        // The field changes only when path is a different object from the current value, and
        // observers are then notified.
        if (path != image.get()) {
            image.set(path);
            image.notifyChange();
        }
    }
}
