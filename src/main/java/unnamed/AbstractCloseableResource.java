package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Subclasses must be DefaultCloseableResource, or close() throws ClassCastException.
 */
public abstract class AbstractCloseableResource implements Closeable {
  // closes the persistence held by the concrete subclass
  @Override
  public void close() throws IOException {
    ((EventPersistence) ((DefaultCloseableResource) this).persistenceProvider.get()).close();
  }
}
