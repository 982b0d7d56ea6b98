/*
 * Backs the document options tab by mapping each panel key to one Document slot in the shared
 * PdfStyle. getDocuments loads all Documents of a type off the UI thread and flags the one whose
 * name matches the style's current choice. getSelectedDocument reads that choice, and
 * selectDocument writes a new one back through the style's setters. All three switch on the same
 * seven string keys, so a Document takes effect only when its documentType is exactly one of them.
 * The cover colour is read and written directly on the style with no conversion.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

import java.util.List;

/**
 * Tab 1, the document options: loads the seeded Documents of each panel's documentType, marks
 * the one the PdfStyle holds, and keeps each choice, and the cover colour, in the PdfStyle under
 * the field the PDF engine reads.
 */
public class PageSettingsViewModel extends ActivityViewModel<Object> {

    /**
     * These values must match the documentType strings of the stored Documents; any other type
     * reaches the default branch of getSelectedDocument, which returns null, and matches no case
     * in selectDocument, which then changes nothing.
     */
    public static final String COVER_PAGE = "coverPage";
    public static final String PAGE_HEADER = "pageHeader";
    public static final String PAGE_FOOTER = "pageFooter";
    public static final String MARGIN = "margin";
    public static final String ORIENTATION = "orientation";
    public static final String IMAGE_SCALE = "imageScale";
    public static final String PAPER_SIZE = "paperSize";

    public PageSettingsViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * The Documents of this type, once loaded, with the PdfStyle's current one marked selected.
     */
    public LiveData<List<Document>> getDocuments(String documentType) {
        // A fresh LiveData per call, returned empty; observers receive the list only after the
        // load completes, and nothing is posted if the load fails.
        MutableLiveData<List<Document>> documents = new MutableLiveData<>();
        // The subscription is kept in disposables so it can be cleared with the view model; the
        // query runs on the io scheduler and the result is handled on the ui scheduler.
        disposables.add(dataManager.getDocumentsByType(documentType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(list -> {
                    // The current choice is read when the list arrives, not when the call is made,
                    // so a selection made during the load is taken into account.
                    Document current = getSelectedDocument(documentType);
                    for (Document document : list) {
                        // Matching is by name, not object identity; a null current choice or a
                        // null stored name leaves every row unselected, and two rows with the same
                        // name would both be marked.
                        document.selected = current != null && current.name != null && current.name.equals(document.name);
                    }
                    // setValue is allowed here because observeOn moved delivery to the ui
                    // scheduler.
                    documents.setValue(list);
                }, throwable -> AppLog.error("PageSettingsViewModel", throwable, "While loading " + documentType)));
        return documents;
    }

    /**
     * The PdfStyle's current Document of this type, or null.
     */
    public Document getSelectedDocument(String documentType) {
        PdfStyle style = dataManager.getAppSettings();
        // A null documentType makes the String switch throw a NullPointerException before any case
        // is tested.
        switch (documentType) {
            case COVER_PAGE:
                return style.coverPageDocument;
            case PAGE_HEADER:
                return style.pageHeaderDocument;
            case PAGE_FOOTER:
                return style.pageFooterDocument;
            case MARGIN:
                return style.marginDocument;
            case ORIENTATION:
                return style.orientationDocument;
            case IMAGE_SCALE:
                return style.imageScaleDocument;
            case PAPER_SIZE:
                return style.paperSizeDocument;
            default:
                return null;
        }
    }

    /**
     * Keeps the chosen Document in the PdfStyle field of its documentType.
     */
    public void selectDocument(Document document) {
        PdfStyle style = dataManager.getAppSettings();
        // An unknown type matches no case and leaves the style unchanged; a null type throws, as
        // in getSelectedDocument.
        switch (document.documentType) {
            case COVER_PAGE:
                style.setCoverPageDocument(document);
                break;
            case PAGE_HEADER:
                style.setPageHeaderDocument(document);
                break;
            case PAGE_FOOTER:
                style.setPageFooterDocument(document);
                break;
            case MARGIN:
                style.setMarginDocument(document);
                break;
            case ORIENTATION:
                style.setOrientationDocument(document);
                break;
            case IMAGE_SCALE:
                style.setImageScaleDocument(document);
                break;
            case PAPER_SIZE:
                style.setPaperSizeDocument(document);
                break;
        }
    }

    public String getCoverColor() {
        return dataManager.getAppSettings().coverColor;
    }

    /**
     * The colour string is stored exactly as given, with no format check, and null is accepted.
     */
    public void setCoverColor(String color) {
        dataManager.getAppSettings().coverColor = color;
    }
}
