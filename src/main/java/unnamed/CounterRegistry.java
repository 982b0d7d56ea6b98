/*
 * Map of named counters; the synchronized addCounter registers a name, or resets an existing one,
 * at 0.0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CounterRegistry {
    public final Map<String, Double> counters = new HashMap<>();

    public final synchronized void addCounter(String name) {
        counters.put(name, 0.0);
    }
}
