/*
 * Mutable box for one Object reference that callers may read or replace.
 */
package unnamed;

public final class ObjectHolder
{
  public Object value;

  public ObjectHolder(Object value)
  {
    this.value = value;
  }
}
