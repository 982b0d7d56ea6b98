/*
 * Interprets pixels packed into one int, where red, green, blue and an optional alpha each sit
 * under a bit mask, and converts them to and from 8-bit ARGB. initTables, which every constructor
 * runs, picks one of three read paths shared by getRed, getGreen and getBlue: a direct path for
 * the default RGB space, a lookup-table path when no color space is set, and otherwise a
 * normalize-and-convert path through the color space. Packed pixels travel in one-element byte,
 * short or int arrays chosen by the transfer type. coerceData rewrites a raster between
 * premultiplied and straight alpha.
 */
package unnamed;

import java.util.Arrays;

public class DirectColorModel extends PackedColorModel {
    /**
     * Working sample width, 8 or 16, of the lookup-table path; initTables sets it only in lookup
     * mode, otherwise it stays 0.
     */
    public int componentBits;
    /**
     * Divisor that normalizes an incoming channel in getDataElements: 255, or 65535 when the
     * lookup path works in 16 bits.
     */
    public float maxComponentValue;
    /**
     * True when colorSpace is the very ColorSpace.defaultRgb instance; the channel getters check
     * it first.
     */
    public boolean linearSpace;
    /**
     * True only when colorSpace is null.
     */
    public boolean usesLookupTables;
    /**
     * Maps a raw alpha sample to 8 bits; built only when alpha exists and is not 8 bits wide.
     */
    public byte[] alphaTable;
    /**
     * Per color component map from raw sample to an 8-bit value; a null entry means that component
     * is read without a table.
     */
    public byte[][] componentTables;
    /**
     * Indexed by a raw working-width sample, giving a byte that the getters read unsigned.
     */
    public byte[] sampleTable;
    /**
     * byteTable and shortTable are indexed by a 0–255 channel in getDataElements; their result is
     * then divided by maxComponentValue.
     */
    public short[] shortTable;
    public byte[] byteTable;

    /**
     * Delegates with an alpha mask of 0.
     */
    public DirectColorModel(int bits, int rmask, int gmask, int bmask) {
        this(bits, rmask, gmask, bmask, 0);
    }

    public DirectColorModel(int bits, int rmask, int gmask, int bmask, int amask) {
        // Transfer type follows the pixel size: up to 8 bits gives 0, up to 16 gives 1, up to 32
        // gives 3, and every switch below casts these to byte, short and int arrays. Wider sizes
        // give 32, which those switches answer with UnsupportedOperationException. An alpha mask
        // of 0 passes 1 to the superclass, any other mask passes 3, and premultiplication is off.
        // Example: 16 bits gives transfer type 1.
        super(ColorSpace.getInstance(1000), bits, rmask, gmask, bmask, amask, false, amask == 0 ? 1 : 3, bits <= 8 ? 0 : bits <= 16 ? 1 : bits <= 32 ? 3 : 32);
        initTables();
    }

    /**
     * Here the caller chooses the color space, the premultiplication and the transfer type; like
     * the other constructors it finishes with initTables.
     */
    public DirectColorModel(final ColorSpace space, final int bits, final int rmask, final int gmask, final int bmask, final int amask, final boolean isAlphaPremultiplied, final int transferType) {
        super(space, bits, rmask, gmask, bmask, amask, isAlphaPremultiplied, amask == 0 ? 1 : 3, transferType);
        initTables();
    }

    /**
     * Lookup-path reader for one channel (0 red, 1 green, 2 blue; alpha is index 3). For a
     * premultiplied pixel, alpha is divided back out in float and the result is rescaled to the
     * componentBits range; zero alpha gives 0, which avoids dividing by zero. A straight pixel
     * goes through componentTables when its width differs from componentBits, otherwise through
     * sampleTable, and & 0xff keeps the byte unsigned.
     */
    public final int getComponentSampled(final int pixel, final int index) {
        int comp = (pixel & componentMasks[index]) >>> offsets[index];
        if (isAlphaPremultiplied) {
            final float amax = (1 << componentBits) - 1;
            final int alpha = (pixel & componentMasks[3]) >>> offsets[3];
            if (alpha == 0) {
                comp = 0;
            }
            else {
                final float alphaMult =
                        scaleFactors[index] * comp * amax / (scaleFactors[3] * alpha);
                comp = (int)(alphaMult + 0.5f);
            }
        }
        else {
            comp = (bitsPerComponent[index] != componentBits) ? (componentTables[index][comp] & 0xff) : (sampleTable[comp] & 0xff);
        }
        return comp;
    }

