/*
 * Builds one preview page at runtime from a layout's rows and columns. newInstance stores the
 * layout, this page's photos, the page number and the slot counts directly in fields.
 * onViewCreated then asks the view model for the rows and each row's columns, adding one
 * horizontal LinearLayout per row and one weighted cell per column. Image columns take photos from
 * images in order, while text columns take descriptions from the view model's full picture list by
 * an index counted across pages.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the preview: the layout's rows, each an equal share of the page, with the page's
 * photos in the image columns (a titled one under its name) and the photos' descriptions in the
 * text columns, counted as GeneratePdfAsync counts them.
 */
public class LayoutPageFragment extends BaseFragment<FragmentDetailPageBinding, ProfileViewModel> {

    /**
     * onViewCreated calls into it whenever layout is set, so it has to be assigned before the view
     * is created.
     */
    public ProfileViewModel viewModel;
    public Layout layout;
    /** The photos of this page, in the order the image columns take them. */
    public List<PhotoItem> images = new ArrayList<>();
    public int page;
    public int imageSlots;
    public int textSlots;

    public static LayoutPageFragment newInstance(Layout layout, ArrayList<PhotoItem> images, int page,
            int imageSlots, int textSlots) {
        LayoutPageFragment fragment = new LayoutPageFragment();
        fragment.layout = layout;
        fragment.images = images;
        fragment.page = page;
        fragment.imageSlots = imageSlots;
        fragment.textSlots = textSlots;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_page;
    }

    @Override
    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // With no layout the page stays empty apart from the bound view model.
        if (layout == null) {
            return;
        }
        // This is the full picture list, not this page's photos; text columns index into it across
        // pages.
        List<PhotoItem> descriptions = viewModel.getExistingPictures();
        int imageIndex = 0;
        int textIndex = 0;
        for (LayoutRow row : viewModel.getRows(layout)) {
            LinearLayout rowView = new LinearLayout(requireContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            // Height 0 with weight 1 gives each row an equal share of the page's height; for
            // example, three rows take a third each.
            binding.pageContainer.addView(rowView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            for (LayoutColumn column : viewModel.getColumns(row)) {
                LinearLayout cell = new LinearLayout(requireContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                // Width 0 with weight 1 splits the row evenly between its columns; for example,
                // two columns take half each.
                rowView.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                // Column types other than 1 and 2 leave an empty cell that still takes its share
                // of the row.
                if (column.colType == 1) {
                    PhotoItem image = imageIndex < images.size() ? images.get(imageIndex) : null;
                    // The index advances even when no photo is left, so every image column past
                    // the end of images stays an empty cell.
                    imageIndex++;
                    if (image == null) {
                        continue;
                    }
                    if (column.title) {
                        cell.addView(newText(image.name));
                    }
                    ImageView imageView = new ImageView(requireContext());
                    // The photo is decoded with its stored orientation applied and then scaled to
                    // fit within 600 by 600.
                    Bitmap bitmap = ImageUtils.scaleToFit(ImageUtils.decodeRotatedBitmap(image.filePath, image.orientation), 600, 600);
                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    cell.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
                } else if (column.colType == 2) {
                    // The engine's count: the k-th text column of page p shows the description of
                    // photo textSlots * p + k.
                    int index = textSlots * page + textIndex;
                    textIndex++;
                    // For example, with textSlots 2 on page 3, the two text columns read
                    // descriptions 6 and 7; an index past the end of the list leaves the cell
                    // empty.
                    if (index < descriptions.size()) {
                        cell.addView(newText(descriptions.get(index).description));
                    }
                }
            }
        }
    }

    private TextView newText(String text) {
        // Black, horizontally centred label, used for photo names above images and for
        // descriptions.
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }
}
