/*
 * A thin ImageMetadata subclass that changes only one behaviour. When a subset raster is
 * requested, the caller's band selection is discarded and the superclass receives null instead.
 * Every other override forwards its arguments in the same order, so pixel reads, writes and region
 * copies behave exactly as they do in ImageMetadata.
 */
package unnamed;

/**
 * Passes all calls to the superclass; only createSubsetRaster changes an argument.
 */
public class PassThroughRaster extends ImageMetadata {

    /**
     * Both constructors forward their arguments unchanged.
     */
    public PassThroughRaster( SampleModel model, ColorSpace spaceId) {
        super(model, spaceId);
    }

    public PassThroughRaster(SampleModel model, DataBuffer buffer, ColorSpace spaceId) {
        super(model, buffer, spaceId);
    }

    // The band list is always replaced with null.
    @Override
    public ImageMetadata createSubsetRaster(int xOffset, int yOffset, int subRasterWidth, int subRasterHeight, int x, int y, int[] bands) {
        // Offsets, size and child origin are forwarded untouched; for example, a request for bands
        // {0} of a three-band raster reaches the superclass as a null band list.
        return super.createSubsetRaster(xOffset, yOffset, subRasterWidth, subRasterHeight, x, y, null);
    }


    /**
     * This and each override below call the superclass with the same arguments, so they behave as
     * if not overridden.
     */
    @Override
    public void setDataElementsRect(int x, int y, int width, int height, Object inData) {
        super.setDataElementsRect( x,  y,  width,  height,  inData);
    }

    @Override
    public void setPixels(int x, int y, int w, int h, int[] iArray) {
        // Integer, float and double variants exist for single pixels and for rectangles; any
        // conversion of sample values happens in the superclass.
        super.setPixels(x,y,w,h,iArray);
    }

    @Override
    public void setRegion(int x, int y, Dimensions r) {
        super.setRegion(x,y,r);
    }

    @Override
    public void setDataElements(int x, int y, Object inData) {
        super.setDataElements(x,y,inData);
    }

    @Override
    public void setPixel(int x, int y, double[] dArray) {
        super.setPixel(x,y,dArray);
    }

    @Override
    public void setPixel(int x, int y, float[] fArray) {
        super.setPixel(x,y,fArray);
    }

    @Override
    public void setPixel(int x, int y, int[] iArray) {
        super.setPixel(x,y,iArray);
    }

    @Override
    public void setPixels(int x, int y, int w, int h, double[] dArray) {
        super.setPixels(x, y, w, h, dArray);
    }

    @Override
    public void setPixels(int x, int y, int w, int h, float[] fArray) {
        super.setPixels(x,y,w,h,fArray);
    }

    @Override
    public void setRect(int dx, int dy, Dimensions inData) {
        super.setRect(dx, dy, inData);
    }
}
