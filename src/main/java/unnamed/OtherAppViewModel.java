/*
 * Loading starts in the constructor. seedOtherApps runs on the io dispatcher, and its list is
 * delivered to appsLiveData on the ui dispatcher, the main thread that LiveData.setValue requires.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.ui.otherapp.OtherAppActivity;

import java.util.List;

/**
 * The other apps screen's model: the apps of other_app.json.
 */
public class OtherAppViewModel extends ActivityViewModel<OtherAppActivity> {
    private static final String TAG = "OtherAppViewModel";

    /** The listed apps; the screen's binding hands them to the list's adapter. */
    public final ObservableArrayList<ShareInfo> apps = new ObservableArrayList<>();
    public final MutableLiveData<List<ShareInfo>> appsLiveData = new MutableLiveData<>();

    public OtherAppViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // A failure is only logged under TAG, and appsLiveData then stays unset.
        compositeDisposable.add(dataManager.seedOtherApps()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(appsLiveData::setValue, error -> AppLog.error(TAG, error, "seedOtherApps")));
    }
}
