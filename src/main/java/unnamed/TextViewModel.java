/*
 * View model for a ProView screen that holds three observable strings for data binding. Each
 * setter stores its string and calls notifyChange only when the new value is a different reference
 * from the current one.
 */
package unnamed;

import androidx.databinding.ObservableField;

public class TextViewModel extends ActivityViewModel<ProView> {

	public final ObservableField<String> primaryText = new ObservableField<>();
	public final ObservableField<String> secondaryText = new ObservableField<>();
	public final ObservableField<String> tertiaryText = new ObservableField<>();
	/** The stored settings; the Pro screen sets the purchase flag here. */
	public final PreferenceHelper preferences;

	public TextViewModel(AppDataSource data, DispatcherProvider dispatcher) {
		super(data, dispatcher);
		this.preferences = data;
	}

	public void setTertiaryText(String str) {
		// != compares references, so an equal but distinct String still counts as a change.
		if (str != this.tertiaryText.get()) {
			this.tertiaryText.set(str);
			this.tertiaryText.notifyChange();
		}
	}

	public void setSecondaryText(String str) {
		if (str != this.secondaryText.get()) {
			this.secondaryText.set(str);
			this.secondaryText.notifyChange();
		}
	}

	public void setPrimaryText(String str) {
		if (str != this.primaryText.get()) {
			this.primaryText.set(str);
			this.primaryText.notifyChange();
		}
	}
}
