/*
 * Layout spec for 8-byte rationals. parse returns one Rational when the count is 1, and an array
 * of every whole 8-byte value otherwise.
 */
package unnamed;

import java.nio.ByteOrder;

public class RationalType extends DefaultLayoutSpec {
    public RationalType(int value, String name) {
        super(value, name, 8);
    }

    @Override
    public Object parse(TagValue input) {
        byte[] bytes = input.getBytes();
        if (input.count == 1) return ThemeHelper.readRational(bytes, 0, input.order);
        ByteOrder order = input.order;
        // Array size is the byte length divided by 8. For example, 24 bytes give three rationals
        // read at offsets 0, 8 and 16, and a leftover under 8 bytes is dropped.
        Rational[] rel = new Rational[bytes.length / 8];
        for (int i = 0; i < rel.length; i++) {
            rel[i] = ThemeHelper.readRational(bytes, i * 8, order);
        }
        return rel;
    }
}
