/*
 * Spinner listener that copies the text size at the chosen position into the shared one-element
 * array. The dialog can read the latest choice after the spinner closes, and clearing the
 * selection keeps the old value.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.midelia.photo.pdf.pics2pdf.ui.imagemarkup.ImageMarkUpActivity;

/**
 * Keeps the text size picked in the text dialog's spinner in size[0], which the dialog's confirm
 * step reads.
 */
public class TextSizeSelectedListener implements AdapterView.OnItemSelectedListener {

    private final ImageMarkUpActivity activity;
    private final String[] size;

    public TextSizeSelectedListener(ImageMarkUpActivity activity, String[] size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's entries must follow the order of textSizes, or the wrong size is stored.
        size[0] = activity.textSizes[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
