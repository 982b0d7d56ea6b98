/*
 * Adds nothing to ClickHandler; clicks still reach the listener with the source id given here.
 */
package unnamed;

/**
 * The same bound click listener under the name AdapterDocumentBinding uses.
 */
public class CallbackClickListener extends ClickHandler {

    public CallbackClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends ClickHandler.Listener {
    }
}
