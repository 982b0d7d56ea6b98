/*
 * Receives pixels from a producer and keeps only those inside the rectangle given by originX,
 * originY, width and height. It stores them either as bytes in the producer's colour model or as
 * ints in the default model. state starts at 2 (nothing stored) and moves to 0 or 1 on the first
 * write; a write in a different model converts the buffer to default ints, after which state stays
 * 1. setCompletion records status bits in flags, detaches from the producer and wakes the threads
 * that waitForCompletion blocks, and waitForCompletion starts production at most once per request.
 */
package unnamed;

import java.util.Hashtable;

public class PixelBufferConsumer implements PixelWriter {
    public PixelProducer producer;
    public Input colorModel;
    public int[] pixels;
    public byte[] byteBuffer;
    public int width;
    public int height;
    /**
     * Index in the buffer of the region's top-left pixel; conversion resets it to 0.
     */
    public int offset;
    /**
     * 0 means not set yet; the first write or setDimensions sets it to width.
     */
    public int scanlineStride;
    public int originX;
    public int originY;
    // 0: byte pixels, 1: int pixels, 2: no pixel data yet
    public int state;
    // Image observer status bits
    public int flags;
    public boolean usingDefaultModel;
    public boolean requested;

    /**
     * A negative width or height is left for setDimensions to fill in. With comp true the default
     * model is chosen up front, so setDimensions can allocate the int buffer straight away.
     */
    public PixelBufferConsumer(SourceImage src, int originX, int originY, int width, int height, boolean comp) {
        producer = src.getProducer();
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        pixels = null;
        state = 2;
        offset = 0;
        scanlineStride = 0;
        if (comp) {
            colorModel = Input.getDefault();
            usingDefaultModel = true;
        }
    }

    @Override
    public void setCompression(int compression) {
        // compression not used
    }

    @Override
    public void setHints(Hashtable<?, ?> hints) {
        // hints not used
    }

    /**
     * A negative size becomes the image size minus the origin. For example, an image 100 wide with
     * originX 30 and width -1 gives width 70. An empty region completes at once with code 3.
     */
    public void setDimensions(int width, int height) {
        if (this.width < 0) {
            this.width = width - originX;
        }
        if (this.height < 0) {
            this.height = height - originY;
        }
        flags |= 3;
        if (this.width <= 0 || this.height <= 0) {
            setCompletion(3);
        } else if (usingDefaultModel && state == 2) {
            pixels = new int[this.width * this.height];
            state = 1;
            scanlineStride = this.width;
        }
    }

    @Override
    public synchronized void setCompletion(int status) {
        // The codes map to bits as 1→0xc0, 2→0x10, 3→0x20 and 4→0x80; any other code throws before
        // any field changes.
        switch (status) {
            case 1:
                flags |= 0xc0;
                break;
            case 2:
                flags |= 0x10;
                break;
            case 3:
                flags |= 0x20;
                break;
            case 4:
                flags |= 0x80;
                break;
            default:
                throw new IllegalArgumentException(Messages.getString("awt.26A"));
        }
        // Clearing requested lets a later waitForCompletion start production again, for example
        // after code 4 has set only 0x80.
        requested = false;
        producer.removeConsumer(this);
        notifyAll();
    }

    @Override
    public void setSource(Input colorModel) {
        // colorModel not used
    }

