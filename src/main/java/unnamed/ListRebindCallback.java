/*
 * Watches at most one list at a time. watch swaps that list and moves this callback's registration
 * to it. Each of the five change events runs the same action and ignores the positions and counts
 * it is given.
 */
package unnamed;

import androidx.databinding.ObservableList;

/**
 * Lets a binding watch the ObservableList one of its expressions reads: every change of the list
 * runs the binding's given action (mark the expression dirty, request a rebind).
 */
public class ListRebindCallback extends ObservableList.OnListChangedCallback<ObservableList> {
    private final Runnable onChange;
    private ObservableList list;

    public ListRebindCallback(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * Watches list in place of the one watched before (none when list is null).
     */
    public void watch(ObservableList list) {
        // Watching the same list again returns early, so the callback is never registered twice.
        if (this.list == list) {
            return;
        }
        // The old list is detached first, so its later changes no longer trigger a rebind.
        if (this.list != null) {
            this.list.removeOnListChangedCallback(this);
        }
        this.list = list;
        if (list != null) {
            list.addOnListChangedCallback(this);
        }
    }

    @Override
    public void onChanged(ObservableList sender) {
        onChange.run();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        onChange.run();
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        onChange.run();
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        onChange.run();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        onChange.run();
    }
}
