/*
 * Abstract Encoder base that adds a class type on top of the version and MIME type passed to
 * BaseEncoder; subclasses implement encode.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * An {@link Encoder} bound to a class type.
 */
public abstract class TypedFileEncoder extends BaseEncoder implements Encoder {


    public abstract DataOutputCompat encode(Object encodeInput, boolean isEncrypted, File oldFile)
            throws IOException;

    /**
     * Stays null when the no-argument constructor is used.
     */
    public Class<?> type;
    public TypedFileEncoder()
    {

    }

    public TypedFileEncoder(String version,String mimeType, Class<?> type)
    {
        super(version,mimeType);
        this.type = type;

    }

}
