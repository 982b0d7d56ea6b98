/*
 * Builds wizard state with the inherited WizardSteps helpers, sets the style documents for cover,
 * header, footer, margins, paper and image scale, saves with the no-ad button and reads the
 * resulting PDF back with PdfReader. The assertions check the page count, each page's extracted
 * text, and the size and position values of the images placed on a page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.midelia.photo.pdf.pics2pdf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** What GeneratePdfAsync puts on the pages, read back from the PDF that Save makes. */
@RunWith(RobolectricTestRunner.class)
public class PdfPagesTest extends WizardSteps {

    @Test
    public void photosFillTheLayoutPageByPageWithoutACoverAndSkipMissingFiles() throws Exception {
        // Four photos in a layout that holds two per page, as the expected texts below show.
        openWizard("2 Titled Photos", 4, 60, 40);
        // With the second photo's file gone, its title name1 never appears and name3 is left alone
        // on page 2.
        new File(style.pictures.get(1).filePath).delete();
        style.setCoverPageDocument(doc("coverPage", "NONE"));
        style.setPageHeaderDocument(doc("pageHeader", "LOGO"));
        style.headerImage = image("logo.png", 80, 80, 0xFF00FF00).getPath();
        style.setPageFooterDocument(doc("pageFooter", "PAGE NUMBER"));
        save("Titled", "", R.id.btnSaveWitOutAd);
        PdfReader reader = pdf("Titled", null);
        assertEquals(2, reader.getNumberOfPages());
        // Page 1 holds the first and third photos' titles, then the footer page number 1.
        assertEquals("name0\n name2\n 1", text(reader, 1));
        assertEquals("name3\n 2", text(reader, 2));
        // no cover, so page 1 has the header logo: 40 points, in the 41-point band above the content
        float[] logo = images(reader, 1).get(2);
        // Index 2 comes after the two photos on page 1; the logo file is 80 pixels square, so 40
        // is half its pixel width.
        assertEquals(40, logo[0], 0.01);
        // The fourth value must exceed 842 − 41 = 801.
        assertTrue(logo[3] > 842 - 41);
    }

    @Test
    public void pageSizeMarginsHeaderAndFooterBandsAndFillSizeThePhotos() throws Exception {
        // The first photo is 400 by 50 pixels, the same 8:1 ratio as the expected 537 by 67.13.
        openWizard("2 Photos", 2, 400, 50);
        // The second photo is swapped for a 50 by 400 file, so one image is limited by width and
        // the other by height.
        style.pictures.get(1).filePath = image("tall.png", 50, 400, 0xFF000000).getPath();
        style.setPageHeaderDocument(doc("pageHeader", "LOGO"));
        style.setPageFooterDocument(doc("pageFooter", "PAGE NUMBER"));
        style.setMarginDocument(doc("margin", "NARROW"));
        style.setOrientationDocument(doc("orientation", "PORTRAIT"));
        style.setPaperSizeDocument(doc("paperSize", "A4"));
        style.setImageScaleDocument(doc("imageScale", "FILL"));
        save("Sizes", "", R.id.btnSaveWitOutAd);
        PdfReader reader = pdf("Sizes", null);
        assertEquals(1, reader.getNumberOfPages());
        // A4 portrait is 595 by 842 points. The expected sizes below keep each photo's ratio: 537
        // × 50 / 400 = 67.125, expected as 67.13; a height of (842 − 125) / 2 − 10 = 348.5 gives
        // 348.5 × 50 / 400 = 43.5625, expected as 43.56. Arrays.copyOf keeps just the first two
        // values of each image.
        assertEquals("595.0x842.0", reader.getPageSize(1).getWidth() + "x" + reader.getPageSize(1).getHeight());
        // FILL enlarges the wide photo to the column: 595 less the narrow margins (2 × 24) less 10
        assertEquals("[537.0, 67.13]", Arrays.toString(Arrays.copyOf(images(reader, 1).get(0), 2)));
        // and the tall one to its row: half of 842 less the margins and the header and footer
        // bands ((24 + 41) + (24 + 36)), less 10
        assertEquals("[43.56, 348.5]", Arrays.toString(Arrays.copyOf(images(reader, 1).get(1), 2)));
    }
}
