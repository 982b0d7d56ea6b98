package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A {@link BaseTask} that shuts down a given {@link ExecutorService}.
 *
 */
public class ExecutorShutdownTask extends BaseTask {

    public final String serviceName;
    public final ExecutorService executor;
    public final long timeout;
    public final TimeUnit timeUnit;

    /**
     * Creates an ExecutorShutdownTask to shut down a given {@link ExecutorService}
     *
     * @param serviceName    is a human readable name of the {@link ExecutorService}
     * @param executor       is the executor to shut down
     * @param timeout how long to wait, measured in {@code timeUnit}
     * @param timeUnit       the unit of the timeout
     */
    public ExecutorShutdownTask(String serviceName, ExecutorService executor, long timeout, TimeUnit timeUnit) {
        this.serviceName = serviceName;
        this.executor = executor;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public void shutdown() {
        try {
            // Stops new submissions first; tasks already queued or running keep going until the
            // wait below ends.
            executor.shutdown();
            // Waits at most timeout measured in timeUnit, then interrupts whatever is still
            // running.
            if (!executor.awaitTermination(timeout, timeUnit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException ex) {
            String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", serviceName);
            Thread.currentThread().interrupt();
            // An interrupted wait escalates straight to shutdownNow rather than waiting again.
            executor.shutdownNow();
        }
    }
}
