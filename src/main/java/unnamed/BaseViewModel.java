/*
 * Adds nothing of its own: it forwards the data manager and schedulers to ActivityViewModel, so
 * either base type fits the same screen code.
 */
package unnamed;

/**
 * The name some screens give the base view model: an ActivityViewModel, so a screen whose
 * getViewModel() returns it still fits BaseNativeAdActivity and BaseFragment.
 *
 * @param <N> the navigator (view) type
 */
public abstract class BaseViewModel<N> extends ActivityViewModel<N> {

    public BaseViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
