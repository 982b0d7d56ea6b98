/*
 * Adapts a Bitmap decoder into one that yields BitmapDrawable resources. handles defers entirely
 * to the wrapped decoder, and decode runs that decoder and wraps the resulting Bitmap resource
 * together with the Resources object. Both constructor arguments are checked for null before they
 * are stored.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> decoder;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
        Preconditions.checkNotNull(decoder, "Argument must not be null");
        this.decoder = decoder;
    }

    @Override
    public boolean handles(DataType source, DecodeOptions options) throws IOException {
        return this.decoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, DecodeOptions options) throws IOException {
        Resource<Bitmap> bitmapResource = this.decoder.decode(source, width, height, options);
        return BitmapDrawableResource.wrap(this.resources, bitmapResource);
    }
}
