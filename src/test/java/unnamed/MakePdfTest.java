/*
 * Runs the wizard's last tab on the shared steps from WizardSteps and reads each written PDF back
 * with the com.lowagie PdfReader. Each test opens the wizard, sets options on the shared PdfStyle
 * and saves through the dialog button it names. It then checks the pages, text, images, fonts,
 * encryption, the stored record and what the app does next. Save keeps the style. Save & New and
 * Reset replace it and delete the image files the old style pointed to.
 */
package unnamed;

import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.alertMessage;
import static com.midelia.photo.pdf.pics2pdf.AppTestSupport.clickAlertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.content.Intent;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.PdfWriter;
import com.midelia.photo.pdf.pics2pdf.AppTestSupport;
import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Tab 4: the PDF options, Save, Save & New and Reset. */
@RunWith(RobolectricTestRunner.class)
public class MakePdfTest extends WizardSteps {

    @Test
    public void saveWritesThePdfRecordsItOpensTheViewerAndLeaves() throws Exception {
        // Three photos of 60 by 40 pixels, one per page after the cover, give the four pages
        // checked below.
        openWizard("1 Photo and Text", 3, 60, 40);
        style.setCoverPageDocument(doc("coverPage", "COVER 6"));
        style.docTitle = "Holiday";
        style.docSubTitle = "Sea";
        style.coverColor = "#FF0000";
        style.setPageHeaderDocument(doc("pageHeader", "LOGO & TEXT"));
        style.headerImage = image("logo.png", 80, 80, 0xFF00FF00).getPath();
        style.headerText = "Top";
        style.setPageFooterDocument(doc("pageFooter", "TEXT & PAGE NUMBER"));
        // a Georgian letter, which only the footer's own font draws
        style.footerText = "Bottom ა";
        style.setOrientationDocument(doc("orientation", "LANDSCAPE"));
        style.setPaperSizeDocument(doc("paperSize", "LETTER"));
        style.setImageScaleDocument(doc("imageScale", "FIT"));
        // Saving without an ad hands back the intent the save starts, which must be the viewer.
        Intent viewer = save("Trip", "", R.id.btnSaveWitOutAd);

        PdfReader reader = pdf("Trip", null);
        assertEquals(4, reader.getNumberOfPages());
        assertEquals("Holiday\n Sea", text(reader, 1));
        // the cover is one drawn form: the subtitle block in the cover colour, its text in white
        PdfDictionary forms = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The first XObject on the cover page is the cover form; its stream is decoded as Latin-1
        // so its operators can be searched as text.
        String cover = new String(PdfReader.getStreamBytes((PRStream) PdfReader.getPdfObject(forms.get((PdfName) forms.getKeys().iterator().next()))), "ISO-8859-1");
        // rg sets the fill colour: 1 0 0 is the red coverColor and 1 1 1 is white.
        assertTrue(cover.contains("1 0 0 rg") && cover.contains("1 1 1 rg"));
        // Each photo page reads its photo's text, then the header text, then the footer text with
        // a number that counts from the first photo page, so page 2 shows 1 and page 4 shows 3.
        assertEquals("about0\n Top\n Bottom ა1", text(reader, 2));
        assertEquals("about2\n Top\n Bottom ა3", text(reader, 4));
        // LETTER in landscape is 792 by 612 points, its width and height swapped.
        assertEquals(792, reader.getPageSizeWithRotation(2).getWidth(), 0.1);
        assertEquals(612, reader.getPageSizeWithRotation(2).getHeight(), 0.1);
        // FIT draws a small photo at its pixel size; the 36-point header logo is drawn too
        assertEquals("[60.0, 40.0]", Arrays.toString(Arrays.copyOf(images(reader, 3).get(0), 2)));
        assertEquals(36, images(reader, 3).get(1)[0], 0.1);
        assertTrue(fonts(reader, 2).contains("DejaVuSans"));

        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Trip", viewer.getStringExtra("pdf_title"));
        List<PdfDetails> records = data.getPdfDetails("", true, 0, 10);
        assertEquals(1, records.size());
        assertEquals("Trip", records.get(0).title);
        assertEquals(records.get(0).path, viewer.getStringExtra("pdf_file"));
        // The record's file must have the same length as Trip.pdf in the app's GEN_PDF folder.
        assertEquals(new File(main.getExternalFilesDir("GEN_PDF"), "Trip.pdf").length(), new File(records.get(0).path).length());
        assertEquals(main.getString(R.string.pdfSave), alertMessage());
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Save keeps the same shared style object, unlike Save & New and Reset.
        assertSame(style, PdfStyle.getInstance());
    }

