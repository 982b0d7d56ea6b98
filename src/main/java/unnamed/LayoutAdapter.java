/*
 * Binds a list of Layout records to adapter_layout rows through data binding. The adapter refills
 * its own list in place, and the static setItems pushes new data into whatever RecyclerView holds
 * one. Two optional listeners drive each row: itemListener handles taps on the row, and
 * deleteListener handles delete taps and also decides whether the delete button shows at all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;

import java.util.List;

/**
 * The layouts of one tab 0 section. A tap hands the layout to itemListener; with a
 * deleteListener (the custom section) each layout also shows a delete button.
 */
public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.ViewHolder> {

    public final List<Layout> items;
    public Listener itemListener;
    public Listener deleteListener;

    public LayoutAdapter(List<Layout> items) {
        this.items = items;
    }

    /**
     * Shows these layouts in place of the earlier ones.
     */
    public void setItems(List<Layout> layouts) {
        items.clear();
        items.addAll(layouts);
        notifyDataSetChanged();
    }

    /**
     * Hands the layouts to the grid's LayoutAdapter; a grid without one yet is left alone.
     */
    public static void setItems(RecyclerView recyclerView, List<Layout> layouts) {
        // The grid may have no adapter yet or one of another type; in either case these layouts
        // are dropped, not kept for later.
        if (recyclerView.getAdapter() instanceof LayoutAdapter) {
            ((LayoutAdapter) recyclerView.getAdapter()).setItems(layouts);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Taken once per bind, so both click handlers report the layout this row showed when it
        // was bound.
        Layout layout = items.get(position);
        holder.binding.setLayout(layout);
        holder.binding.executePendingBindings();
        holder.binding.rootLayout.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onLayoutClick(layout);
            }
        });
        // Visibility is decided at bind time, so a deleteListener set after rows are shown needs a
        // rebind before the buttons appear or disappear.
        holder.binding.deleteButton.setVisibility(deleteListener == null ? View.GONE : View.VISIBLE);
        holder.binding.deleteButton.setOnClickListener(v -> {
            // The listener is checked again on tap because the field can be cleared after binding.
            if (deleteListener != null) {
                deleteListener.onLayoutClick(layout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterLayoutBinding binding;

        public ViewHolder(AdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Told of the layout the user tapped (or asked to delete).
     */
    public interface Listener {
        void onLayoutClick(Layout layout);
    }
}
