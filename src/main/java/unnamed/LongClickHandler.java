/*
 * Adapts View.OnLongClickListener to a binding callback that takes an int source id. One Listener
 * can then tell many bound views apart by the id fixed at construction.
 */
package unnamed;

import android.view.View;

/**
 * A bound long-click listener: hands each long click to its binding with the expression's source
 * id and consumes it.
 */
public class LongClickHandler implements View.OnLongClickListener {
    public final Listener listener;
    public final int sourceId;

    public LongClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onClick(sourceId, v);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    public interface Listener {
        void onClick(int sourceId, View v);
    }
}
