/*
 * Its single method takes a layout id and returns a LayoutRowList.
 */
package unnamed;

/**
 * Reads a layout together with its rows.
 */
public interface LayoutQueries {

    LayoutRowList getLayout(long layoutId);
}
