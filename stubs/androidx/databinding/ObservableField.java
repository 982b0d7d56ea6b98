// Stand-in for androidx.databinding.ObservableField (the data binding runtime is not served).
package androidx.databinding;

/**
 * Holds one value and notifies its callbacks when set() stores another object.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /**
     * Compares by reference: only another object notifies.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
