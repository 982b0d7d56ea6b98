/*
 * Contract for a container of Selectable elements covering admission checks, adding, removal,
 * membership tests and copying itself.
 */
package unnamed;

public interface ElementCollection
{
    public void addElement(Selectable element);

    public boolean isElementAllowed(Selectable element);

    public void insertElement(Selectable element);

    public boolean removeElement(Selectable element);

    public boolean containsElement(Selectable element);

    public boolean isEmpty();

    public ElementCollection copy();
}