    /**
     * Path for any other color space: unpack, normalize through the superclass, convert to RGB,
     * then scale to 0–255 with rounding. Example: a normalized 0.5 becomes (int)(127.5 + 0.5) =
     * 128.
     */
    public final int getComponentFloat(final int pixel, final int index) {
        final int[] unpacked = unpackComponents(pixel, null, 0);
        float[] normalized = getNormalizedComponents(unpacked, 0, null, 0);
        normalized = colorSpace.toRgb(normalized);
        final int comp = (int)(normalized[index] * 255.0f + 0.5f);
        return comp;
    }

    /**
     * Default-RGB reader. Like getComponentSampled, but the premultiplied branch rescales to 255,
     * and a straight 8-bit channel is returned raw because no table exists for it. Example with
     * equal scale factors for the channel and alpha: a raw 64 under alpha 128 gives 64 × 255 / 128
     * = 127.5, rounded to 128.
     */
    public final int getComponentLinear(final int pixel, final int index) {
        int comp = (pixel & componentMasks[index]);
        comp >>>= offsets[index];
        if (isAlphaPremultiplied) {
            final int alpha = (pixel & componentMasks[3]) >>> offsets[3];
            if (alpha == 0) {
                comp = 0;
            }
            else {
                final float alphaMult = scaleFactors[index] * comp * 255.0f / (scaleFactors[3] * alpha);
                comp = (int)(alphaMult + 0.5f);
            }
        }
        else if (bitsPerComponent[index] != 8) {
            comp = (componentTables[index][comp] & 0xFF);
        }
        return comp;
    }

    /**
     * Splits a packed pixel by masking and shifting each component, writing from offset onward;
     * with null it allocates numComponents + offset entries. Example: mask 0xFF00 at offset 8
     * applied to 0x12345678 gives 0x56. Alpha, when present, lands after the color components.
     */
    public final int[] unpackComponents(final int pixel, int[] components, final int offset) {
        if (components == null) {
            components = new int[numComponents + offset];
        }
        for (int i = 0; i < this.numComponents; ++i) {
            components[offset + i] = (componentMasks[i] & pixel) >>> offsets[i];
        }
        return components;
    }

