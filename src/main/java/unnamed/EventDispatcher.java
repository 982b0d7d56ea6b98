/*
 * Schedules outgoing events on an executor. For each event it looks up the backend by name, lets
 * the backend decorate the event, stores the result inside a critical section, and reports the
 * outcome to the caller's callback. persistEvent saves an event and records one entry for its
 * context.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher implements EventScheduler {
    /**
     * The logger is named after DeliveryRuntime, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(DeliveryRuntime.class.getName());
    public final Executor executor;
    public final CriticalSectionGuard eventHandler;
    public final EventRecorder eventRecorder;
    public final EventPersistence persistence;
    public final BackendRegistry transportRegistry;

    public EventDispatcher(final Executor executor, final BackendRegistry transportRegistry,
                           final EventRecorder eventRecorder,
                           final EventPersistence persistence, CriticalSectionGuard eventHandler) {
        this.executor = executor;
        this.transportRegistry = transportRegistry;
        this.eventRecorder = eventRecorder;
        this.persistence = persistence;
        this.eventHandler = eventHandler;
    }

    @Override
    public void schedule(final DeliveryContext transportContext, final OutgoingEvent event,
                         final ScheduleCallback callback) {
        // schedule returns at once, and all lookup and storage happen on an executor thread.
        executor.execute(() -> {
            try {
                final TransportBackend transport =
                        transportRegistry.get(transportContext.backendName());
                // A name with no registered backend is not thrown; it is logged and passed to the
                // callback as an IllegalArgumentException.
                if (transport == null) {
                    final String message =
                            String.format("Transport backend '%s' is not registered",
                                    transportContext.backendName());
                    LOGGER.warning(message);
                    callback.onScheduled(new IllegalArgumentException(message));
                } else {
                    // The stored event is the backend's decorated form, not the event as passed
                    // in.
                    final OutgoingEvent transformedEvent = transport.decorate(event);
                    eventHandler.runCritical(new PersistEventSection(this, transportContext, transformedEvent));
                    // Success is reported only after runCritical returns, and any exception from
                    // it reaches the catch below instead.
                    callback.onScheduled(null);
                }

            } catch (Exception e) {
                LOGGER.warning("Error scheduling event " + e.getMessage());
                callback.onScheduled(e);
            }
        });

    }

    public Object persistEvent(DeliveryContext transportContext, OutgoingEvent event) {
        persistence.persist(transportContext, event);
        // The recorder is told one event was added for this context after each store.
        eventRecorder.record(transportContext, 1);
        return null;
    }
}