    @Override
    public void writeBytePixels(int x, int y, int w, int h, Input model, byte[] pix, int off, int scansize) {

        // Each of the four clips trims the incoming block to the region and moves off so that it
        // still points at the first source pixel kept. For example, originY 10, y 4, h 20 and
        // scansize 50 give dy 6, so y becomes 10, h becomes 14 and off grows by 300.
        if (y < originY) {
            int dy = originY - y;
            if (dy >= h) {
                return;
            }
            y += dy;
            h -= dy;
            off += dy * scansize;
        }

        if (y + h > originY + height) {
            h = originY + height - y;
            if (h <= 0) {
                return;
            }
        }

        if (x < originX) {
            int dx = originX - x;
            if (dx >= w) {
                return;
            }
            off += dx;
            x += dx;
            w -= dx;
        }

        if (x + w > originX + width) {
            w = originX + width - x;
            if (w <= 0) {
                return;
            }
        }

        if (scanlineStride == 0) {
            scanlineStride = width;
        }

        // Position of (x, y) inside the stored region. For example, originX 5, originY 10, x 7, y
        // 12 and stride 40 give offset + 2*40 + 2 = offset + 82.
        int dstoff = offset + (y - originY) * scanlineStride + (x - originX);

        switch (state) {
            // The first write decides the storage: a non-default model keeps raw bytes in
            // byteBuffer (state 0), and the default model gets ints in pixels (state 1).
            case 2:
                colorModel = model;
                if (model != Input.getDefault()) {
                    byteBuffer = new byte[width * height];
                    usingDefaultModel = false;
                    state = 0;
                } else {
                    pixels = new int[width * height];
                    usingDefaultModel = true;
                    state = 1;
                }
                // fall through
            case 0:
                // Bytes are copied raw only while every write uses the same non-default model; any
                // other model converts the buffer and falls through to the int path.
                if (!usingDefaultModel && colorModel == model) {
                    for (int i = 0; i < h; i++) {
                        System.arraycopy(pix, off, byteBuffer, dstoff, w);
                        off += scansize;
                        dstoff += scanlineStride;
                    }
                    break;
                }
                convertToDefaultModel();
                // fall through
            case 1:
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < w; j++) {
                        // & 0xff makes each byte an unsigned index from 0 to 255 for getRgb.
                        pixels[dstoff + j] = model.getRgb(pix[off + j] & 0xff);
                    }
                    off += scansize;
                    dstoff += scanlineStride;
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void writeIntPixels(int x, int y, int w, int h, Input model, int[] pix, int off, int scansize) {

        if (y < originY) {
            int dy = originY - y;
            if (dy >= h) {
                return;
            }
            y += dy;
            h -= dy;
            off += dy * scansize;
        }

        if (y + h > originY + height) {
            h = originY + height - y;
            if (h <= 0) {
                return;
            }
        }

        if (x < originX) {
            int dx = originX - x;
            if (dx >= w) {
                return;
            }
            off += dx;
            x += dx;
            w -= dx;
        }

        if (x + w > originX + width) {
            w = originX + width - x;
            if (w <= 0) {
                return;
            }
        }

        if (scanlineStride == 0) {
            scanlineStride = width;
        }

        int dstoff = offset + (y - originY) * scanlineStride + (x - originX);
        // Stays 0xff when the write enters the conversion path from state 0, so only the low byte
        // of each incoming int reaches getRgb.
        int mask = 0xff;

        switch (state) {
            case 2:
                colorModel = model;
                pixels = new int[width * height];
                state = 1;
                // Incoming ints always land in pixels; this records whether they are already in
                // the default model.
                usingDefaultModel = colorModel == Input.getDefault();
                // fall through
            case 1:
                if (colorModel == model) {
                    for (int i = 0; i < h; i++) {
                        System.arraycopy(pix, off, pixels, dstoff, w);
                        off += scansize;
                        dstoff += scanlineStride;
                    }
                    break;
                } else {
                    // A model different from the stored one keeps each full int value and sends it
                    // through conversion to the default model.
                    mask = -1;
                }
                // fall through
            case 0:
                convertToDefaultModel();
                for (int i = 0; i < h; i++) {
                    for (int j = 0; j < w; j++) {
                        pixels[dstoff + j] = model.getRgb(pix[off + j] & mask);
                    }
                    off += scansize;
                    dstoff += scanlineStride;
                }
                break;
            default:
                return;
        }
    }

    /**
     * Returns at once if the pixels are already in the default model. In state 1 each stored int
     * goes through the old model; in state 0 each byte is read as an unsigned index and byteBuffer
     * is dropped. Offset, stride and model are then reset to describe a plain width*height RGB
     * buffer.
     */
    public final void convertToDefaultModel() {
        if (usingDefaultModel) {
            return;
        }
        switch (state) {
            case 1:
                int[] converted = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    converted[i] = colorModel.getRgb(pixels[i]);
                }
                pixels = converted;
                break;
            case 0:
                pixels = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = colorModel.getRgb(byteBuffer[i] & 0xff);
                }
                state = 1;
                byteBuffer = null;
        }
        offset = 0;
        scanlineStride = width;
        colorModel = Input.getDefault();
        usingDefaultModel = true;
    }

    /**
     * Reports -1 while the height is still unknown, that is, before setDimensions has filled it
     * in.
     */
    public synchronized int getHeight() {
        return height < 0 ? -1 : height;
    }

    public synchronized int getWidth() {
        return width < 0 ? -1 : width;
    }

    /**
     * Starts production at most once, then blocks until a bit in 0xf0 is set. Codes 2 and 3 return
     * true. Code 1 sets 0x40 as well and returns false, and so does code 4 (0x80 alone).
     */
    public boolean waitForCompletion() throws InterruptedException {

        synchronized (this) {
            // If any bit in 0x70 is already set, the method returns at once: true for 0x10 or
            // 0x20, false for 0x40 alone.
            if ((flags & 0x70) != 0) {
                if ((flags & 0x30) != 0) {
                    return true;
                }
            } else {
                long start = System.currentTimeMillis();
                if (!requested) {
                    requested = true;
                    // Clears the 0x80 left by code 4 so the loop waits for a new completion
                    // instead of leaving at once.
                    flags &= ~0x80;
                    producer.startProduction(this);
                }
                for (;;) {
                    if ((flags & 0xf0) != 0) {
                        if ((flags & 0x30) != 0) {
                            return true;
                        }
                        break;
                    }
                    // wait releases the lock, which lets setCompletion run and call notifyAll.
                    wait(0);
                }
            }
            return false;
        }
    }
}
