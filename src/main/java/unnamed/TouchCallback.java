/*
 * ItemTouchHelper callback for reordering by drag only. getMovementFlags allows dragging in all
 * four directions and no swipe. onMove swaps two entries in the adapter's list and renumbers them
 * all, and clearView redraws every row when the drag ends.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.Collections;
import java.util.List;

/**
 * Lets the photo list be reordered by a long press and drag. Each move swaps the two photos in
 * the adapter's list and gives every photo its new order (1, 2, ...); the rows are redrawn with
 * their new numbers when the drag ends.
 */
public class TouchCallback extends ItemTouchHelper.Callback {

    private final PhotoAdapter adapter;

    public TouchCallback(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        // A long drag arrives as many calls. For example, in a list, dragging the first photo two
        // rows down swaps positions 0 and 1, then 1 and 2.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<PhotoItem> items = adapter.getItems();
        Collections.swap(items, from, to);
        // Every photo is renumbered, not just the two that moved, so after any move the orders run
        // 1 to n.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setOrder(i + 1);
        }
        // Only the move is animated here. The shown numbers are refreshed in clearView.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
