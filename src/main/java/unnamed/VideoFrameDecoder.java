/*
 * Decodes a single video frame into a pooled Bitmap resource using MediaMetadataRetriever. decode
 * reads the target time, seek option and scale strategy from DecodeOptions. It then hands the
 * source to a RetrieverDataSource that attaches that input type, and calls extractFrame, which
 * tries a scaled grab before a full-size one. The two Option constants also write their values
 * into cache keys, so different frame times or seek options give different keys. Each decode
 * creates its own retriever and releases it before returning or throwing.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class  VideoFrameDecoder<T> implements ResourceDecoder<T, Bitmap> {
    public static final Placeholder DEFAULT_PLACEHOLDER = new Placeholder();
    /**
     * The time in microseconds of the frame to extract from the video or -1 for any frame.
     */
    public static final Option<Long> TARGET_FRAME = new Option<Long>(
            "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L,
            new Option.CacheKeyUpdater<Long>() {
                // Eight bytes, the size of one long, shared by every update call and therefore
                // guarded by synchronized.
                private final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

                @Override
                public void update(
                        byte[] keyBytes, Long value, MessageDigest messageDigest) {
                    // Digests the option's key bytes and then the value as eight big-endian bytes.
                    messageDigest.update(keyBytes);
                    synchronized (buffer) {
                        ((Buffer) buffer).position(0);
                        messageDigest.update(buffer.putLong(value).array());
                    }
                }
            });
    /**
     * The option passed to {@link MediaMetadataRetriever#getFrameAtTime(long, int)}.
     */
    public static final Option<Integer> FRAME_OPTION = new Option<Integer>(
            "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                    new Option.CacheKeyUpdater<Integer>() {
                private final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

                @Override
                public void update(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
                    // A null value adds nothing to the digest, not even the key bytes.
                    if (value != null) {
                        messageDigest.update(keyBytes);
                        synchronized (buffer) {
                            ((Buffer) buffer).position(0);
                            messageDigest.update(buffer.putInt(value).array());
                        }
                    }
                }
            });
    public final BitmapPool bitmapPool;
    public final RetrieverDataSource<T> dataSource;
    public final Placeholder placeholder;

    public VideoFrameDecoder(BitmapPool bitmapPool, RetrieverDataSource<T> dataSource) {
        this.bitmapPool = bitmapPool;
        this.dataSource = dataSource;
        this.placeholder = DEFAULT_PLACEHOLDER;
    }

    /**
     * The scaled path needs API 27 (O_MR1), where getScaledFrameAtTime exists, target sizes other
     * than Integer.MIN_VALUE, and a strategy other than NONE. If that path is skipped or returns
     * null, the frame is grabbed at its stored size.
     */
    public static Bitmap extractFrame(MediaMetadataRetriever mediaMetadataRetriever,
                                       long frameTimeMicros, int frameOption, int outWidth, int outHeight, ScaleStrategy scaleStrategy) {
        Bitmap result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && outWidth != Integer.MIN_VALUE
                && outHeight != Integer.MIN_VALUE
                && scaleStrategy != ScaleStrategy.NONE) {
            result = decodeScaledFrame(mediaMetadataRetriever, frameTimeMicros, frameOption, outWidth,
                    outHeight, scaleStrategy);
        }

        if (result == null) {
            result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
        }
        return result;
    }

    /**
     * Returns null on any failure, including missing or non-numeric metadata that makes parseInt
     * throw, so the caller falls back to an unscaled frame.
     */
    private static Bitmap decodeScaledFrame(MediaMetadataRetriever mediaMetadataRetriever,
                                            long frameTimeMicros, int frameOption, int outWidth, int outHeight, ScaleStrategy scaleStrategy) {
        try {
            int originalWidth =
                    Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int originalHeight =
                    Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int orientation =
                    Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // At 90 or 270 degrees of rotation, width and height swap so the scale factor is
            // computed for the frame as displayed; a 1920x1080 video rotated 90 becomes 1080x1920.
            if (orientation == 90 || orientation == 270) {
                int temp = originalWidth;
                originalWidth = originalHeight;
                originalHeight = temp;
            }

            float exactScaleFactor =
                    scaleStrategy.getScaleFactor(originalWidth, originalHeight, outWidth, outHeight);
            // Rounds the scaled sizes; with a factor of 0.5 the rotated example gives 540x960.
            int scaledWidth = Math.round(originalWidth * exactScaleFactor);
            int scaledHeight = Math.round(originalHeight * exactScaleFactor);
            return mediaMetadataRetriever.getScaledFrameAtTime(
                    frameTimeMicros,
                            frameOption,
                    scaledWidth,
                    scaledHeight);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public Resource<Bitmap> decode(
            T resource,
            int width,
            int height,
            DecodeOptions options) throws IOException {
        long timeUs = options.get(TARGET_FRAME);
        // Among negative times only -1, meaning any frame, passes; -5 throws
        // IllegalArgumentException, while 0 and larger pass.
        if (timeUs < 0 && timeUs != -1L) {
            throw new IllegalArgumentException(
                    "Requested frame must be non-negative, or DEFAULT_FRAME, given: " + timeUs);
        }
        // A missing seek option falls back to OPTION_CLOSEST_SYNC, and a missing scale strategy
        // falls back to ScaleStrategy.DEFAULT.
        Integer frameOption = options.get(FRAME_OPTION);
        frameOption = frameOption == null ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : frameOption;
        ScaleStrategy scaleStrategy = options.get(ScaleStrategy.OPTION);
        scaleStrategy = scaleStrategy == null ? ScaleStrategy.DEFAULT : scaleStrategy;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap result;
        try {
            dataSource.setDataSource(mediaMetadataRetriever, resource);
            result =
                    extractFrame(mediaMetadataRetriever, timeUs, frameOption, width, height, scaleStrategy);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            // Runs on every path, success or failure, so no retriever outlives this call.
            mediaMetadataRetriever.release();
        }
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public boolean handles(T source, DecodeOptions options) {
        // Accepts every source without inspecting it.
        return true;
    }

    public static final class AssetFileSource implements RetrieverDataSource<AssetFileDescriptor> {
        @Override
        public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, AssetFileDescriptor data) {
            // Passes the start offset and the length so the retriever reads only the asset's slice
            // of the file descriptor.
            mediaMetadataRetriever.setDataSource(
                    data.getFileDescriptor(), data.getStartOffset(), data.getLength());
        }
    }

    public static final class FileDescriptorSource implements RetrieverDataSource<ParcelFileDescriptor> {
        @Override
        public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, ParcelFileDescriptor data) {
            mediaMetadataRetriever.setDataSource(data.getFileDescriptor());
        }
    }

    public static final class ByteBufferSource implements RetrieverDataSource<ByteBuffer> {
        @Override
        public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, ByteBuffer data) {
            // Wraps the buffer in a ByteBufferMediaDataSource so the retriever reads from memory
            // rather than from a file.
            mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource(this, data));
        }
    }

    /**
     * Keeps decode generic: each input type supplies its own way of attaching its data to a
     * retriever.
     */
    public interface RetrieverDataSource<T> {
        void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, T data);
    }

    public static class Placeholder {
    }
}
