/*
 * Connects a view's click to a binding. The binding creates one handler per expression with that
 * expression's source id, and onClick forwards the id with the clicked view, so one listener
 * method can serve many expressions.
 */
package unnamed;

import android.view.View;

/**
 * A bound click listener: hands each click to its binding with the source id of the expression.
 */
public class ClickHandler implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // A null listener throws here, at click time, not at construction.
        listener.onClick(sourceId, v);
    }

    public interface Listener {
        void onClick(int sourceId, View v);
    }
}
