/*
 * Rebuilds an image's color model for another color space and pairs it with the source raster.
 */
package unnamed;

import java.awt.image.ImagingOpException;

public class ImageCloner {
    /**
     * Component models keep their alpha, premultiplication, transparency and transfer type. Mask
     * models keep their four masks and also get a new bit count. Any other model type throws
     * ImagingOpException.
     */
    public ImageData withRaster(ImageData image, ImageColorSpace colorSpace) throws ImagingOpException {
        ImageColorModel newColorModel;
        ImageColorModel otherColorModel = image.colorModel;
        if (otherColorModel instanceof ComponentImageColorModel) {
            ComponentImageColorModel cm = (ComponentImageColorModel) otherColorModel;
            newColorModel =
                    new ComponentImageColorModel(
                            colorSpace,
                            cm.hasAlpha,
                            cm.alphaPremultiplied,
                            cm.transparency,
                            cm.transferType);
        } else if (otherColorModel instanceof MaskedImageColorModel) {
            MaskedImageColorModel dcm = (MaskedImageColorModel) otherColorModel;
            // count the bits set across all channel masks
            int bits = 0;
            // The bit count is the number of bits set in the OR of all masks. For example, masks
            // 0xFF0000, 0xFF00, 0xFF and 0 give 0xFFFFFF, which is 24 bits. The unsigned shift
            // ensures a mask with its top bit set still reaches zero.
            for (
                    int offset = dcm.getRedMask() | dcm.getGreenMask() | dcm.getBlueMask() | dcm.getAlphaMask();
                    offset != 0;
                    offset = offset >>> 1
            ) {
                bits += offset & 1;
            }

            newColorModel =
                    new MaskedImageColorModel(
                            colorSpace,
                            bits,
                            dcm.getRedMask(),
                            dcm.getGreenMask(),
                            dcm.getBlueMask(),
                            dcm.getAlphaMask(),
                            dcm.alphaPremultiplied,
                            dcm.transferType);
        } else {
            throw (new ImagingOpException("Could not clone unknown ColorModel Type."));
        }

        // The new image takes the source raster object rather than a new one.
        return new ImageData(newColorModel, image.raster, false, null);
    }

}
