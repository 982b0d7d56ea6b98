/*
 * Holds a PairTransform with its left and right inputs. The constructor leaves the first and
 * second nodes null.
 */
package unnamed;

public class ValueGroup {
    public ValueNode first;
    public ValueNode second;
    public PairTransform header;
    public Input left;
    public Input right;

    public ValueGroup(PairTransform header, Input left, Input right) {
        this.header = header;
        this.left = left;
        this.right = right;
    }

}
