package unnamed;

public class TypedEntry extends TagInfo {
    /**
     * The type is always DefaultLayoutSpec.DEFAULT_TYPE; only name, tag, count and spec vary.
     */
    public TypedEntry(String name, int tag, int count, LayoutSpecFactory spec) {
        super(name, tag, DefaultLayoutSpec.DEFAULT_TYPE, count, spec);
    }
}
