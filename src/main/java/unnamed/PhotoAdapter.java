/*
 * RecyclerView adapter that draws each PhotoItem from the list it was given: a thumbnail decoded
 * from its file path, its order number and a highlight when selected. A row tap flips the item's
 * selected flag in place, then either the SelectionListener refreshes or only that row is redrawn.
 * The edit button passes the item's path to the ItemListener. The list is shared with the caller,
 * so whoever changes it must notify the adapter afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.List;

/**
 * The photo tab's list (DaggerAppComponent's ImageListAdapter): a row per photo with its order
 * and an edit button. Tapping a row selects or unselects it.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    /** Thumbnails are decoded at about this many pixels on their longer side. */
    private static final int THUMBNAIL_SIZE = 400;

    /**
     * May be null, in which case getItemCount reports zero.
     */
    private List<PhotoItem> items;
    /**
     * Can be replaced after construction; while it is null, the edit button does nothing.
     */
    private ItemListener<PhotoItem> listener;
    private final SelectionListener selectionListener;

    public PhotoAdapter(List<PhotoItem> items, ItemListener<PhotoItem> listener, SelectionListener selectionListener) {
        this.items = items;
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    public List<PhotoItem> getItems() {
        return items;
    }

    /** Shows this list; it is read, not copied, so changes to it show after a notify. */
    public void setItems(List<PhotoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(ItemListener<PhotoItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterUploadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_upload, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoItem item = items.get(position);
        AdapterUploadBinding binding = holder.binding;
        // The file is read and decoded each time the row is bound, on the thread that binds rows.
        binding.photoImage.setImageBitmap(decodeThumbnail(item.filePath));
        binding.orderText.setText(String.valueOf(item.order));
        binding.rootLayout.setBackgroundColor(item.isSelected()
                ? ContextCompat.getColor(binding.rootLayout.getContext(), R.color.colorAccent) : Color.TRANSPARENT);
        // The position is read at tap time rather than captured at bind time, because rows can
        // move after binding. toggleSelection ignores NO_POSITION.
        binding.rootLayout.setOnClickListener(v -> toggleSelection(holder.getAdapterPosition()));
        binding.btnEdit.setOnClickListener(v -> {
            if (listener != null) {
                // Uses the item captured when this row was bound, not a fresh lookup by position.
                listener.showPhotoEditDialog(item.filePath, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void toggleSelection(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PhotoItem item = items.get(position);
        item.selected = !item.selected;
        // Selecting leaves the redraw to the SelectionListener's refreshCheckedItems, while
        // unselecting redraws only this row here.
        if (item.selected) {
            selectionListener.refreshCheckedItems();
        } else {
            notifyItemChanged(position);
        }
    }

    /** The picture scaled down by a power of two to about THUMBNAIL_SIZE, or null if unreadable. */
    private static Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels. For a missing or
        // unreadable file both sizes stay -1, so the loop keeps sample at 1 and the second decode
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles while halving once more still leaves the longer side at least THUMBNAIL_SIZE. A
        // 4000x3000 photo goes to 2, 4, then 8, and stops because 4000/16 is 250, so it decodes at
        // about 500x375.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterUploadBinding binding;

        public ViewHolder(AdapterUploadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
