/*
 * Decodes paletted pixels. The constructor expands a palette with 16 bits per channel into a table
 * of opaque ARGB ints, and each pixel's first sample indexes that table to set the color in the
 * image builder's pixel array.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.imaging.ImageReadException;

public class PalettedImageDecoder extends PalettedImageData
{	
	public final int[] palette;
	
	public PalettedImageDecoder( final int width, final int []sampleBits, final int height, final int rowStride, final int bitsPerPixel,
			final int palette[] )
	{
		super( width, sampleBits, height, rowStride, bitsPerPixel );

		// Table size is 2 to the power of the first sample's bit count, so 8-bit samples give 256
		// entries, and the input palette must hold three times that many values.
		final int maxIndex = ( 1 << this.sampleBits[0] );
		this.palette = new int[maxIndex];
		
		// Palette channels are 16-bit, stored as all reds, then all greens, then all blues.
		for( int i=0;i<maxIndex;i++ )
			this.palette[i] = ( 0xff000000 | (palette[i]>>8&0xff)<<16 | (palette[i+maxIndex]>>8&0xff)<<8 | (palette[i+maxIndex*2]>>8&0xff) );
	}
	
	@Override
	public void decodePixel( final ImageBuilder imageBuilder,final int []samples,final int x,final int y ) throws ImageReadException,IOException
	{
		// The sample must fall inside the table, which it does when it fits the sample's bit
		// width.
		final int color = palette[samples[0]];
        imageBuilder.pixels[y * imageBuilder.width + x] = color;
	}
}
