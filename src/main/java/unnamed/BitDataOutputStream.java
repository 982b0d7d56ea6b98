/*
 * Serializes Java primitives and strings into bytes on top of two abstract write methods that
 * subclasses implement. Multi-byte values are laid out in the shared scratch buffer according to
 * the inherited byteOrder field, then handed to the array write in one call. flushBits uses the
 * inherited bit offset, read, seek and stream position to complete a partly written byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

public abstract class BitDataOutputStream extends BaseOutputStream implements DataOutputCompat {
    /**
     * Reused by every writeShort, writeInt and writeLong call; each fills only its first 2, 4 or 8
     * bytes.
     */
    public final byte[] scratchBuffer = new byte[8];

    @Override
    public abstract void write(int b) throws IOException;

    @Override
    public abstract void write(byte[] buf, int off, int len) throws IOException;

    @Override
    public void write(byte[] buf) throws IOException {
        write(buf, 0, buf.length);
    }

    @Override
    public void writeBoolean(boolean val) throws IOException {
        write(val ? 1 : 0);
    }

    @Override
    public void writeByte(int val) throws IOException {
        write(val);
    }

    @Override
    public void writeBytes(String str) throws IOException {
        // One byte per char: the low eight bits, so the byte count equals the character count.
        for (int i = 0; i < str.length(); i++) {
            write(str.charAt(i));
        }
    }

    @Override
    public void writeChar(int val) throws IOException {
        writeShort(val);
    }

    @Override
    public void writeChars(String str) throws IOException {
        char[] strch = str.toCharArray();
        int sidx = 0;
        int len = strch.length;
        if (sidx < 0 || sidx + len > strch.length) {
            throw new IndexOutOfBoundsException();
        }
        int sidx2 = sidx;
        // Each char goes out as a two-byte unit in the current byte order, so a string of n chars
        // yields 2n bytes.
        for (int i = 0; i < len; i++) {
            writeShort(strch[sidx2]);
            sidx2++;
        }
    }

    @Override
    public void writeDouble(double val) throws IOException {
        // Uses the raw IEEE bit pattern via doubleToLongBits, which maps every NaN to one
        // canonical value.
        writeLong(Double.doubleToLongBits(val));
    }

    @Override
    public void writeFloat(float val) throws IOException {
        writeInt(Float.floatToIntBits(val));
    }

    @Override
    public void writeInt(int val) throws IOException {
        // For 0x01020304, big-endian writes 01 02 03 04 and any other order writes 04 03 02 01.
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buf = this.scratchBuffer;
            buf[0] = (byte) (val >> 24);
            buf[1] = (byte) (val >> 16);
            buf[2] = (byte) (val >> 8);
            buf[3] = (byte) val;
        } else {
            byte[] buf = this.scratchBuffer;
            buf[3] = (byte) (val >> 24);
            buf[2] = (byte) (val >> 16);
            buf[1] = (byte) (val >> 8);
            buf[0] = (byte) val;
        }
        write(this.scratchBuffer, 0, 4);
    }

    @Override
    public void writeLong(long val) throws IOException {
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buf = this.scratchBuffer;
            buf[0] = (byte) ((int) (val >> 56));
            buf[1] = (byte) ((int) (val >> 48));
            buf[2] = (byte) ((int) (val >> 40));
            buf[3] = (byte) ((int) (val >> 32));
            buf[4] = (byte) ((int) (val >> 24));
            buf[5] = (byte) ((int) (val >> 16));
            buf[6] = (byte) ((int) (val >> 8));
            buf[7] = (byte) ((int) val);
        } else {
            byte[] buf = this.scratchBuffer;
            buf[7] = (byte) ((int) (val >> 56));
            buf[6] = (byte) ((int) (val >> 48));
            buf[5] = (byte) ((int) (val >> 40));
            buf[4] = (byte) ((int) (val >> 32));
            buf[3] = (byte) ((int) (val >> 24));
            buf[2] = (byte) ((int) (val >> 16));
            buf[1] = (byte) ((int) (val >> 8));
            buf[0] = (byte) ((int) val);
        }
        write(this.scratchBuffer, 0, 8);
    }

    @Override
    public void writeShort(int val) throws IOException {
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            byte[] buf = this.scratchBuffer;
            buf[0] = (byte) (val >> 8);
            buf[1] = (byte) val;
        } else {
            byte[] buf = this.scratchBuffer;
            buf[1] = (byte) (val >> 8);
            buf[0] = (byte) val;
        }
        write(this.scratchBuffer, 0, 2);
    }

    @Override
    public void writeUTF(String str) throws IOException {
        ByteOrder old = this.byteOrder;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // DataOutputStream.writeUTF emits a two-byte big-endian length followed by modified
            // UTF-8, and throws UTFDataFormatException if the encoding exceeds 65535 bytes.
            new DataOutputStream(bos).writeUTF(str);
            write(bos.toByteArray(), 0, bos.size());
        } finally {
            // Restored in finally so the caller's byte order survives an exception.
            this.byteOrder = old;
        }
    }

    public final void flushBits() throws IOException {
        checkClosed();
        int endBits = this.bitOffset;
        // A nonzero bitOffset means the current byte is only partly filled with bits.
        if (endBits != 0) {
            int last = read();
            // No byte to read back: a zero byte is written and the bit offset cleared.
            if (last == -1) {
                this.bitOffset = 0;
                last = 0;
            } else {
                checkClosed();
                // read advanced the position, so step back one to overwrite the same byte.
                seek(this.streamPos - 1);
                // Keeps the top endBits bits and zeroes the rest; with endBits 3 the mask's low
                // byte is 0xE0.
                last &= -1 << (8 - endBits);
            }
            write(last);
        }
    }
}
