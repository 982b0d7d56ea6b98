/*
 * Holds lifecycle listeners and forwards start, stop and destroy events to them, remembering the
 * last event so that a newly added listener is told the current state at once. The set is backed
 * by a WeakHashMap, so a listener that nothing else references drops out without a call to
 * removeListener. Each broadcast loops over the snapshot that CommonUtils.getSnapshot returns.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerSet implements LifecycleSource {
    public final Set<LifecycleCallback> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleCallback, Boolean>());
    public boolean started;
    public boolean destroyed;

    @Override
    public void addListener(LifecycleCallback listener) {
        this.listeners.add(listener);
        // destroyed is checked first because onDestroy never clears started, so a listener added
        // after destroy gets only onDestroy.
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            // A listener added before any start is told onStop.
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleCallback listener) {
        this.listeners.remove(listener);
    }

    public void onDestroy() {
        this.destroyed = true;
        for (LifecycleCallback listener : CommonUtils.getSnapshot(this.listeners)) {
            listener.onDestroy();
        }
    }

    public void onStart() {
        this.started = true;
        for (LifecycleCallback listener : CommonUtils.getSnapshot(this.listeners)) {
            listener.onStart();
        }
    }

    public void onStop() {
        this.started = false;
        for (LifecycleCallback listener : CommonUtils.getSnapshot(this.listeners)) {
            listener.onStop();
        }
    }
}
