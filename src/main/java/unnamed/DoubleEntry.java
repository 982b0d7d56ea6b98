package unnamed;

public class DoubleEntry extends TagInfo {

    /**
     * Tag entry whose values use the DOUBLE layout; other arguments pass through.
     */
    public DoubleEntry(String name, int count, int tag_number, LayoutSpecFactory factory) {
        super(name, count, DefaultLayoutSpec.DOUBLE, tag_number, factory);
    }

}
