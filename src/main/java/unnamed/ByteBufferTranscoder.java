/*
 * Turns a decoded image resource back into the raw bytes its decoder holds, returned as a
 * byte-array resource.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<DecodedImage, byte[]> {
   @Override
   public Resource<byte[]> transcode(Resource<DecodedImage> resource, DecodeOptions options) {
      // The read-only view has its own position and limit, so reading it leaves the decoder's
      // buffer position unchanged.
      ByteBuffer data = resource.get().state.loader.decoder.getData().asReadOnlyBuffer();
      return new BytesResource(ByteBufferUtils.toBytes(data));
   }
}
