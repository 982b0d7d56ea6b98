package unnamed;

public class TypedEntry extends TagInfo {
    /**
     * The type is always DefaultLayoutSpec.DEFAULT_TYPE; only name, value, count and spec vary.
     */
    public TypedEntry(String name, int value, int count, LayoutSpecFactory spec) {
        super(name, value, DefaultLayoutSpec.DEFAULT_TYPE, count, spec);
    }
}
