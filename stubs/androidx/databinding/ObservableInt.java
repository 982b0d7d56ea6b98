// Stand-in for androidx.databinding.ObservableInt (the data binding runtime is not served).
package androidx.databinding;

/**
 * An observable int; set() notifies only on a new value.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
