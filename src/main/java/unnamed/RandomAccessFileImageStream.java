/*
 * An image stream backed by a RandomAccessFile that reads and writes bytes directly on the file.
 * It keeps streamPos equal to the file pointer, and flushes any pending bits before each write so
 * that bytes land after them.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileImageStream extends BitDataOutputStream {
    public RandomAccessFile file;

    /**
     * A null file gets IllegalArgumentException. Opening in "rw" mode creates the file if it is
     * absent, and a path that cannot be opened throws FileNotFoundException.
     */
    public RandomAccessFileImageStream(File file) throws FileNotFoundException, IOException {
        super();
        RandomAccessFile rafile = null;
        if (file != null) {
            rafile = new RandomAccessFile(file, "rw");
        }
        if (rafile == null) {
            throw new IllegalArgumentException(StringResources.getString("imageio.0C"));
        }
        this.file = rafile;
    }

    public RandomAccessFileImageStream(RandomAccessFile rafile) {
        super();
        if (rafile == null) {
            throw new IllegalArgumentException(StringResources.getString("imageio.0C"));
        }
        this.file = rafile;
    }

    @Override
    public int read() throws IOException {
        checkClosed();
        int result = file.read();
        // At end of file read returns -1, and the position stays unchanged.
        if (result != -1) {
            streamPos++;
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        super.close();
        file.close();
    }

    @Override
    public int readBytes(byte[] buf, final int offset, final int len) throws IOException {
        checkClosed();
        final int result = file.read(buf, offset, len);
        // A read that returns -1 leaves streamPos as it was, and a read of 0 bytes adds nothing.
        if (result != -1) {
            streamPos += result;
        }
        return result;
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
        file.seek(pos);
        // streamPos is taken from the file's actual pointer after both seeks, so the two cannot
        // drift apart.
        streamPos = file.getFilePointer();
    }

    @Override
    public void write(int b) throws IOException {
        checkClosed();
        // Pending bits are flushed first so that this byte is written after them in the file.
        flushBits();
        file.write(b);
        streamPos++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        checkClosed();
        flushBits();
        file.write(b, off, len);
        streamPos += len;
    }
}
