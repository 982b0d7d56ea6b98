/*
 * Keeps the photos as the current style's pictures and publishes every change as a fresh list.
 * publish sets the list on itemsLiveData and asks the navigator to refresh. The add, delete and
 * refresh calls each build a new list rather than edit the pictures in place. attachView replaces
 * the stream, so the view must observe getItemsLiveData after attaching.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo tab's view model. The photos live in the current PdfStyle's pictures list, in page
 * order, where the wizard's check and the PDF engine read them; PhotoAdapter shows that same list.
 * Each change is posted as a new list to the items stream, whose observer refills the pictures.
 */
public class UploadViewModel extends ActivityViewModel<PhotoPickerListener> {

    public final Context context;
    private MutableLiveData<List<PhotoItem>> itemsLiveData = new MutableLiveData<>();

    public UploadViewModel(Context context, AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // The application context is kept so the view model holds no activity. It is used here
        // only for strings.
        this.context = context.getApplicationContext();
    }

    /**
     * Each new view gets a new items stream, so a view made again later is not refilled with an
     * older list than the one it shows.
     */
    @Override
    public void attachView(PhotoPickerListener view) {
        super.attachView(view);
        itemsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<PhotoItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    /** The current PdfStyle's photos, made empty if it has none yet. */
    public List<PhotoItem> getPictures() {
        PdfStyle style = repository.getAppSettings();
        // A style with no list gets an empty one stored on it, so later calls return that same
        // list object.
        if (style.pictures == null) {
            style.pictures = new ArrayList<>();
        }
        return style.pictures;
    }

    /** Adds the photos after the current ones. */
    public void addPictures(List<PhotoItem> items) {
        // Copied first so the published list is separate from the style's list.
        List<PhotoItem> all = new ArrayList<>(getPictures());
        all.addAll(items);
        publish(all);
    }

    /** Removes the selected photos and their files, and numbers the rest 1, 2, ... again. */
    public void deleteItems() {
        List<PhotoItem> kept = new ArrayList<>();
        for (PhotoItem item : getPictures()) {
            if (item.isSelected()) {
                // The photo leaves the list whether or not the file delete succeeds.
                new File(item.filePath).delete();
            } else {
                kept.add(item);
            }
        }
        // For example, with orders 1, 2 and 3 and the second photo deleted, the kept photos become
        // 1 and 2.
        for (int i = 0; i < kept.size(); i++) {
            kept.get(i).setOrder(i + 1);
        }
        publish(kept);
    }

    /** Shows the photos again after one was edited in place. */
    public void refreshAdapter(Context context) {
        // The copy gives observers a new list value even though its contents are unchanged.
        publish(new ArrayList<>(getPictures()));
    }

    private void publish(List<PhotoItem> items) {
        // setValue has to run on the main thread. With no navigator attached, the list is still
        // published.
        itemsLiveData.setValue(items);
        if (getNavigator() != null) {
            getNavigator().refreshAdapter();
        }
    }

    public void onGalleryClick() {
        getNavigator().requestStoragePermissionAndPick();
    }

    public void onCameraClick() {
        getNavigator().checkCameraPermissionAndCapture();
    }

    public void onScanClick() {
        getNavigator().cropCapturedPhoto();
    }

    /** Asks before deleting, or says to select photos first when none is selected. */
    public void onDeleteClick() {
        // Stops at the first selected photo. For example, one selected photo out of five is enough
        // to ask for confirmation.
        for (PhotoItem item : getPictures()) {
            if (item.isSelected()) {
                getNavigator().showDeleteConfirm();
                return;
            }
        }
        getNavigator().showAlert(context.getString(R.string.upload_select_to_delete));
    }
}
