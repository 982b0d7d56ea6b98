/*
 * Tag definition for BYTE-typed text decoded as UTF-16 little-endian. parse rejects a value of any
 * other data type with ImageReadException, and returns null only if the charset lookup fails.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.apache.commons.imaging.ImageReadException;

public class Utf16TextTag extends TagInfo
{
	public Utf16TextTag( final String name,final int tag, final int length,final LayoutSpecFactory factory )
	{
		super( name, tag, DataType.BYTE, length, factory );
	}
	
	@Override
    public Object parse( final TagValue tv) throws ImageReadException
	{
		if( tv.dataType!=DataType.BYTE )
			throw new ImageReadException("Text field not encoded as bytes.");
		
		String v;
		
		try{ v = new String( tv.getBytes(), "UTF-16LE" ); }
		catch( UnsupportedEncodingException e ){ v=null; }
		
		return v;
    }
}
