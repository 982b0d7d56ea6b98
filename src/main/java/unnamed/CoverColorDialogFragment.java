/*
 * Builds a grid of colour swatches in code from a string-array resource and hands the tapped
 * colour to a listener before dismissing itself. Each swatch is a square TextView filled with
 * Color.parseColor of its entry. The entry that matches color, ignoring case, shows a marker text.
 * listener has to be set before a swatch is tapped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.midelia.photo.pdf.pics2pdf.R;

import dagger.android.support.AndroidSupportInjection;

/**
 * A colour picker dialog (fragment_cover_color): one swatch per colour of R.array.cover_colors,
 * the one equal to color marked. A tap hands the colour ("#RRGGBB") to listener and closes the
 * dialog. Tab 1 uses it for the cover colour, ImageMarkUpActivity for the stroke colour.
 */
public class CoverColorDialogFragment extends DialogFragment {

    public ColorPickerListener listener;
    /** The colour the dialog opens on. */
    public String color;
    public TopicViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the fragment
        // goes on with its lifecycle.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentCoverColorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cover_color, container, false);
        // Converts 48 dp and 4 dp to pixels, truncated. At density 2.0 that gives 96 px squares
        // with 8 px margins; at 1.5 it gives 72 and 6.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (String swatchColor : getResources().getStringArray(R.array.cover_colors)) {
            TextView swatch = new TextView(requireContext());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            // An entry that Color.parseColor cannot read throws IllegalArgumentException here.
            swatch.setBackgroundColor(Color.parseColor(swatchColor));
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setContentDescription(swatchColor);
            // A null color matches no entry, so no swatch is marked.
            if (swatchColor.equalsIgnoreCase(color)) {
                swatch.setText("\u2713");
            }
            swatch.setOnClickListener(v -> {
                // Passes the array string exactly as written, not a normalised form.
                listener.setStrokeColor(swatchColor);
                dismiss();
            });
            binding.colorGrid.addView(swatch);
        }
        return binding.getRoot();
    }
}
