/*
 * Shared static slots for a reflected method, an initialized flag and a lock object.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectionState {
    public static boolean initialized = false;
    public static Method cachedMethod = null;
    public static final Object lock = new Object();
}
