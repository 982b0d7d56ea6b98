/*
 * Spinner listener that parses the chosen entry as an integer and stores it as imageQuality in the
 * fragment presenter's current settings. Clearing the selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Listens to the image quality spinner: the chosen entry of qualities (50 to 100) becomes the
 * style's image quality.
 */
public class QualitySelectedListener implements AdapterView.OnItemSelectedListener {
    public final PdfFragment fragment;
    public final List<String> qualities;

    public QualitySelectedListener(PdfFragment fragment, List<String> qualities) {
        this.fragment = fragment;
        this.qualities = qualities;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Throws NumberFormatException if an entry is not a plain integer string.
        fragment.presenter.layoutRepo.getAppSettings().imageQuality = Integer.parseInt(qualities.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
