/*
 * Named entry that also records a Class as its type; the no-argument constructor leaves type null.
 */
package unnamed;

public abstract class TypedNamedEntry extends NamedEntry implements TypedEntry {

  public Class<?> type;

  public TypedNamedEntry() {
  }

  public TypedNamedEntry(String typeName, String name, Class<?> type) {
    super(typeName, name);
    this.type = type;
  }
}
