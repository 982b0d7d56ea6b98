/*
 * Layout spec with an 8-byte element size that turns a tag's raw bytes into doubles in the value's
 * byte order.
 */
package unnamed;

import java.nio.ByteOrder;

public class DoubleArrayFormat extends DefaultLayoutSpec {

    public DoubleArrayFormat(int tag, String description) {
        super(tag, description, 8);
    }

    @Override
    public Object parse(TagValue raw_value) {
        byte[] bytes = raw_value.getBytes();
        // A count of one yields a single double at offset 0; otherwise one double per 8 bytes, so
        // 24 bytes give a three-element array.
        if (raw_value.count == 1) {
            return ThemeHelper.readDouble(bytes, 0, raw_value.byteOrder);
        } else {
            ByteOrder byteOrder = raw_value.byteOrder;
            double[] actual = new double[bytes.length / 8];
            for (int i = 0; i < actual.length; i++) {
                actual[i] = ThemeHelper.readDouble(bytes, i * 8, byteOrder);
            }
            return actual;
        }
    }
}
