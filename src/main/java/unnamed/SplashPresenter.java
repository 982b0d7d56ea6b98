/*
 * Runs the two seeding steps in sequence on the I/O scheduler and delivers results on the UI
 * scheduler, logging each emitted value. It navigates exactly once, either when the chain
 * completes or when it fails.
 */
package unnamed;

/**
 * Prepares the first run and moves the entry screen on: the layout and document tables are filled
 * from their assets while empty, then the PDF list opens. A seeding error is logged and the list
 * opens all the same.
 */
public class SplashPresenter extends BaseViewModel<SplashView> {

    private static final String TAG = "SplashPresenter";

    public SplashPresenter(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public void loadNextScreen() {
        // concatWith starts document seeding only after layout seeding completes. An error in the
        // layout step skips the document step and goes straight to the error handler.
        compositeDisposable.add(dataManager.seedLayoutData()
                .concatWith(dataManager.seedDocumentData())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(seeded -> AppLog.log(TAG, "Seeded: " + seeded),
                        error -> {
                            AppLog.logError(TAG, error, "Seeding failed");
                            getNavigator().navigateToPdfList();
                        },
                        () -> getNavigator().navigateToPdfList()));
    }
}
