/*
 * Backs a RecyclerView of LanguageItem rows, each inflated from adapter_language and filled
 * through data binding. The adapter keeps the list object it was given and refills it in place, so
 * any holder of that same list sees the change. A tap stores the row's position in
 * selectedPosition, rebinds every row so only that one shows checked, then passes the item to the
 * listener if one is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

import java.util.List;

/**
 * The rows of the language screen (adapter_language). A tapped row is checked and handed to the
 * listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public final List<LanguageItem> items;
    public LanguageListener listener;
    /** The row tapped last; -1 until one is tapped. */
    public int selectedPosition = -1;

    public LanguageAdapter(List<LanguageItem> items) {
        this.items = items;
    }

    /** Shows these languages in place of the earlier ones. */
    public void addItems(List<LanguageItem> languages) {
        items.clear();
        items.addAll(languages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_language, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setLanguageDto(items.get(position));
        // Flushes the binding at once so the row shows its language before RecyclerView measures
        // it.
        holder.binding.executePendingBindings();
        // The checked state is set on every bind, so a recycled view never keeps the check of the
        // row it showed before.
        holder.binding.nameText.setChecked(position == selectedPosition);
        // The position is read when the tap happens, not when the row was bound, so rows moved
        // since binding still report the right item.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        // NO_POSITION means the holder no longer maps to a row, for example after a data change
        // that is not laid out yet; such a tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
        // Both the old and the new checked row must redraw; for example, moving from row 2 to row
        // 5 unchecks 2 and checks 5.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onLanguageSelected(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told of the language tapped. */
    public interface LanguageListener {
        void onLanguageSelected(LanguageItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterLanguageBinding binding;

        public ViewHolder(AdapterLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
