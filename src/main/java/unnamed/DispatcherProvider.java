package unnamed;

/**
 * Supplies one dispatcher for I/O work and one for main-thread work.
 */
public interface DispatcherProvider {

    Dispatcher getIoDispatcher();

    Dispatcher getMainDispatcher();
}
