/*
 * Declares a sink that exposes a logger, records timestamped events with a message, and flushes.
 */
package unnamed;

public interface EventSink {
    ez0 getLogger();

    void logEvent(long timestamp, gz0.b exampleEvent, String message);

    void flush();
}
