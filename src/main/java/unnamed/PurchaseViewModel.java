/*
 * Exposes the saved PDFs as paged LiveData built from a PdfSearchDataSourceFactory with an empty
 * query. It combines a live purchase flag with the stored one and runs deletions off the main
 * thread. A delete removes files, then records, then replaces pdfList and asks the navigator to
 * refresh.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;

/**
 * The view model of the PDF list (and of the PDF viewer, for the purchase flag): the saved PDFs
 * as a paged list, newest first, the purchase flag, and the actions the list's screen hands on.
 */
public class PurchaseViewModel extends BaseViewModel<PdfListNavigator> {

    private static final String TAG = "PurchaseViewModel";

    /** The settings, where the purchase flag is kept; the same object as dataManager. */
    public final PreferenceHelper preferences;

    /** The list the screen shows; replaced on each reload or search. */
    public LiveData<PagedList<PdfDetails>> pdfList;

    /** The purchase flag as the purchase updates last reported it. */
    private boolean proUser;

    public PurchaseViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.preferences = dataManager;
        this.pdfList = loadPdfList();
    }

    /**
     * A new paged list of all saved PDFs, newest first, ten at a time, loaded on the I/O executor.
     */
    public LiveData<PagedList<PdfDetails>> loadPdfList() {
        // Pages are 10 items with a prefetch distance of 10, and placeholders are on. The list
        // therefore reports its full size, and rows not yet loaded come back as null.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(10).build();
        // The boundary callback is told when the loaded data reaches either end of the list.
        return new LivePagedListBuilder<>(new PdfSearchDataSourceFactory("", dataManager, false), config)
                .setBoundaryCallback(new PdfBoundaryCallback())
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build();
    }

    public boolean isProUser() {
        // True when either the last purchase update said purchased or the stored flag is set. A
        // later false update never clears a stored true.
        return proUser || preferences.isPurchased();
    }

    public void handlePurchaseUpdate(Boolean purchased) {
        // A null argument counts as not purchased.
        proUser = Boolean.TRUE.equals(purchased);
    }

    /** The list's create button. */
    public void onCreatePdfClick() {
        getNavigator().openMainScreen();
    }

    /**
     * Deletes the files and the records of the given PDFs on the I/O scheduler, then reloads the
     * list. A failure is logged and the list stays as it was.
     */
    public void deletePdfList(List<PdfDetails> pdfs) {
        compositeDisposable.add(Observable.fromCallable(() -> {
                    for (PdfDetails pdf : pdfs) {
                        // A null path skips the file step. A file that cannot be deleted is only
                        // logged, and its record is still removed by the next step.
                        if (pdf.path != null && !new File(pdf.path).delete()) {
                            AppLog.log(TAG, "No file to delete at " + pdf.path);
                        }
                    }
                    return pdfs;
                })
                .flatMap(dataManager::deletePdfDetails)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(deleted -> {
                    // The list is rebuilt only on success. Because the old LiveData is not
                    // updated, the screen has to observe the new pdfList after refreshPdfList.
                    pdfList = loadPdfList();
                    getNavigator().refreshPdfList();
                }, error -> AppLog.logError(TAG, error, "deletePdfList")));
    }
}
