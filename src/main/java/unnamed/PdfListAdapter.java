/*
 * Paged RecyclerView adapter for the saved-PDF list. DIFF_CALLBACK lets the paging library work
 * out which rows to rebind when a new list arrives. Each bind builds a fresh PdfListItemViewModel
 * for the row and paints its selection state. The selection and animation state is only read
 * during binding, so changing it does not redraw any row by itself.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.util.Objects;

/**
 * The rows of the PDF list, paged. selectedItems holds the selected positions; a selected row
 * shows iconBack and a tinted card. The row toggled last (currentSelectedIndex) flips its icon as
 * it changes, and while reverseAnimation is set every row in animatedItems flips back.
 */
public class PdfListAdapter extends PagedListAdapter<PdfDetails, PdfListAdapter.ViewHolder> {

    /**
     * Static, so it is shared by every adapter instance and outlives any single list; -1 means no
     * row is waiting for its flip animation.
     */
    public static int currentSelectedIndex = -1;

    public static final DiffUtil.ItemCallback<PdfDetails> DIFF_CALLBACK = new DiffUtil.ItemCallback<PdfDetails>() {
        @Override
        public boolean areItemsTheSame(@NonNull PdfDetails oldItem, @NonNull PdfDetails newItem) {
            // Two rows are the same record when their ids are equal, which includes two null ids.
            return Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull PdfDetails oldItem, @NonNull PdfDetails newItem) {
            // createdAt and updatedAt are not compared, so a change to only those fields does not
            // rebind the row.
            return Objects.equals(oldItem.title, newItem.title) && Objects.equals(oldItem.path, newItem.path)
                    && Objects.equals(oldItem.fileSize, newItem.fileSize) && Objects.equals(oldItem.date, newItem.date)
                    && Objects.equals(oldItem.password, newItem.password);
        }
    };

    public final PdfListHost host;
    /**
     * Keyed by adapter position, not record id, so after rows are inserted or removed the marks
     * stay on positions and can land on other records.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public final SparseBooleanArray animatedItems = new SparseBooleanArray();
    public boolean reverseAnimation = false;

    public PdfListAdapter(PdfListHost host) {
        super(DIFF_CALLBACK);
        this.host = host;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated binding is cast to the generated implementation type that ViewHolder
        // requires.
        AdapterPdfListBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_pdf_list, parent, false);
        return new ViewHolder(binding, this);
    }

    /**
     * A row still loading (a placeholder) shows empty until its record arrives.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PdfDetails item = getItem(position);
        if (item == null) {
            // INVISIBLE, unlike GONE, keeps the placeholder's height, so the list does not jump
            // when the record loads.
            holder.binding.getRoot().setVisibility(View.INVISIBLE);
            return;
        }
        // Holders are recycled, so visibility and every view that depends on selection must be
        // reset on each bind.
        holder.binding.getRoot().setVisibility(View.VISIBLE);
        // A new view model is built on every bind, so the page count is read from the file each
        // time the row is bound.
        holder.binding.setViewModel(new PdfListItemViewModel(holder.itemView.getContext(), item, holder));
        holder.binding.executePendingBindings();
        boolean selected = selectedItems.get(position, false);
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.home_row_selected : R.color.home_row));
        holder.binding.iconBack.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.binding.iconFront.setVisibility(selected ? View.GONE : View.VISIBLE);
        // Example: once row 4 is toggled and currentSelectedIndex is 4, the next bind of position
        // 4 rotates middleLayout from 90 to 0 degrees over 200 ms and clears the index, so later
        // binds do not replay it. Rows flagged in animatedItems replay on every bind while
        // reverseAnimation is set, since neither flag is cleared here.
        if (currentSelectedIndex == position || (reverseAnimation && animatedItems.get(position, false))) {
            ObjectAnimator.ofFloat(holder.binding.middleLayout, View.ROTATION_Y, 90f, 0f).setDuration(200).start();
            if (currentSelectedIndex == position) {
                currentSelectedIndex = -1;
            }
        }
    }

    /**
     * A row's holder; its view model hands clicks back to the adapter's host through it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements PdfListItemViewModel.Holder {
        public final AdapterPdfListBindingImpl binding;
        public final PdfListAdapter adapter;

        public ViewHolder(AdapterPdfListBindingImpl binding, PdfListAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }
    }
}
