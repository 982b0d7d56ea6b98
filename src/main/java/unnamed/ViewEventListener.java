/*
 * Listener that receives a view with an event and returns a boolean.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    boolean handleViewEvent(View v, ViewEvent event);

    abstract class ViewEvent {
    }
}
