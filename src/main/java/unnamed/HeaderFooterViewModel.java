package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

/**
 * Fields start from the shared PdfStyle instance; text edits write back to it.
 */
public class HeaderFooterViewModel extends ActivityViewModel<PreviewContract> {
    public ObservableField<String> footerText = new ObservableField<>("");
    public ObservableInt footerAlignment = new ObservableInt(0);
    public ObservableField<String> headerText = new ObservableField<>("");
    public ObservableInt headerAlignment = new ObservableInt(0);
    public ObservableField<String> pageLabel = new ObservableField<>("");
    public ObservableField<String> startPage = new ObservableField<>("1");

    public HeaderFooterViewModel(AppDataSource appDataSource, DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);
        PdfStyle instance = PdfStyle.getInstance();

        Document document = instance.pageHeaderDocument;
        // Header alignment is 0 for a missing or "NONE" document, 1 for "LOGO" and 2 for any other
        // name, compared ignoring case.
        if (!(document == null || document.name.equalsIgnoreCase("NONE"))) {
            if (document.name.equalsIgnoreCase("LOGO")) {
                this.headerAlignment.set(1);
            } else {
                this.headerAlignment.set(2);
            }
        }

        Document document2 = instance.pageFooterDocument;
        if (!(document2 == null || document2.name.equalsIgnoreCase("NONE"))) {
            // Footer uses 1 for "PAGE NUMBER" and 2 for any other name.
            if (document2.name.equalsIgnoreCase("PAGE NUMBER")) {
                this.footerAlignment.set(1);
            } else {
                this.footerAlignment.set(2);
            }
        }

        // Null values keep the empty defaults; startPage is never loaded from PdfStyle.
        String str = instance.headerText;
        if (str != null) {
            this.headerText.set(str);
        }

        String str2 = instance.footerText;
        if (str2 != null) {
            this.footerText.set(str2);
        }

        String str3 = instance.headerImage;
        if (str3 != null) {
            ObservableField<String> appInfo = this.pageLabel;
            appInfo.set(str3);
        }
    }

    public void onFooterTextChanged(CharSequence charSequence, int i, int i2) {
        PdfStyle instance = PdfStyle.getInstance();
        instance.footerText = charSequence.toString();
    }

    public void onHeaderTextChanged(CharSequence charSequence, int i, int i2) {
        PdfStyle instance = PdfStyle.getInstance();
        instance.headerText = charSequence.toString();
    }

    public void setPageLabel(String str) {
        PdfStyle.getInstance().headerImage = str;
        ObservableField<String> label = this.pageLabel;
        // Compares references, so an equal but separate string still replaces the value and
        // notifies observers. PdfStyle is written either way.
        if (str != label.get()) {
            label.set(str);
            label.notifyChange();
        }
    }
}
