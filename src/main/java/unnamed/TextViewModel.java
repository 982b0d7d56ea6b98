package unnamed;

public class TextViewModel extends ActivityViewModel<ProView> {

	public final ObservableValue<String> primaryText = new ObservableValue<>();
	public final ObservableValue<String> secondaryText = new ObservableValue<>();
	public final ObservableValue<String> tertiaryText = new ObservableValue<>();

	public TextViewModel(AppDataSource data, DispatcherProvider dispatcher) {
		super(data, dispatcher);
	}

	/**
	 * The setters compare by reference, not equals. An equal string in a new instance still
	 * notifies observers, while passing the current instance again does not.
	 */
	public void setTertiaryText(String str) {
		if (str != this.tertiaryText.value) {
			this.tertiaryText.value = str;
			this.tertiaryText.notifyChange();
		}
	}

	public void setSecondaryText(String str) {
		if (str != this.secondaryText.value) {
			this.secondaryText.value = str;
			this.secondaryText.notifyChange();
		}
	}

	public void setPrimaryText(String str) {
		if (str != this.primaryText.value) {
			this.primaryText.value = str;
			this.primaryText.notifyChange();
		}
	}
}
