/*
 * Logs one event when run. It builds the event from the stored name and bundle, a fixed "_err"
 * origin, the "auto" argument and the current wall-clock time, then passes it to the owner's
 * engine.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaw;

public final class EventLogRunnable implements Runnable {
    public final String eventName;
    public final Bundle params;
    public final String origin;
    public final MeasurementService outer;

    public EventLogRunnable(MeasurementService owner, String eventName, Bundle bundle) {
        this.outer = owner;
        this.eventName = eventName;
        // The origin is fixed and does not come from any constructor argument.
        this.origin = "_err";
        this.params = bundle;
    }

    @Override
    public final void run() {
        MeasurementUtils utils = this.outer.engine.getUtils();
        String name = this.eventName;
        String eventOrigin = this.origin;
        Bundle bundle = this.params;
        // The clock is only cast and null-checked; the timestamp itself comes from
        // System.currentTimeMillis().
        if (((DefaultClock) this.outer.engine.getClock()) != null) {
            zzaw event = utils.createEvent(name, eventOrigin, bundle, "auto", System.currentTimeMillis(), false, true);
            MeasurementEngine engine = this.outer.engine;
            AppLog.checkNotNull(event);
            // The engine receives the built event together with the original event name.
            engine.logEvent(event, this.eventName);
            return;
        }
        throw null;
    }
}
