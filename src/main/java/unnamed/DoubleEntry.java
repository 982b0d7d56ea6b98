/*
 * Tag description whose values use the DOUBLE layout spec.
 */
package unnamed;

public class DoubleEntry extends TagInfo {

    public DoubleEntry(String name, int tag, int count, LayoutSpecFactory factory) {
        super(name, tag, DefaultLayoutSpec.DOUBLE, count, factory);
    }

}
