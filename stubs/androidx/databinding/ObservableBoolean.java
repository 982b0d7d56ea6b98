// Stand-in for androidx.databinding.ObservableBoolean (the data binding runtime is not served).
package androidx.databinding;

/**
 * An observable boolean; set() notifies only on a new value.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
