/*
 * Holds the language screen's state. On construction it takes the saved code as the current pick
 * and loads the language list on the io scheduler, then sets it on languagesLiveData on the ui
 * scheduler. The subscription is kept in compositeDisposable. The adapter's listener only changes
 * selectedCode; nothing is stored until saveLanguage runs.
 */
package unnamed;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.midelia.photo.pdf.pics2pdf.ui.language.LanguageActivity;

import java.util.List;

/**
 * The language screen's model: the languages of language.json and the code picked from them,
 * which starts as the saved one.
 */
public class LanguageViewModel extends ActivityViewModel<LanguageActivity> {
    private static final String TAG = "LanguageViewModel";

    /** The listed languages; the screen's binding hands them to the list's adapter. */
    public final ObservableArrayList<LanguageItem> languages = new ObservableArrayList<>();
    public final MutableLiveData<List<LanguageItem>> languagesLiveData = new MutableLiveData<>();
    public String selectedCode;
    public final LanguageAdapter.LanguageListener languageListener = item -> selectedCode = item.code;

    public LanguageViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        selectedCode = dataManager.getLanguageCode();
        // A failed load is only logged, and languagesLiveData then holds no value.
        compositeDisposable.add(dataManager.seedLanguages()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(languagesLiveData::setValue, error -> AppLog.error(TAG, error, "seedLanguages")));
    }

    /** Saves the picked language; the app shows in it from its next start. */
    public void saveLanguage() {
        // Stores whatever selectedCode holds, which is the code read at construction if no row was
        // tapped, null included.
        dataManager.setLanguageCode(selectedCode);
    }
}
