/*
 * Contract for supplying two RxJava schedulers, one for I/O and one main, which implementers must
 * provide.
 */
package unnamed;

import io.reactivex.Scheduler;

public interface DispatcherProvider {

    Scheduler getIoDispatcher();

    Scheduler getMainDispatcher();

    /** Same as getIoDispatcher. */
    default Scheduler io() {
        return getIoDispatcher();
    }

    /** Same as getMainDispatcher. */
    default Scheduler ui() {
        return getMainDispatcher();
    }
}
