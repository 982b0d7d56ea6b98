package unnamed;

public class PaddedLayoutSpec extends TagInfo {
    /**
     * Creates the info with the default data type.
     *
     * @param name     The name of the tag.
     * @param tag      The tag ID.
     * @param count    The number of data items within the tag.
     * @param cls      Not used; no value is passed on for it.
     */
    public PaddedLayoutSpec(String name, int tag, int count, LayoutSpecFactory cls) {
        // Always passes DefaultLayoutSpec.DEFAULT and null to the superclass, whatever cls is.
        super(name, tag, DefaultLayoutSpec.DEFAULT, count, null);
    }
}
