/*
 * Keeps one shared object per string key. putIfAbsent stores the given object only when the key
 * has none, otherwise it returns the stored one. When closeReplaced is set, the object returned is
 * closed first if it is Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class SharedObjectCache
{
  public final Map<String, Object> values = new HashMap<>();

  public volatile boolean closeReplaced = false;

  public void onRelease()
  {
  }

  public <T> T putIfAbsent(String streamKey, T obj)
  {
    // Lookup and insert share one lock on the map, so callers using the same key get the same
    // object.
    synchronized (this.values)
    {
      Object current = this.values.get(streamKey);
      if (current == null)
        this.values.put(streamKey, obj);
      else
        obj = (T) current;
    }
    if ((this.closeReplaced) && ((obj instanceof Closeable)))
    {
      try
      {
        ((Closeable)obj).close();
      }
      catch (IOException e)
      {
        throw new RuntimeException(e);
      }
    }
    return obj;
  }
}
