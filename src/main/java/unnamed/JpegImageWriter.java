/*
 * Writes an image as JPEG to the current output target by passing it to ImageEncoder.writeImage.
 * setOutput must run before writeImage, because writeImage throws IllegalArgumentException while
 * output is null, and clearOutput puts the writer back into that state. writeImage takes the image
 * from the input, turns the output into an OutputStream and reports encoder failures as
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.commons.imaging.ImageWriteException;

public class JpegImageWriter extends ImageWriterBase {
    public ImageOutput output;

    public JpegImageWriter(WriterServiceProvider provider) {
        super(provider);
    }

    @Override
    public void clearOutput() {
        this.output = null;
    }

    @Override
    public void setOutput(Object paramObject) {
        super.setOutput(paramObject);
        // An argument that is not an ImageOutput fails this cast with ClassCastException, after
        // super.setOutput has already run.
        this.output = (ImageOutput)paramObject;
    }

    @Override
    public void writeImage(ImageWriteSupport support, ImageInput input, WriteParams params) throws IOException {
        if (this.output == null)
            throw new IllegalArgumentException(StringResources.getString("imageio.7F"));
        SourceImage source = null;
        if (input.raster == null) {
            source = input.image;
            if (source instanceof ImageData) {
                ImageRaster raster = ((ImageData)source).raster;
            } else {
                ImageData imageData = (ImageData)source;
                Dimensions dims = imageData.raster;
                int width = dims.width;
                int height = dims.height;
                int x = dims.minX;
                int y = dims.minY;
                Dimensions.create(dims.sampleModel, new Origin(dims.originX, dims.originY)).setPixels(x, y, width, height, imageData.raster.getPixels(x, y, width, height, null));
            }
        }
        // The encoder gets an empty option map, so no JPEG settings are passed to it.
        HashMap<String, Object> map = new HashMap<>();
        try {
            ImageData imageData = (ImageData)source;
            ImageOutput out = this.output;
            OutputStream stream;
            // An output that is already an OutputStream is written to directly. Any other
            // ImageOutput is wrapped in OutputStreamAdapter so the encoder can treat it as a
            // stream.
            if ((out instanceof OutputStream)) {
                stream = (OutputStream)out;
            } else if ((out instanceof ImageOutput)) {
                stream = new OutputStreamAdapter(out);
            } else {
                throw new UnsupportedOperationException(out.getClass().getName());
            }
            ImageEncoder.writeImage(imageData, stream, EncodedFormat.JPEG, map);
        } catch (ImageWriteException e) {
            // Encoder failures are rethrown as IOException with the cause kept, to match the
            // method's declared exception.
            throw new IOException(e);
        }
    }
}