    @Override
    public final Input coerceData(final ImageMetadata raster, final boolean premultiplied) {
        if (!hasAlpha || isAlphaPremultiplied == premultiplied) {
            return this;
        }
        // y starts at minY; maxX and maxY are the exclusive right and bottom edges.
        int minX = raster.minX;
        int y = raster.minY;
        final int maxX = raster.width + minX;
        final int maxY = raster.height + y;
        int[] spixel = null;
        // All zeros; written over a fully transparent pixel when premultiplying, so its color
        // becomes 0 as well.
        final int[] pixel = new int[numComponents];
        // Largest alpha sample, so alpha / normAlpha is the alpha fraction.
        final float normAlpha = maxValues[numColorComponents];
        if (premultiplied) {
            switch (transferType) {
                case 0 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            if (spixel[numColorComponents] == 0) {
                                raster.setPixel(x, y, pixel);
                            }
                            else {
                                // Premultiply by scaling each color by the alpha fraction with
                                // rounding. Example: alpha 128 of 255 and red 200 give 200 × 0.502
                                // + 0.5 = 100.89, stored as 100.
                                final float mult = spixel[numColorComponents] / normAlpha;
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                case 1 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            if (spixel[numColorComponents] == 0) {
                                raster.setPixel(x, y, pixel);
                            }
                            else {
                                final float mult = spixel[numColorComponents] / normAlpha;
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                case 3 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            if (spixel[numColorComponents] == 0) {
                                raster.setPixel(x, y, pixel);
                            }
                            else {
                                final float mult = spixel[numColorComponents] / normAlpha;
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
            }
        }
        else {
            switch (transferType) {
                case 0 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            // Zero-alpha pixels are skipped, since their color cannot be recovered
                            // by dividing by alpha.
                            if (spixel[numColorComponents] != 0) {
                                // Undo premultiplication. Example: red 100 under alpha 128 of 255
                                // gives 100 × 1.992 + 0.5 = 199.72, stored as 199.
                                final float mult = normAlpha / spixel[numColorComponents];
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                case 1 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            if (spixel[numColorComponents] != 0) {
                                final float mult = normAlpha / spixel[numColorComponents];
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                case 3 -> {
                    while (y < maxY) {
                        for (int x = minX; x < maxX; ++x) {
                            spixel = raster.getPixel(x, y, spixel);
                            if (spixel[numColorComponents] != 0) {
                                final float mult = normAlpha / spixel[numColorComponents];
                                for (int i = 0; i < numColorComponents; ++i) {
                                    spixel[i] = (int)(spixel[i] * mult + 0.5f);
                                }
                                raster.setPixel(x, y, spixel);
                            }
                        }
                        ++y;
                    }
                }
                default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
            }
        }
        // The new model keeps this model's color space, pixel size, masks and transfer type; only
        // the premultiplied flag differs.
        return new DirectColorModel(colorSpace, pixelBits, componentMasks[0], componentMasks[1], componentMasks[2], componentMasks[3], premultiplied, transferType);
    }

    @Override
    public final ImageMetadata createCompatibleWritableRaster(final int w, final int h) {
        // Both dimensions must be positive.
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException(Messages.getString("awt.22E"));
        }
        // The raster receives a clone of the masks, so it holds its own array rather than this
        // model's.
        final int[] bitOffsets = componentMasks.clone();
        // Raster type follows pixelBits with the same thresholds as the constructor's transfer
        // type: above 16 bits gives 3, above 8 gives 1, otherwise 0.
        if (pixelBits > 16) {
            return Dimensions.createPackedRaster(3, w, h, bitOffsets, null);
        }
        if (pixelBits > 8) {
            return Dimensions.createPackedRaster(1, w, h, bitOffsets, null);
        }
        return Dimensions.createPackedRaster(0, w, h, bitOffsets, null);
    }

    @Override
    public final int getAlpha(final int pixel) {
        if (!hasAlpha) {
            return 255;
        }
        int a;
        if (bitsPerComponent[3] == 8) {
            a = ((pixel & componentMasks[3]) >>> offsets[3]);
        }
        else {
            a = (pixel & componentMasks[3]) >>> offsets[3];
            a = (alphaTable[a] & 0xFF);
        }
        return a;
    }

    @Override
    public int getAlpha(final Object inData) {
        // The Object overloads take the first element of a one-element array of the transfer type.
        // The masks keep byte and short values unsigned, so a byte of -1 reads as 255.
        int pixel = 0;
        switch (transferType) {
            case 0 -> pixel = (((byte[])inData)[0] & 0xFF);
            case 1 -> pixel = (((short[])inData)[0] & 0xFFFF);
            case 3 -> pixel = ((int[])inData)[0];
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return getAlpha(pixel);
    }

    @Override
    public int getBlue(final Object inData) {
        // Same unwrapping as getAlpha(Object), then delegates to the int overload.
        int pixel = 0;
        switch (transferType) {
            case 0 -> pixel = (((byte[])inData)[0] & 0xFF);
            case 1 -> pixel = (((short[])inData)[0] & 0xFFFF);
            case 3 -> pixel = ((int[])inData)[0];
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return getBlue(pixel);
    }

    public final int getAlphaMask() {
        // Gives 0 for a model without alpha, whatever componentMasks[3] holds.
        return hasAlpha ? componentMasks[3] : 0;
    }

    public final int getBlueMask() {
        return componentMasks[2];
    }

    @Override
    public int getGreen(final Object inData) {
        // Same unwrapping as getAlpha(Object), then delegates to the int overload.
        int pixel = 0;
        switch (transferType) {
            case 0 -> pixel = (((byte[])inData)[0] & 0xFF);
            case 1 -> pixel = (((short[])inData)[0] & 0xFFFF);
            case 3 -> pixel = ((int[])inData)[0];
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return getGreen(pixel);
    }

    @Override
    public int getRed(final Object inData) {
        // Same unwrapping as getAlpha(Object), then delegates to the int overload.
        int pixel = 0;
        switch (transferType) {
            case 0 -> pixel = (((byte[])inData)[0] & 0xFF);
            case 1 -> pixel = (((short[])inData)[0] & 0xFFFF);
            case 3 -> pixel = ((int[])inData)[0];
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return getRed(pixel);
    }

    @Override
    public int getRGB(final Object inData) {
        // Same unwrapping as getAlpha(Object), then delegates to the int overload.
        int pixel = 0;
        switch (transferType) {
            case 0 -> pixel = (((byte[])inData)[0] & 0xFF);
            case 1 -> pixel = (((short[])inData)[0] & 0xFFFF);
            case 3 -> pixel = ((int[])inData)[0];
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return getRGB(pixel);
    }

    @Override
    public final int getBlue(final int pixel) {
        if (linearSpace) {
            return getComponentLinear(pixel, 2);
        }
        if (usesLookupTables) {
            return getComponentSampled(pixel, 2);
        }
        return getComponentFloat(pixel, 2);
    }

    @Override
    public final int[] getComponents(final Object pixel, final int[] components, final int offset) {
        final int[] result = components;
        int intpixel = 0;
        switch (transferType) {
            case 0 -> intpixel = (((byte[])pixel)[0] & 0xFF);
            case 1 -> intpixel = (((short[])pixel)[0] & 0xFFFF);
            case 3 -> intpixel = ((int[])pixel)[0];
            default -> throw new UnsupportedOperationException(Messages.getFormattedString("awt.22D", transferType));
        }
        return unpackComponents(intpixel, result, offset);
    }

    @Override
    public Object getDataElements(final int rgb, Object pixel) {
        // For a model equal to the default RGB model, the ARGB value already is the pixel, and it
        // is stored unchanged in an int array.
        if (equals(Input.getDefaultRgbModel())) {
            if (pixel == null) {
                pixel = new int[1];
            }
            ((int[])pixel)[0] = rgb;
            return pixel;
        }
        // Example: 0x80FF4000 splits into a = 128, r = 255, g = 64, b = 0. Masking after the shift
        // removes the sign bits that >> copies in.
        final int a = rgb >> 24 & 0xFF;
        int r = rgb >> 16 & 0xFF;
        int g = rgb >> 8 & 0xFF;
        int b = rgb & 0xFF;
        float[] comp = new float[numColorComponents];
        if (linearSpace || usesLookupTables) {
            // The lookup path first maps each 0–255 channel through byteTable or shortTable, as
            // componentBits dictates, before dividing by maxComponentValue.
            if (usesLookupTables) {
                if (componentBits == 8) {
                    r = byteTable[r] & 0xFF;
                    g = byteTable[g] & 0xFF;
                    b = byteTable[b] & 0xFF;
                }
                else {
                    r = shortTable[r] & 0xFFFF;
                    g = shortTable[g] & 0xFFFF;
                    b = shortTable[b] & 0xFFFF;
                }
            }
            comp[0] = r / maxComponentValue;
            comp[1] = g / maxComponentValue;
            comp[2] = b / maxComponentValue;
            // Alpha is appended after the color components, normalized by 255, which fills an
            // array of numComponents.
            if (hasAlpha) {
                final float alphaNorm = a / 255.0f;
                final float[] tmp = new float[numComponents];
                for (int i = 0; i < numColorComponents; ++i) {
                    tmp[i] = comp[i];
                }
                tmp[numColorComponents] = alphaNorm;
                comp = tmp;
            }
        }
        else {
            comp[0] = r / maxComponentValue;
            comp[1] = g / maxComponentValue;
            comp[2] = b / maxComponentValue;
            // Any other space gets the normalized RGB converted by colorSpace.fromRgb before alpha
            // is appended.
            comp = colorSpace.fromRgb(comp);
            if (hasAlpha) {
                final float alphaNorm = a / 255.0f;
                final float[] tmp = new float[numComponents];
                for (int i = 0; i < numColorComponents; ++i) {
                    tmp[i] = comp[i];
                }
                tmp[numColorComponents] = alphaNorm;
                comp = tmp;
            }
        }
        // Scale the normalized components to their bit ranges and pack them into one pixel.
        int red;
        int green;
        int blue;
        int alphaBits;
        if (hasAlpha) {
            // Alpha scales to its own maximum sample; with premultiplication each color is also
            // multiplied by the alpha fraction. Example with maximum 255 everywhere: color 1.0 and
            // alpha 0.5 store alpha 128 and red 1.0 × 0.5 × 255 + 0.5 = 128.
            final float alpha = comp[numColorComponents];
            final int alphaValue = (int)(maxValues[numColorComponents] * alpha + 0.5f);
            if (isAlphaPremultiplied) {
                red = (int)(comp[0] * alpha * maxValues[0] + 0.5f);
                green = (int)(comp[1] * alpha * maxValues[1] + 0.5f);
                blue = (int)(comp[2] * alpha * maxValues[2] + 0.5f);
            }
            else {
                red = (int)(comp[0] * maxValues[0] + 0.5f);
                green = (int)(comp[1] * maxValues[1] + 0.5f);
                blue = (int)(comp[2] * maxValues[2] + 0.5f);
            }
            alphaBits = alphaValue << offsets[3] & componentMasks[3];
        }
        else {
            red = (int)(comp[0] * maxValues[0] + 0.5f);
            green = (int)(comp[1] * maxValues[1] + 0.5f);
            blue = (int)(comp[2] * maxValues[2] + 0.5f);
            alphaBits = 0;
        }
        // Each value is shifted to its offset and then masked, so bits beyond a component's width
        // are dropped instead of spilling into a neighbour.
        final int pix = alphaBits | (blue << offsets[2] & componentMasks[2]
                | (red << offsets[0] & componentMasks[0] | green << offsets[1] & componentMasks[1]));
        Object outData;
        // The narrowing casts keep only the low 8 or 16 bits of pix, which holds the whole pixel
        // when the masks fit that width.
        switch (transferType) {
            case 0 -> {
                if (pixel == null) {
                    outData = new byte[1];
                }
                else {
                    outData = (byte[])pixel;
                }
                ((byte[])outData)[0] = (byte)pix;
            }
            case 1 -> {
                if (pixel == null) {
                    outData = new short[1];
                }
                else {
                    outData = (short[])pixel;
                }
                ((short[])outData)[0] = (short)pix;
            }
            case 3 -> {
                if (pixel == null) {
                    outData = new int[1];
                }
                else {
                    outData = (int[])pixel;
                }
                ((int[])outData)[0] = pix;
            }
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return outData;
    }

    @Override
    public Object getDataElements(final int[] components, final int offset, Object pixel) {
        int pixel_bits = 0;
        for (int i = 0; i < numComponents; ++i) {
            pixel_bits |= components[offset + i] << offsets[i] & componentMasks[i];
        }
        Object obj;
        switch (transferType) {
            case 0 -> {
                if (pixel == null) {
                    obj = new byte[1];
                }
                else {
                    obj = (byte[])pixel;
                }
                ((byte[])obj)[0] = (byte)pixel_bits;
            }
            case 1 -> {
                if (pixel == null) {
                    obj = new short[1];
                }
                else {
                    obj = (short[])pixel;
                }
                ((short[])obj)[0] = (short)pixel_bits;
            }
            case 3 -> {
                if (pixel == null) {
                    obj = new int[1];
                }
                else {
                    obj = (int[])pixel;
                }
                ((int[])obj)[0] = pixel_bits;
            }
            default -> throw new UnsupportedOperationException(Messages.getString("awt.214"));
        }
        return obj;
    }

    @Override
    public final int getGreen(final int pixel) {
        if (linearSpace) {
            return getComponentLinear(pixel, 1);
        }
        if (usesLookupTables) {
            return getComponentSampled(pixel, 1);
        }
        return getComponentFloat(pixel, 1);
    }

    public final int getGreenMask() {
        return componentMasks[1];
    }

    @Override
    public final int getRGB(final int pixel) {
        return getAlpha(pixel) << 24 | getRed(pixel) << 16 | getGreen(pixel) << 8 | getBlue(pixel);
    }

    @Override
    public final int getRed(final int pixel) {
        if (linearSpace) {
            return getComponentLinear(pixel, 0);
        }
        if (usesLookupTables) {
            return getComponentSampled(pixel, 0);
        }
        return getComponentFloat(pixel, 0);
    }

    public final int getRedMask() {
        return componentMasks[0];
    }

    /**
     * Derives the read path and its tables from colorSpace and the superclass's widths and scale
     * factors; every constructor calls it last, and the channel getters rely on what it builds.
     */
    public final void initTables() {
        // Reference comparison: only the shared defaultRgb instance enables the direct path.
        linearSpace = (colorSpace == ColorSpace.defaultRgb);
        usesLookupTables = (colorSpace == null);
        if (usesLookupTables) {
            // Lookup mode works in 16 bits when maxBitLength exceeds 8, otherwise in 8, so
            // maxComponentValue becomes 65535 or 255.
            if (maxBitLength > 8) {
                componentBits = 16;
                sampleTable = ByteReader.getSixteenBitToByteTable();
                shortTable = ByteReader.getByteToSixteenBitTable();
            }
            else {
                componentBits = 8;
                sampleTable = ByteReader.getEightBitToByteTable();
                byteTable = ByteReader.getByteToEightBitTable();
            }
            maxComponentValue = ((1 << componentBits) - 1);
        }
        else {
            maxComponentValue = 255.0f;
        }
        // getAlpha reads an 8-bit alpha raw, so this table covers only other widths, with one
        // rounded entry per raw value from 0 to maxValues[3].
        if (hasAlpha && bitsPerComponent[3] != 8) {
            alphaTable = new byte[maxValues[3] + 1];
            for (int i = 0; i <= maxValues[3]; ++i) {
                alphaTable[i] = (byte)(scaleFactors[3] * i + 0.5f);
            }
        }
        // Premultiplied models build no componentTables, since their getters divide by alpha
        // instead.
        if (!isAlphaPremultiplied) {
            // Per-component tables that turn raw samples into 8-bit values.
            componentTables = new byte[3][];
            // The default-RGB path needs tables only for channels that are not 8 bits wide,
            // matching getComponentLinear.
            if (linearSpace) {
                for (int i = 0; i < numColorComponents; ++i) {
                    if (bitsPerComponent[i] != 8) {
                        for (int x = 0; x < i; ++x) {
                            if (bitsPerComponent[i] == bitsPerComponent[x]) {
                                componentTables[i] = componentTables[x];
                                break;
                            }
                        }
                        // One entry per raw value from 0 to maxValues[i], each scaleFactors[i]
                        // times the value, rounded.
                        componentTables[i] = new byte[maxValues[i] + 1];
                        for (int ii = 0; ii <= maxValues[i]; ++ii) {
                            componentTables[i][ii] = (byte)(scaleFactors[i] * ii + 0.5f);
                        }
                    }
                }
            }
            // The lookup path needs tables only for channels whose width differs from
            // componentBits, matching getComponentSampled; each raw value is mapped through
            // sampleTable.
            if (usesLookupTables) {
                for (int i = 0; i < numColorComponents; ++i) {
                    if (bitsPerComponent[i] != componentBits) {
                        for (int x = 0; x < i; ++x) {
                            if (bitsPerComponent[i] == bitsPerComponent[x]) {
                                componentTables[i] = componentTables[x];
                                break;
                            }
                        }
                        componentTables[i] = new byte[maxValues[i] + 1];
                        for (int ii = 0; ii <= maxValues[i]; ++ii) {
                            // For 16-bit work the extra factor 257 maps the 0–255 scale onto
                            // 0–65535, since 255 × 257 = 65535, before indexing sampleTable.
                            final int sindex = (componentBits == 8) ? ((int)(scaleFactors[i] * ii + 0.5f)) : ((int)((scaleFactors[i] * ii) * 257.0f + 0.5f));
                            componentTables[i][ii] = sampleTable[sindex];
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "DirectColorModel: rmask = " + Integer.toHexString(componentMasks[0]) + " gmask = " + Integer.toHexString(componentMasks[1]) + " bmask = " + Integer.toHexString(componentMasks[2]) + " amask = " + (!hasAlpha ? "0" : Integer.toHexString(componentMasks[3]));
    }

    @Override
    public boolean isCompatibleRaster(final Dimensions raster) {
        final SampleModel sm = raster.sampleModel;
        if (!(sm instanceof PackedSampleModel)) {
            return false;
        }
        final int[] store_bits = ((PackedSampleModel)sm).getBitMasks();
        if (((PackedSampleModel)sm).numBands != numComponents) {
            return false;
        }
        if (raster.getTransferType() != transferType) {
            return false;
        }
        return Arrays.equals(store_bits, componentMasks);
    }
}
