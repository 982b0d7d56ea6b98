/*
 * Creates a new EventWorkScheduler on every get() call. It reads one value from each of its four
 * providers and passes them in this order: executor, persistence, recorder and guard.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements InstanceProvider {
  public final InstanceProvider<Executor> executorProvider;
  public final InstanceProvider<EventPersistence> backendProvider;
  public final InstanceProvider<EventRecorder> storeProvider;
  public final InstanceProvider<CriticalSectionGuard> syncProvider;

  public EventDispatcherFactory(
      InstanceProvider<Executor> executorProvider,
      InstanceProvider<EventPersistence> backendProvider,
      InstanceProvider<EventRecorder> storeProvider,
      InstanceProvider<CriticalSectionGuard> syncProvider) {
    this.executorProvider = executorProvider;
    this.backendProvider = backendProvider;
    this.storeProvider = storeProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get() {
      return new EventWorkScheduler(executorProvider.get(),
              backendProvider.get(),
              storeProvider.get(),
              syncProvider.get());
  }
}
