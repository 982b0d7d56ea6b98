/*
 * Builds Typefaces with the platform Font and FontFamily builders. It turns font resource entries
 * or content-provider files into Fonts, gathers them into one family, and wraps the family in a
 * Typeface styled from the requested bold and italic bits. Files that fail with IOException are
 * skipped, and each method returns null when no font loads or any other exception occurs. The
 * best-font lookup is unsupported and throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class FontFamilyTypefaceProvider extends TypefaceProvider {
    @Override
    public Typeface createFromFontFamilyFiles(Context context,
                                              FontFamilyFiles files, Resources resources, int paintStyle) {
        try {
            // Stays null until the first font loads, because a FontFamily.Builder can only be
            // created with a font; every later font is added to it.
            FontFamily.Builder familyBuilder = null;
            for (FontFileEntry file : files.entries) {
                try {
                    // Each entry supplies its own weight, slant, collection index and variation
                    // settings, so fonts in one family can differ in style.
                    Font font = new Font.Builder(resources, file.resourceId)
                            .setWeight(file.weight)
                            .setSlant(file.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(file.ttcIndex)
                            .setFontVariationSettings(file.variationSettings)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore this file.
                }
            }
            // Null here means no entry produced a font, so there is no family to build.
            if (familyBuilder == null) {
                return null;
            }
            // paintStyle is a bit set: Typeface.BOLD (1) picks weight 700 and Typeface.ITALIC (2)
            // picks the italic slant, so BOLD_ITALIC (3) gives bold italic and 0 gives normal
            // upright.
            FontStyle style = new FontStyle(
                    (paintStyle & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD :
                            FontStyle.FONT_WEIGHT_NORMAL,
                    (paintStyle & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC :
                            FontStyle.FONT_SLANT_UPRIGHT);
            // The requested style tells the fallback builder which font of the family to match.
            return new Typeface.CustomFallbackBuilder(familyBuilder.build())
                    .setStyle(style)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontFileInfo[] files, int paintStyle) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontFileInfo file : files) {
                // try-with-resources closes each descriptor after its font is built; a null
                // descriptor from the provider skips that file.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(
                        file.uri, "r", cancellationSignal)) {
                    if (pfd == null) {
                        continue;
                    }
                    // Unlike the resource path, no variation settings are applied to provider
                    // fonts.
                    Font font = new Font.Builder(pfd)
                            .setWeight(file.weight)
                            .setSlant(file.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(file.ttcIndex)
                            .build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Ignore this file.
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontStyle style = new FontStyle(
                    (paintStyle & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD :
                            FontStyle.FONT_WEIGHT_NORMAL,
                    (paintStyle & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC :
                            FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(familyBuilder.build())
                    .setStyle(style)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResources(Context context,
                                        Resources resources, int id, String path, int cookie) {
        try {
            // This path takes no paint style, so the Typeface uses the single font's own style.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();

            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public FontFileInfo findBestFont(FontFileInfo[] files, int style) {
        // Throws unconditionally, so no caller on this provider may rely on it.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
