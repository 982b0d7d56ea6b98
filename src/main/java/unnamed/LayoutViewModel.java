/*
 * The constructor starts three background loads, one per layout type, and each fills its LiveData
 * on the UI thread. Taps from all three adapters go to selectLayout, which stores the choice and
 * re-emits every loaded list so the screen can re-mark it through the markSelectedIn helpers. A
 * delete tap only posts the layout to deleteRequest. The actual delete runs when the screen calls
 * deleteLayout, and both it and onLayoutInserted reload only the custom section.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;

import java.util.List;

/**
 * Tab 0: loads the seeded photo layouts, the seeded photo-and-text layouts and the custom
 * layouts into its three LiveData, keeps the tapped one as the PdfStyle's layout, and deletes
 * custom layouts. LayoutFragment copies each loaded list, with the chosen layout marked, into
 * firstLayouts, secondLayouts or thirdLayouts, which the binding shows.
 */
public class LayoutViewModel extends ActivityViewModel<LayoutView> {

    /**
     * Type keys passed to getLayoutsByType, one for each section.
     */
    public static final String TYPE_FIRST = "photo";
    public static final String TYPE_SECOND = "photo_text";
    public static final String TYPE_THIRD = "dynamic";

    public final ObservableArrayList<Layout> firstLayouts = new ObservableArrayList<>();
    public final ObservableArrayList<Layout> secondLayouts = new ObservableArrayList<>();
    public final ObservableArrayList<Layout> thirdLayouts = new ObservableArrayList<>();

    public final MutableLiveData<List<Layout>> firstLayoutsData = new MutableLiveData<>();
    public final MutableLiveData<List<Layout>> secondLayoutsData = new MutableLiveData<>();
    public final MutableLiveData<List<Layout>> thirdLayoutsData = new MutableLiveData<>();

    /** The custom layout the user asked to delete; the screen confirms before deleteLayout. */
    public final MutableLiveData<Layout> deleteRequest = new MutableLiveData<>();

    public final LayoutAdapter.Listener firstItemListener = this::selectLayout;
    public final LayoutAdapter.Listener secondItemListener = this::selectLayout;
    public final LayoutAdapter.Listener thirdItemListener = this::selectLayout;
    /**
     * A delete tap does not delete anything: it only sets deleteRequest for the screen to confirm.
     */
    public final LayoutAdapter.Listener thirdDeleteListener = deleteRequest::setValue;

    public LayoutViewModel(AppDataSource dataSource, DispatcherProvider dispatcherProvider) {
        super(dataSource, dispatcherProvider);
        loadLayouts(TYPE_FIRST, firstLayoutsData);
        loadLayouts(TYPE_SECOND, secondLayoutsData);
        loadLayouts(TYPE_THIRD, thirdLayoutsData);
    }

    private void loadLayouts(String layoutType, MutableLiveData<List<Layout>> target) {
        // The query runs on the io dispatcher and its result arrives on the ui dispatcher, because
        // LiveData.setValue must be called on the main thread. A failed load is only logged, and
        // the target keeps its previous value.
        disposables.add(dataSource.getLayoutsByType(layoutType)
                .subscribeOn(dispatcherProvider.io())
                .observeOn(dispatcherProvider.ui())
                .subscribe(target::setValue,
                        throwable -> AppLog.error("LayoutViewModel", throwable, "While loading " + layoutType + " layouts")));
    }

    /**
     * Keeps the layout as the PdfStyle's layout, then hands every section its list again so the
     * screen moves the mark to it.
     */
    public void selectLayout(Layout layout) {
        // The choice is stored before republishing, so observers that re-mark the lists read the
        // new layout.
        dataSource.getAppSettings().setLayout(layout);
        republish(firstLayoutsData);
        republish(secondLayoutsData);
        republish(thirdLayoutsData);
    }

    private static void republish(MutableLiveData<List<Layout>> data) {
        // A section that has not loaded yet is skipped, so it is never given a null list.
        if (data.getValue() != null) {
            // Setting the same list again still notifies LiveData observers, and that is what
            // makes the screen redraw the marks.
            data.setValue(data.getValue());
        }
    }

    /**
     * Deletes a custom layout with its rows and columns, then reloads the custom section.
     */
    public void deleteLayout(Layout layout) {
        disposables.add(dataSource.deleteLayout(layout)
                .subscribeOn(dispatcherProvider.io())
                .observeOn(dispatcherProvider.ui())
                .subscribe(deleted -> loadLayouts(TYPE_THIRD, thirdLayoutsData),
                        throwable -> AppLog.error("LayoutViewModel", throwable, "While deleting a layout")));
    }

    /**
     * Called when a created layout has been saved: reloads the custom section.
     */
    public void onLayoutInserted(Boolean result) {
        // The result is ignored, and the custom section is reloaded either way.
        loadLayouts(TYPE_THIRD, thirdLayoutsData);
    }

    public static void markSelectedInFirst(Layout selected, Layout layout) {
        markSelected(selected, layout);
    }

    public static void markSelectedInSecond(Layout selected, Layout layout) {
        markSelected(selected, layout);
    }

    public static void markSelectedInThird(Layout selected, Layout layout) {
        markSelected(selected, layout);
    }

    /**
     * Marks the layout when it is the selected one: the same stored id, or, while either has no
     * id, the same name.
     */
    private static void markSelected(Layout selected, Layout layout) {
        // Ids decide whenever both are set. Ids 5 and 5 mark the layout, while 5 and 7 do not,
        // even if the names match. When either id is null, names "Grid" and "Grid" mark it, and a
        // null selected name never does.
        if (selected.layoutId != null && layout.layoutId != null) {
            layout.setSelected(selected.layoutId.equals(layout.layoutId));
        } else {
            layout.setSelected(selected.layoutName != null && selected.layoutName.equals(layout.layoutName));
        }
    }

    public void openCreateLayout() {
        getNavigator().openCreateLayout();
    }

    public void shareApp() {
        getNavigator().shareApp();
    }

    public void rateApp() {
        getNavigator().rateApp();
    }

    public void openSettings() {
        getNavigator().openSettings();
    }
}