    @Test
    public void pdfOptionsReachThePdfAndDoneRefusesAMissingName() throws Exception {
        openWizard("1 Photo", 1, 1000, 750);
        // A name made only of spaces is refused with an alert, and no save dialog opens.
        done("  ", "");
        assertEquals(main.getString(R.string.pdf_enter_file_name), alertMessage());
        assertNull(main.pdfFragment.saveDialog);
        FragmentPdfBinding binding = (FragmentPdfBinding) main.pdfFragment.binding;
        // Quality index 10 and size index 0 are what give the imageQuality 100 and fileSize 0
        // checked after the save.
        binding.settingsLayout.qualitySpinner.setSelection(10);
        binding.settingsLayout.sizeSpinner.setSelection(0);
        AppTestSupport.idle(50);
        // a name the file system refuses: the engine fails and says so
        done("a/b", "");
        main.pdfFragment.saveDialog.findViewById(R.id.btnSaveWitOutAd).performClick();
        String failed = main.getString(R.string.pdf_fail_error);
        AppTestSupport.until(() -> failed.equals(alertMessage()));
        assertEquals(failed, alertMessage());

        save("Album", "abc", R.id.btnSaveWitOutAd);
        assertEquals("[Album, abc, 100, 0]", Arrays.asList(style.fileName, style.filePassword, style.imageQuality, style.fileSize).toString());
        try {
            // Opening without the password must throw BadPasswordException; reaching fail() means
            // the file was not encrypted.
            pdf("Album", null);
            fail();
        } catch (BadPasswordException expected) {
        }
        PdfReader reader = pdf("Album", "abc");
        assertFalse(reader.isOwnerPasswordUsed());
        assertEquals(PdfWriter.ENCRYPTION_AES_128, reader.getCryptoMode());
        // the page's content is encrypted too, so the password reads the photo's drawing back
        assertEquals(1, images(reader, 1).size());
        // the owner password is the password reversed
        assertTrue(pdf("Album", "cba").isOwnerPasswordUsed());
        // the small page size: the 1000-pixel photo is put in at 640 pixels
        PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        PdfStream photo = (PdfStream) PdfReader.getPdfObject(images.get((PdfName) images.getKeys().iterator().next()));
        assertEquals(640, photo.getAsNumber(PdfName.WIDTH).intValue());
    }

    @Test
    public void saveAndNewStartsANewDocument() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        style.coverImage = image("cover.png", 40, 30, 0xFF000000).getPath();
        save("First", "", R.id.btnSaveAndNew);
        assertEquals(1, pdf("First", null).getNumberOfPages());
        assertEquals(1, data.getPdfDetails("", true, 0, 10).size());
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        PdfStyle next = PdfStyle.getInstance();
        // Save & New puts a fresh style in place, with no layout or pictures, and deletes the old
        // cover image file.
        assertNotSame(style, next);
        assertNull(next.layout);
        assertNull(next.pictures);
        assertFalse(new File(style.coverImage).exists());
    }

    @Test
    public void resetClearsTheDocumentAndGoesBackToTab0() throws Exception {
        openWizard("1 Photo", 1, 40, 30);
        style.setCoverPageDocument(doc("coverPage", "COVER 3"));
        style.docTitle = "Title";
        style.authorImage = image("author.png", 40, 30, 0xFF000000).getPath();
        done("Name", "pw");
        main.pdfFragment.saveDialog.findViewById(R.id.btnReset).performClick();
        AppTestSupport.idle(100);
        assertFalse(main.pdfFragment.saveDialog.isShowing());
        assertEquals(0, main.currentTab);
        assertTrue(main.layoutFragment.isVisible());
        PdfStyle reset = PdfStyle.getInstance();
        // Reset clears the layout, cover, pictures and title; the password becomes empty rather
        // than null.
        assertEquals("[null, null, null, null, ]", Arrays.asList(reset.layout, reset.coverPageDocument, reset.pictures, reset.docTitle, reset.filePassword).toString());
        // The new default file name is PDF_ followed by eight digits, an underscore and six
        // digits.
        assertTrue(reset.fileName, reset.fileName.matches("PDF_\\d{8}_\\d{6}"));
        assertFalse(new File(style.authorImage).exists());
        // Reset writes no PDF record, so the table stays empty.
        assertTrue(data.getPdfDetails("", true, 0, 10).isEmpty());
    }

    /** The /BaseFont names of the fonts the page uses. */
    static String fonts(PdfReader reader, int page) {
        // Joins the BaseFont name of each font in the page's resources, each followed by a space,
        // so a caller can look for a font with contains.
        PdfDictionary fonts = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
        StringBuilder names = new StringBuilder();
        for (Object key : fonts.getKeys()) {
            names.append(fonts.getAsDict((PdfName) key).getAsName(PdfName.BASEFONT)).append(' ');
        }
        return names.toString();
    }
}
