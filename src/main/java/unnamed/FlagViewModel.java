/*
 * View model holding an observable loading flag, false at start, on top of the shared
 * ActivityViewModel wiring.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;

public class FlagViewModel extends ActivityViewModel<ItemModel> {

    public final ObservableBoolean loading = new ObservableBoolean(false);

    public FlagViewModel(AppDataSource dataSource, DispatcherProvider dispatcherProvider) {

        super(dataSource, dispatcherProvider);
    }

}
