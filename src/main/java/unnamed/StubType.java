/*
 * Represents one of five fixed kinds, 1000 to 1004, as a Format whose code and size come from
 * small lookup switches. The count is always 4, and both data accessors always throw
 * UnsupportedOperationException. The constructor checks the kind once, and the kind then drives
 * getCode and getSize.
 */
package unnamed;

public final class StubType extends Format {
    /**
     * Transient, so Java serialization leaves it out.
     */
    public transient int kind;

    public StubType(int kind) {
        // Any kind outside 1000 to 1004 is rejected with an IllegalArgumentException.
        switch (kind) {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                this.kind = kind;
                return;
            default:
                throw new IllegalArgumentException(Messages.get("awt.15D"));
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public byte[] getData() {
        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }

    @Override
    public byte[] getDataAt(int index) {
        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }

    @Override
    public void finalize() {
    }

    @Override
    public int getCode() {
        // Kinds 1000 and 1004 share code 5; 1001 gives 0, 1002 gives 13 and 1003 gives 6.
        switch (this.kind) {
            case 1000:
            case 1004:
                return 5;
            case 1001:
                return 0;
            case 1002:
                return 13;
            case 1003:
                return 6;
        }

        // Reached only if the public kind field was changed after construction to a value outside
        // 1000 to 1004.
        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }

    @Override
    public int getSize() {
        // Every accepted kind has size 3 except 1003, which has size 1.
        switch (this.kind) {
            case 1000:
            case 1001:
            case 1002:
            case 1004:
                return 3;
            case 1003:
                return 1;
        }

        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }
}
