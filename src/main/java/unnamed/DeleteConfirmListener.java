/*
 * onConfirm turns the adapter's selected positions into the PdfDetails at those positions in the
 * current paged list. It then ends the action mode and passes the collected list to deletePdfList.
 */
package unnamed;

import androidx.paging.PagedList;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.ui.pdflist.PdfListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the PDFs selected in the list once the user confirms: the action mode ends and the view
 * model removes their files and records, then reloads the list. Cancelling keeps the selection.
 */
public class DeleteConfirmListener implements ConfirmDialogListener {

    private final PdfListActivity activity;

    public DeleteConfirmListener(PdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PdfListAdapter adapter = activity.adapter;
        PagedList<PdfDetails> list = adapter.getCurrentList();
        List<PdfDetails> selected = new ArrayList<>();
        // selectedItems is walked by index, and keyAt gives each selected position.
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            int position = adapter.selectedItems.keyAt(i);
            // A null list, a position at or past its end, or a null entry is skipped. For example,
            // position 7 in a 5-item list adds nothing.
            PdfDetails item = list != null && position < list.size() ? list.get(position) : null;
            if (item != null) {
                selected.add(item);
            }
        }
        // The selection is copied into selected before the action mode is finished.
        if (activity.actionMode != null) {
            activity.actionMode.finish();
        }
        activity.getViewModel().deletePdfList(selected);
    }

    @Override
    public void onCancel() {
    }
}
