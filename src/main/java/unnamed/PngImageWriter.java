/*
 * Image writer that encodes an image node as PNG through ImageWriterImpl into the writer's output,
 * which must be an OutputStream or a DataOutputCompat wrapped in an adapter; any other output type
 * is rejected.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.commons.imaging.ImageWriteException;

public class PngImageWriter extends ImageWriterBase {

    public PngImageWriter(ImageWriterSpi spi) {
        super(spi);
    }

    @Override
    public void write(WriteRequest request, ImageInput input, WriteParams param) throws IOException {

        // Writing with no output set fails with IllegalStateException before any encoding starts.
        if (output == null) {
            throw new IllegalStateException(StringResources.getString("imageio.81"));
        }

        // Inputs that carry extra data are rejected.
        if ((input.extra != null)) {
            throw new UnsupportedOperationException(StringResources.getString("imageio.83"));
        }


        ImageNode node = input.node;


        try {
            // No encoding parameters are supplied.
            HashMap<String, Object> params = new HashMap<>();

            // A node that is not ImageData fails this cast with ClassCastException, which is not
            // turned into an IOException.
            ImageData data = (ImageData) node;

            OutputStream stream = null;
            if (output instanceof OutputStream)
                stream = (OutputStream) output;
            else if (output instanceof DataOutputCompat)
                stream = new OutputStreamAdapter( (DataOutputCompat) output);
            else
                throw new UnsupportedOperationException(output.getClass().getName());

            ImageWriterImpl.write(data, stream, ImageFormat.PNG, params);
        } catch (ImageWriteException e) {
            // Encoding failures reach the caller as an IOException.
            throw new IOException(e);
        }

    }

}
