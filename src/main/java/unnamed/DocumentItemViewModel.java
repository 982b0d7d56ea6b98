/*
 * Built from one Document and the adapter's listener. Its three observable fields start from the
 * document's name, the document itself and its selected flag.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

/**
 * One document option as AdapterDocumentBinding shows it: its name (the thumbnail's content
 * description), the document (its thumbnail) and whether it is the chosen option. A tap hands
 * the document to the listener.
 */
public class DocumentItemViewModel {
    public final ObservableField<String> contentDescription;
    public final ObservableField<Document> document;
    public final ObservableField<Boolean> checked;
    private final ListItemAdapter.Listener listener;

    public DocumentItemViewModel(Document document, ListItemAdapter.Listener listener) {
        this.contentDescription = new ObservableField<>(document.name);
        this.document = new ObservableField<>(document);
        // checked is copied once from document.selected. Changing that flag later does not update
        // it unless checked is set directly or a new item view model is built.
        this.checked = new ObservableField<>(document.selected);
        this.listener = listener;
    }

    public void onItemClick() {
        // The tap passes whatever document holds at that moment, which need not be the Document
        // given to the constructor.
        listener.onDocumentSelected(document.get());
    }
}
