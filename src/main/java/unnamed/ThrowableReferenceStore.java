/*
 * Holds a concurrent map from ThrowableKey to throwable lists and a reference queue for
 * throwables, both created in the instance initializer.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableReferenceStore {
    public final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableLists;
    public final ReferenceQueue<Throwable> referenceQueue;

    {
        // Initial capacity 16, load factor 0.75 and concurrency level 10.
        throwableLists = new ConcurrentHashMap<>(
                16,
                0.75f,
                10
        );
        referenceQueue = new ReferenceQueue<>();
    }
}
