/*
 * Holds no state: each method forwards one bound control's call unchanged to the
 * ImageMarkUpContract navigator, so the mark-up logic lives in the activity.
 */
package unnamed;

import android.view.View;

/**
 * The mark-up screen's view model (DaggerAppComponent's ImageMarkUpViewModel): the controls bound
 * in content_image_markup call it, and it hands each request to the activity.
 */
public class MarkupViewModel extends ActivityViewModel<ImageMarkUpContract> {

    /**
     * Takes no activity; the navigator comes from the base class once an activity is attached.
     */
    public MarkupViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void undo() {
        getNavigator().undo();
    }

    public void redo() {
        getNavigator().redo();
    }

    public void showTextDialog() {
        getNavigator().showTextDialog();
    }

    public void showColorPicker() {
        getNavigator().showColorPicker();
    }

    public void selectRectangleTool() {
        getNavigator().selectRectangleTool();
    }

    public void selectPenTool() {
        getNavigator().selectPenTool();
    }

    public void selectArrowTool() {
        getNavigator().selectArrowTool();
    }

    public void selectCropTool() {
        getNavigator().selectCropTool();
    }

    public void selectHighlightTool() {
        getNavigator().selectHighlightTool();
    }

    public void rotateImage() {
        getNavigator().rotateImage();
    }

    public void onSizeClick(View view) {
        // This is the only call with an argument, and the clicked view is passed on as given.
        getNavigator().onSizeClick(view);
    }
}
