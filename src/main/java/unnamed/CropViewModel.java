/*
 * Adds nothing to ActivityViewModel: the data manager and dispatcher provider pass straight
 * through, and the type argument ties it to SmartCropActivity.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.ui.smartcropper.SmartCropActivity;

/**
 * The smart crop screen's view model (DaggerAppComponent's SmartCropViewModel). The screen does
 * its work itself; the view model holds it as its view.
 */
public class CropViewModel extends ActivityViewModel<SmartCropActivity> {

    public CropViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
