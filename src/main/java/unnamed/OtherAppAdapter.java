/*
 * Keeps the caller's list and binds each ShareInfo into a row through the binding's data variable.
 * addItems replaces the contents and redraws every row. Each bind sets a click listener for that
 * row's item.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midelia.photo.pdf.pics2pdf.R;

import java.util.List;

/**
 * The rows of the other apps screen (adapter_other_apps). A tapped row opens the app's page
 * (its appUrl).
 */
public class OtherAppAdapter extends RecyclerView.Adapter<OtherAppAdapter.ViewHolder> {
    public final List<ShareInfo> items;

    public OtherAppAdapter(List<ShareInfo> items) {
        this.items = items;
    }

    /** Shows these apps in place of the earlier ones. */
    public void addItems(List<ShareInfo> apps) {
        // The list is cleared before copying, so apps must not be items itself, or the list ends
        // up empty.
        items.clear();
        items.addAll(apps);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterOtherAppsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_other_apps, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareInfo item = items.get(position);
        holder.binding.setData(item);
        // Applied at once, so the row is filled before it is shown.
        holder.binding.executePendingBindings();
        // The item is captured on each bind, so a recycled row opens its current app's URL. If no
        // installed app can open the URL, startActivity throws ActivityNotFoundException.
        holder.itemView.setOnClickListener(v ->
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.appUrl))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AdapterOtherAppsBinding binding;

        public ViewHolder(AdapterOtherAppsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
