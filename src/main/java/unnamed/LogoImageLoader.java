/*
 * Stateless helpers that wrap text and pictures as OpenPDF elements. Bitmaps are always compressed
 * to JPEG bytes before OpenPDF reads them. The file loader and the alias method both go through
 * createImage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Makes the OpenPDF pieces the PDF engine and the page header put on a page: paragraphs, cells,
 * and images from bitmaps or image files.
 */
public class LogoImageLoader {

    /** A null text gives an empty paragraph. */
    public Paragraph createParagraph(String text, int alignment, Font font) {
        Paragraph paragraph = new Paragraph(text == null ? "" : text, font);
        paragraph.setAlignment(alignment);
        return paragraph;
    }

    /** A cell holding the paragraphs one under the other. */
    public PdfPCell createCell(Paragraph... paragraphs) {
        PdfPCell cell = new PdfPCell();
        for (Paragraph paragraph : paragraphs) {
            // Adding elements puts the cell in composite mode, where each paragraph's own
            // alignment is used. With no paragraphs the cell is empty.
            cell.addElement(paragraph);
        }
        return cell;
    }

    /**
     * The bitmap as a JPEG image of the given quality (0-100), with the given Image alignment;
     * null for no bitmap.
     */
    public Image createImage(Bitmap bitmap, int alignment, int quality) throws IOException, DocumentException {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas lose their transparency. The quality is
        // passed on as given, for example 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // OpenPDF works out the image format from the bytes themselves.
        Image image = Image.getInstance(out.toByteArray());
        image.setAlignment(alignment);
        return image;
    }

    /** Same as createImage. */
    public Image toPdfImage(Bitmap bitmap, int alignment, int quality) throws IOException, DocumentException {
        return createImage(bitmap, alignment, quality);
    }

    /** The image file at path, or null when there is no path or it can't be decoded. */
    public Image loadImage(String path, int alignment, int quality) throws IOException, DocumentException {
        return TextUtils.isEmpty(path) ? null : createImage(ImageUtils.decodeBitmap(path), alignment, quality);
    }

    /** The height of one line of text in this font and size: its ascent less its descent. */
    public float calculateTextHeight(BaseFont font, String text, float size) {
        // OpenPDF's descent is zero or negative, so subtracting it adds its depth: an ascent of
        // 8.5 and a descent of -2.1 give 10.6.
        return font.getAscentPoint(text, size) - font.getDescentPoint(text, size);
    }
}
