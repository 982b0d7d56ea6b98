package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class PreferenceViewModel extends ActivityViewModel<SettingView> {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /** The app's version, shown in the settings. */
    public final ObservableField<String> versionName = new ObservableField<>();

    public PreferenceViewModel( AppDataSource appDataSource,  DispatcherProvider dispatcherProvider) {
        super(appDataSource, dispatcherProvider);

        // Read once here; later changes to the data source do not update enabled.
        this.enabled.set(dataSource.isEnabled());
    }

    public void setEnabled(boolean newValue) {
        // Writes to the data source and to the enabled field, so a bound view shows the new value.
        dataSource.setEnabled(newValue);
        enabled.set(newValue);
    }
}
