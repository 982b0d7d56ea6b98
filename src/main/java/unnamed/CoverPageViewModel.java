/*
 * Holds the cover page editor's values as LiveData for the templates to bind. Each edit is written
 * through to the settings object from repository.getAppSettings() before it is published. The
 * navigator set by attach is the CoverPageContract that CoverTitleBinding reaches through
 * getNavigator when an image is tapped.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The cover page editor's view model. CoverPageFragment fills its values from the current
 * PdfStyle; each edit goes back to the style: the full-page image (coverImage), the small image
 * (authorImage) and the other image (logoImage) under the same names, and title, subtitle, author
 * and description as docTitle, docSubTitle, authorName and logoTitle.
 */
public class CoverPageViewModel extends ActivityViewModel<CoverPageContract> {
    public final MutableLiveData<Integer> color = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public final MutableLiveData<String> templateName = new MutableLiveData<>();
    public final MutableLiveData<String> coverImage = new MutableLiveData<>();
    public final MutableLiveData<String> authorImage = new MutableLiveData<>();
    public final MutableLiveData<String> logoImage = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> author = new MutableLiveData<>();
    public final MutableLiveData<String> description = new MutableLiveData<>();

    public CoverPageViewModel(AppDataSource appDataSource, DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);
    }

    /** Black or white, whichever reads better on color. */
    public static int getContrastColor(int color) {
        // Delegates to GeneratePdfAsync.contrastColor, so the editor and the generated PDF pick
        // the same text colour.
        return GeneratePdfAsync.contrastColor(color);
    }

    public void attach(CoverPageContract contract) {
        // Without this, image taps in the templates find no navigator and do nothing.
        setNavigator(contract);
    }

    public void setCoverImage(String path) {
        // The settings object is written first, so an observer woken by setValue already finds the
        // new path there. setValue must run on the main thread.
        repository.getAppSettings().coverImage = path;
        coverImage.setValue(path);
    }

    public void setAuthorImage(String path) {
        repository.getAppSettings().authorImage = path;
        authorImage.setValue(path);
    }

    public void setLogoImage(String path) {
        repository.getAppSettings().logoImage = path;
        logoImage.setValue(path);
    }

    public void onTitleChanged(CharSequence text) {
        // Stored as a String copy, because the incoming CharSequence can be a mutable editor text.
        repository.getAppSettings().docTitle = text.toString();
        title.setValue(text.toString());
    }

    public void onSubtitleChanged(CharSequence text) {
        repository.getAppSettings().docSubTitle = text.toString();
        subtitle.setValue(text.toString());
    }

    public void onAuthorChanged(CharSequence text) {
        repository.getAppSettings().authorName = text.toString();
        author.setValue(text.toString());
    }

    public void onDescriptionChanged(CharSequence text) {
        repository.getAppSettings().logoTitle = text.toString();
        description.setValue(text.toString());
    }
}
