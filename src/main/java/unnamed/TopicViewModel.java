/*
 * View model that adds nothing to ActivityViewModel. It only passes the data source and the
 * scheduler provider to the base class.
 */
package unnamed;

/**
 * The view model DaggerAppComponent gives CoverColorDialogFragment. The dialog needs nothing of
 * it beyond the base: its colours are a resource array.
 */
public class TopicViewModel extends ActivityViewModel<Object> {

    public TopicViewModel(AppDataSource dataManager, DispatcherProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
