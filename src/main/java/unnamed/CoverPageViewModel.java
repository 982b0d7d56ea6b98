package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The cover page editor's view model. CoverPageFragment fills its values from the current
 * PdfStyle; each edit goes back to the style: the full-page image (pdfPath) is coverImage, the
 * small image (imagePath) authorImage, the other image (otherPath) logoImage, and title, subtitle,
 * author and description are docTitle, docSubTitle, authorName and logoTitle.
 */
public class CoverPageViewModel extends ActivityViewModel<CoverPageContract> {
    public final MutableLiveData<Integer> color = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public final MutableLiveData<String> templateName = new MutableLiveData<>();
    public final MutableLiveData<String> pdfPath = new MutableLiveData<>();
    public final MutableLiveData<String> imagePath = new MutableLiveData<>();
    public final MutableLiveData<String> otherPath = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> author = new MutableLiveData<>();
    public final MutableLiveData<String> description = new MutableLiveData<>();

    public CoverPageViewModel(AppDataSource appDataSource, DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);
    }

    /** Black or white, whichever reads better on color. */
    public static int getContrastColor(int color) {
        return GeneratePdfAsync.contrastColor(color);
    }

    public void attach(CoverPageContract contract) {
        setNavigator(contract);
    }

    public void setPdfPath(String path) {
        repository.getAppSettings().coverImage = path;
        pdfPath.setValue(path);
    }

    public void setImagePath(String path) {
        repository.getAppSettings().authorImage = path;
        imagePath.setValue(path);
    }

    public void setOtherPath(String path) {
        repository.getAppSettings().logoImage = path;
        otherPath.setValue(path);
    }

    public void onTitleChanged(CharSequence text) {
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
