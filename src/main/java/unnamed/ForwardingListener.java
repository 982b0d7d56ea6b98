/*
 * Passes each state change it receives to the tracker's updateState.
 */
package unnamed;

public final class ForwardingListener implements StateTracker.Listener {
    public final StateTracker mListener;

    public ForwardingListener(StateTracker tracker) {
        mListener = tracker;
    }
    @Override
    public final void onStateChanged(boolean state) {
        mListener.updateState(state);
    }
}
