/*
 * Writes the page size spinner's choice into the shared PdfStyle, which it reaches through the
 * fragment's presenter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listens to the page size spinner: its position (0 small, 1 medium, 2 large) becomes the style's
 * fileSize.
 */
public class PageSizeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PdfFragment fragment;

    public PageSizeSelectedListener(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is stored with no range check, so a fourth spinner entry would store 3;
        // onNothingSelected leaves fileSize unchanged.
        fragment.presenter.layoutRepo.getAppSettings().fileSize = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
