package unnamed;

import android.os.Bundle;

/**
 * A {@link vg1} that passes on events from the configured set, wrapped in a bundle.
 */
public final class AnalyticsEventForwarder implements vg1 {
    private static final String EVENT_TEXT = "events";

    public final b12 config;

    public AnalyticsEventForwarder(b12 config) {
        this.config = config;
    }

    @Override
    public final void a(String origin, String event, Bundle bundle,
                              long timestampMillis) {
        // Events not in config.a are dropped; origin, bundle and timestamp are not forwarded.
        if (!config.a.contains(event)) {
            return;
        }

        Bundle eventBundle = new Bundle();
        // The new bundle holds only the converted event under "events"; config.b must be an o22,
        // or the cast throws.
        eventBundle.putString(EVENT_TEXT, z02.a(event));
        ((o22) config.b).a(
                2, eventBundle);
    }
}
