/*
 * Encoder context that takes at most one value and passes it to the ValueWriter along with the
 * current fieldDescriptor and ignoreNull flag. A second value call of either type on the same
 * instance throws EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public class ValueEncoderContext implements EncoderContext
{
    public final ValueWriter writer;
    public FieldDescriptor fieldDescriptor;
    public boolean valueSet = false;
    public boolean ignoreNull = false;

    public ValueEncoderContext(ValueWriter writer)
    {
        this.writer = writer;
    }

    @Override
    public EncoderContext value(String value) throws IOException
    {
        if (valueSet)
        {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // valueSet is set before writing, so even a failed write leaves the context used.
        valueSet = true;
        writer.writeValue(fieldDescriptor, value, ignoreNull);
        return this;
    }

    @Override
    public EncoderContext value(boolean value) throws IOException
    {
        if (valueSet)
        {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        // Booleans are written as integers: true as 1, false as 0.
        writer.writeInt(fieldDescriptor, value ? 1 : 0, ignoreNull);
        return this;
    }
}
