/*
 * Wraps a MessagePayload and turns the whole object into bytes using the shared writer in
 * MessageCodec.writer. That writer must be set first, or toByteArray throws NullPointerException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class MessageBytes {

  public final MessagePayload payload;

  public MessageBytes(MessagePayload payload) {
    this.payload = payload;
  }

  public static MessageBuilder builder() {
    return new MessageBuilder();
  }

  public byte[] toByteArray() {
    MessageWriter messageWriter = MessageCodec.writer;
    if (messageWriter == null) {
      throw new NullPointerException();
    }
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try {
      messageWriter.write(this, outputStream);
    } catch (IOException e) {
      // writing to memory; ignored
    }
    return outputStream.toByteArray();
  }

  public static final class MessageBuilder {
    public MessagePayload payload = null;
  }
}
