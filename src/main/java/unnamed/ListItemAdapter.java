/*
 * Keeps the caller's list and shows one row per Document. Each row is bound through a fresh
 * DocumentItemViewModel whose tap callback is select. select rewrites the selected flag on every
 * item, redraws all rows and then tells the listener, so the mark and the listener's choice always
 * agree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;

import java.util.List;

/**
 * The options of one tab 1 panel (Documents of one documentType). A tap marks that option as the
 * only chosen one and hands it to the listener.
 */
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ViewHolder> {

    /**
     * The list passed in is kept, not copied, and setItems and select change it in place.
     */
    public final List<Document> items;
    public Listener listener;

    public ListItemAdapter(List<Document> items) {
        this.items = items;
    }

    /**
     * Shows these options in place of the earlier ones.
     */
    public void setItems(List<Document> documents) {
        // The list is cleared before copying, so documents must be a different list: passing items
        // itself would leave it empty.
        items.clear();
        items.addAll(documents);
        notifyDataSetChanged();
    }

    /**
     * Moves the mark to the tapped option and tells the listener.
     */
    public void select(Document document) {
        for (Document item : items) {
            // Items are compared by identity, so an equal Document that is not one of these
            // instances leaves every item unmarked.
            item.selected = item == document;
        }
        notifyDataSetChanged();
        // The listener is optional; with none set, only the mark moves.
        if (listener != null) {
            listener.onDocumentSelected(document);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterDocumentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_document, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Document document = items.get(position);
        // A new view model is made on every bind and given select, so the row's tap comes back
        // here.
        DocumentItemViewModel viewModel = new DocumentItemViewModel(document, this::select);
        holder.binding.setViewModel(viewModel);
        // Applies the binding now instead of on the next frame, so the row is complete before it
        // is shown.
        holder.binding.executePendingBindings();
        ((TextView) holder.binding.getRoot().findViewById(R.id.document_name)).setText(document.name);
        holder.binding.getRoot().setOnClickListener(v -> viewModel.onItemClick());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterDocumentBinding binding;

        public ViewHolder(AdapterDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told of the option the user chose.
     */
    public interface Listener {
        void onDocumentSelected(Document document);
    }
}
