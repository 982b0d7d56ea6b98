/*
 * Presenter that sends selected images, or an empty state, to its attached view and finishes
 * selection with a result. It also creates an image cache lazily. The view field comes from
 * BasePresenter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.esafirm.imagepicker.features.common.BaseConfig;

import java.util.List;

public class ImagePickerPresenter extends BasePresenter<ImagePickerView> {
    public ImageCache cache;
    public ImagePickerCallback callback;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImagePickerPresenter(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public ImageCache getCache() {
        // Built on first request and reused by later calls.
        if (this.cache == null) {
            this.cache = new ImageCache();
        }
        return this.cache;
    }

    public void onImagesSelected(BaseConfig config, List list) {
        // The list is shown only when AppLog.shouldReturn approves the config; otherwise the empty
        // state appears whatever the list holds.
        if (AppLog.shouldReturn(config, true)) {
            this.view.showImages(list);
        } else {
            this.view.showEmptyState();
        }
    }

    public void finishSelection() {
        this.view.finishWithResult(true);
    }

    public void runIfAttached(Runnable action) {
        // With no view attached the action is dropped, not queued.
        if (isViewAttached()) {
            action.run();
        }
    }
}
