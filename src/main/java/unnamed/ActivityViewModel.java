/*
 * Base view model that keeps the data source, the scheduler provider and a CompositeDisposable for
 * its subclasses, plus a navigator that the screen sets after creation. All subscriptions added
 * through compositeDisposable or disposables end together in onCleared, when the ViewModel is
 * discarded. The navigator is not cleared there, so it keeps pointing at the last screen set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The base of the app's view models: an androidx ViewModel holding the data manager, the
 * scheduler provider, the subscriptions to dispose when it is cleared, and its navigator (the
 * screen it drives). The screens reach these members under several names; each group names one
 * object.
 *
 * @param <N> the navigator (view) type
 */
public abstract class ActivityViewModel<N> extends ViewModel {

    /** The data manager. dataSource, repository and layoutRepo are the same object. */
    public final AppDataSource dataManager;
    public final AppDataSource dataSource;
    public final AppDataSource repository;
    public final AppDataSource layoutRepo;

    /** The scheduler provider; dispatcherProvider is the same object. */
    public final DispatcherProvider schedulerProvider;
    public final DispatcherProvider dispatcherProvider;

    /** Disposed in onCleared; disposables is the same object. */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;

    /**
     * This is null until setNavigator, attachView or setActivity is called, so getNavigator
     * returns null before then.
     */
    private N navigator;

    public ActivityViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.dataSource = dataManager;
        this.repository = dataManager;
        this.layoutRepo = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = schedulerProvider;
    }

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }

    /** Same as setNavigator. */
    public void attachView(N view) {
        setNavigator(view);
    }

    /** Same as setNavigator. */
    public void setActivity(N activity) {
        setNavigator(activity);
    }

    @Override
    protected void onCleared() {
        // Once disposed, a CompositeDisposable disposes anything added later straight away, so
        // subscriptions made after clearing do not run on.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
