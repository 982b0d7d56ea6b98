/*
 * Builds a PDF from a list of photos on a background thread and hands the finished file to the
 * calling fragment. onPreExecute shows a spinner, and doInBackground runs createPdfFile. That
 * method clears the output folder, sets page size and margins through applyPageSize and then
 * applyMargins, and can encrypt the file. It may draw a cover page with writePageTemplate, then
 * lays out photos, names and descriptions with fillPhotoTable, row by row from the stored layout.
 * The Document's margins are shared, mutable state: the cover code sets them to zero, so they must
 * be applied again before the photo pages. onPostExecute dismisses the spinner and either passes
 * the file on, opens a viewer, or shows an alert when the result is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.midelia.photo.pdf.pics2pdf.R;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutColumn;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;
import com.midelia.photo.pdf.pics2pdf.ui.pdfviewer.PdfViewerActivity;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles pdf creating on background.
 */

public class GeneratePdfAsync extends AsyncTask<PdfStyle, Void, File> {

    /**
     * Tag given to AppLog.logError for each failure logged in this class.
     */
    private static final String TAG = "GeneratePdfAsync";

    /**
     * Although typed as a ResultCallback, onPostExecute casts it to PdfFragment, so any non-null
     * value must be that fragment or the cast throws on the UI thread.
     */
    public ResultCallback<File> callback;
    /**
     * Stays null when the activity was already destroyed in onPreExecute; onPostExecute checks for
     * null before dismissing.
     */
    public ProgressDialog progressDialog;
    /**
     * Text shown in the spinner dialog while the PDF is built.
     */
    public String message;
    /**
     * Whether the user can cancel the spinner dialog; it only affects the dialog, not the
     * background work.
     */
    public boolean cancelable;
    /**
     * Source of the layout rows and their columns that fillPhotoTable reads, several times per
     * run.
     */
    public AppDataSource layoutRepo;
    /**
     * Owner of the dialog; its application context supplies directories and the header/footer
     * helper's context.
     */
    public Activity activity;
    /**
     * Embedded Unicode font loaded once per task; null when loading failed, and each font choice
     * and width measurement below then falls back to Helvetica.
     */
    public BaseFont customFont;

    /**
     * Only stores collaborators and tries to load the font; a font failure is logged instead of
     * thrown, so the task still runs with the built-in font.
     */
    public GeneratePdfAsync(Activity activity,
                            AppDataSource layoutRepo,
                            String message,
                            boolean cancelable,
                            ResultCallback<File> callback) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
        this.callback = callback;
        this.layoutRepo = layoutRepo;
        try {
            // Loads the TrueType file from the assets path with the glyphs embedded, so text
            // renders without the font being installed on the reader's device.
            customFont = BaseFont.createFont("assets/fonts/Arial-Unicode-Regular.ttf", "UTF-8", BaseFont.EMBEDDED);
        } catch (DocumentException | IOException e) {
            AppLog.logError(TAG, e, "Creating custom font");
        }
    }

    /**
     * Application context rather than the activity, so file directories and the header/footer
     * helper do not hold the activity itself.
     */
    public Context getContext() {
        return activity.getApplicationContext();
    }

    /**
     * Runs on the UI thread before doInBackground.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is created only while the activity is alive, because a dialog cannot be
        // attached to a destroyed activity's window.
        if (!activity.isDestroyed()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
    }

    /**
     * Uses only the first style passed to execute(). A null array or null first element returns
     * null, and an empty array throws inside the try and also returns null. Any exception during
     * generation is logged and turns into null, which onPostExecute reports as the failure alert.
     */
    @Override
    public File doInBackground(PdfStyle... pdfStyles) {
        try {
            // Called before any bitmap for this document is decoded.
            ImageUtils.runGarbageCollector();
            return (pdfStyles == null || pdfStyles[0] == null) ? null : createPdfFile(pdfStyles[0]);
        } catch (Exception e) {
            AppLog.logError(TAG, e, e.toString());
        }
        return null;
    }

    /**
     * Runs on the UI thread with the file from doInBackground, or null on any failure.
     */
    @Override
    public void onPostExecute(File result) {
        super.onPostExecute(result);
        // The dialog is dismissed only while it is showing and its activity still exists, so a
        // late result after rotation or finish does not touch a dead window.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
        }
        // With no callback the result is dropped, apart from dismissing the dialog.
        if (callback != null) {
            PdfFragment fragment = (PdfFragment) callback;
            // A detached fragment is skipped entirely, because requireContext and getString would
            // throw on it.
            if (fragment.isAdded()) {
                if (result != null) {
                    // Both flags lead to the same path: the PDF is copied into the cache and the
                    // copy, not the generated file, goes to the presenter.
                    if (fragment.saveWithoutAds) {
                        File file = fragment.copyFileToCache(result);
                        fragment.presenter.onPdfReady(file);
                    } else if (fragment.saveAndCreateNew) {
                        File file = fragment.copyFileToCache(result);
                        fragment.presenter.onPdfReady(file);
                    } else {
                        // Any other case opens the viewer on the generated file itself, using its
                        // file name as the title argument and 100 as the request code that the
                        // fragment's result handling receives.
                        fragment.startActivityForResult(
                                PdfViewerActivity.newIntent(fragment.requireContext(), result, result.getName()),
                                100);
                    }
                } else {
                    // A null result shows a single-button alert built from string resources; the
                    // two null arguments supply no further buttons or listeners.
                    AppLog.showAlertDialog(fragment.requireContext(),
                            fragment.getString(R.string.alert),
                            fragment.getString(R.string.pdf_fail_error),
                            fragment.getString(R.string.ok),
                            null,
                            null);
                }
            }
        }
    }

    /**
     * Writes the PDF into the app-specific external directory named GEN_PDF and returns the file,
     * or null after any failure. The directory is emptied first, so each run starts with an empty
     * folder and earlier PDFs are removed. The file name comes from style.fileName with a .pdf
     * extension appended by StringUtils.buildFileName.
     */
    public final File createPdfFile(PdfStyle style) {
        String dest = this.getContext().getExternalFilesDir("GEN_PDF")
                .getAbsolutePath() + File.separator;

        // Deleting the folder before writing means that only the file from this run stays in
        // GEN_PDF when it succeeds.
        ImageUtils.deleteRecursively(this.getContext().getExternalFilesDir("GEN_PDF"));

        File folderFile = new File(dest);
        // Recreates the folder just removed; FileOutputStream cannot create missing parent
        // directories.
        if (!folderFile.exists())
            folderFile.mkdirs();

        File file = new File(StringUtils
                .buildFileName(StringUtils
                        .newBuilder(dest)
                        .append(File.separator), style.fileName, ".pdf"));

        // Declared outside the try so the finally block can close whatever was opened, even when
        // an exception came from later steps.
        Document pdfDocument = null;
        FileOutputStream fileOutputStream = null;
        try {
            pdfDocument = new Document();
            // Page size and margins have to be set before open(), because the first page takes the
            // values in effect at that moment.
            applyPageSize(style, pdfDocument);
            // Must follow applyPageSize, which resets all margins to 36 points; applyMargins then
            // replaces them and uses that 36-point top and bottom to size the header and footer
            // bands.
            applyMargins(style, pdfDocument);
            fileOutputStream = new FileOutputStream(file);
            // The writer must be tied to the document and stream before open() so that encryption
            // and metadata can still be set.
            PdfWriter pdfWriter = PdfWriter.getInstance(pdfDocument, fileOutputStream);

            // Encryption
            if (!TextUtils.isEmpty(style.filePassword)) {
                // Encryption has to be configured before open(). The owner password is the user
                // password reversed, for example "abc" gives "cba". Holders of the user password
                // may print and copy. The cipher is AES-128 for the streams, strings and metadata.
                pdfWriter.setEncryption(
                        style.filePassword.getBytes(),
                        new StringBuilder(style.filePassword).reverse().toString().getBytes(),
                        PdfWriter.AllowPrinting | PdfWriter.AllowCopy,
                        PdfWriter.ENCRYPTION_AES_128);
                // Creates the XMP metadata stream, and is done only when a password is set.
                pdfWriter.createXmpMetadata();
            }
            // After open(), changes to size or margins apply only from the next page.
            pdfDocument.open();
            // The header/footer helper receives the style and the embedded font, and is registered
            // before any content is added, so the cover page also gets its page events.
            pdfWriter.setPageEvent(new PdfHeaderFooterHelper(getContext(), style, customFont));

            // Cover page is written only for these view types with a detail layout
            if (style.coverPageDocument != null && (style.coverPageDocument.viewType == 1 || style.coverPageDocument.viewType == 4 || style.coverPageDocument.viewType == 5 || style.coverPageDocument.viewType == 6) && style.coverPageDocument.detailViewType != 0) {
                // writePageTemplate sets all four margins to zero for its full-bleed drawing.
                writePageTemplate(style, pdfDocument, pdfWriter);
                // Page size and margins are restored before newPage(), so the first photo page and
                // all later ones use the configured layout and not the zero margins left by the
                // cover.
                applyPageSize(style, pdfDocument);
                applyMargins(style, pdfDocument);
                // Ends the cover page; the photo content added next starts on a page with the
                // restored margins.
                pdfDocument.newPage();
            } else {
                // Without a cover page the same settings are applied again; the style has not
                // changed, so the open page keeps the values it already had.
                applyPageSize(style, pdfDocument);
                applyMargins(style, pdfDocument);
            }
            // Adds the photo pages; any exception thrown here reaches the catch below, like one
            // from the cover code.
            fillPhotoTable(style, pdfDocument);
        } catch (Exception e) {
            // The partially written file is deleted and null is returned; the finally block still
            // runs after this return and closes the document and stream.
            AppLog.logError(TAG, e, e.toString());
            if (file.exists())
                file.delete();
            return null;
        } finally {
            // isOpen guards the case where the failure came before open(); closing an open
            // document writes its remaining pages and the file trailer.
            if (pdfDocument != null && pdfDocument.isOpen()) {
                pdfDocument.close();
            }
            // The stream is closed separately, so it is released even when the document never
            // opened.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    AppLog.logError(TAG, e, e.toString());
                }
            }
        }
        return file;
    }

    /**
     * Draws one cover page chosen by coverPageDocument.detailViewType, from 1 to 8; any other
     * value adds nothing. Each case sets the margins to zero, builds a single-column table whose
     * locked width is the full page width, and renders the table into a PdfTemplate. The template
     * is wrapped as an Image, scaled to fit a box on the page and placed at an absolute position,
     * so the cover never flows onto a second page. The margins are left at zero on return, and
     * createPdfFile restores them.
     */
    public final void writePageTemplate(PdfStyle style, Document pdfDocument, PdfWriter pdfWriter) throws IOException, DocumentException {
        LogoImageLoader logoImageLoader = new LogoImageLoader();
        switch (style.coverPageDocument.detailViewType) {
            // Title only, centred inside one cell as tall as the page.
            case 1:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                // Helvetica bold 26 pt is the fallback; with the embedded font loaded, the same
                // asset is loaded again through FontFactory with Identity-H encoding so any
                // Unicode title can be drawn.
                Font fontChunkCoverPage = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null)
                    fontChunkCoverPage = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);

                Paragraph coverPageParagraph = logoImageLoader.createParagraph(style.docTitle, Element.ALIGN_CENTER, fontChunkCoverPage);
                PdfPCell coverCell = new PdfPCell();
                coverCell.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                coverCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                // The margins are zero at this point, so the minimum height equals the full page
                // height, for example 842 points on A4 portrait.
                coverCell.setMinimumHeight(pdfDocument.getPageSize().getHeight() - (pdfDocument.topMargin() + pdfDocument.bottomMargin()));
                coverCell.setBorder(Rectangle.NO_BORDER);
                coverCell.addElement(coverPageParagraph);
                // With zero margins the content width is the full page width, for example 595
                // points on A4 portrait.
                float width = getContentWidth(pdfDocument);
                PdfPTable table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                table.addCell(coverCell);
                // The template is sized to the table's laid-out height, which is only known once
                // the locked width is set and the cells are added.
                PdfTemplate template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                // Rows 0 to -1 mean every row; the y coordinate of the table height puts the top
                // of the table at the top edge of the template.
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                // Wrapping the template as an Image lets it be scaled and placed absolutely like a
                // picture.
                Image image = Image.getInstance(template);
                // scaleToFit keeps the aspect ratio, so the whole cover fits inside the page
                // without distortion.
                image.scaleToFit(pdfDocument.getPageSize().getWidth(), pdfDocument.getPageSize().getHeight());
                image.setAbsolutePosition(0, 0); // X, Y
                pdfDocument.add(image);
                break;
            // Title and subtitle in one cell, with the cover image below them.
            case 2:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                Font docTitleFont = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                // Line breaks become spaces, so the truncation loops below measure a single line;
                // a null title becomes empty text.
                String docTitle = (style.docTitle == null ? "" : style.docTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                String docSubTitle = (style.docSubTitle == null ? "" : style.docSubTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                if (customFont != null) {
                    docTitleFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);
                    // The loop subtracts each character's width at 26 pt and stops at the first
                    // character that takes the budget to zero or below. That character is excluded
                    // by substring(0, count). Example: 585 points left and 13-point characters;
                    // after the 45th character the budget is exactly 0, the loop breaks with count
                    // 44, and 44 characters are kept.
                    float availableWidth = width - 10;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                } else {
                    // With the built-in font the title is measured against the full width, without
                    // the 10-point reserve used with the embedded font.
                    float availableWidth = width;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        // BaseFont.createFont() with no arguments gives the library's default
                        // Helvetica; it is created again for every character measured.
                        float charWidth = BaseFont.createFont().getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                }
                Font docSubTitleFont = new Font(Font.HELVETICA, 20f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    docSubTitleFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);
                    // The subtitle is truncated the same way, measured at its 20-pt size.
                    float availableWidth = width - 10;
                    int subTitleLength = docSubTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docSubTitle.charAt(count), 20);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docSubTitle = docSubTitle.substring(0, count);
                } else {
                    // Unlike the title, the subtitle keeps the 10-point reserve in this
                    // built-in-font branch as well.
                    float availableWidth = width - 10;
                    int subTitleLength = docSubTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docSubTitle.charAt(count), 20);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docSubTitle = docSubTitle.substring(0, count);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                Paragraph docTitleParagraph = logoImageLoader.createParagraph(docTitle, Element.ALIGN_CENTER, docTitleFont);
                Paragraph docSubTitleParagraph = logoImageLoader.createParagraph(docSubTitle, Element.ALIGN_CENTER, docSubTitleFont);
                // Both paragraphs go into one cell created by LogoImageLoader, stacked in one row.
                PdfPCell docTitleCell = logoImageLoader.createCell(docTitleParagraph, docSubTitleParagraph);
                docTitleCell.setPadding(5f);
                docTitleCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(docTitleCell);
                table.completeRow();
                // 65 points of the page height are set aside for the title row; on A4 portrait
                // with zero margins the image area is 842 - 65 = 777 points tall.
                float coverImageHeight = getContentHeight(pdfDocument) - 65f;
                // The bitmap is requested at the rounded-up image area, passing the height before
                // the width, and is then converted using the style's image quality.
                Image docImage = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) Math.ceil(coverImageHeight), (int) Math.ceil(width)),
                        Element.ALIGN_MIDDLE,
                        style.imageQuality);
                // When createImage yields null, the table holds only the title row.
                if (docImage != null) {
                    docImage.scaleToFit(width, coverImageHeight);
                    PdfPCell docImageCell = new PdfPCell();
                    docImageCell.addElement(docImage);
                    // The minimum height reserves the full image area even when the scaled image
                    // is shorter, so the title stays at the top.
                    docImageCell.setMinimumHeight(coverImageHeight);
                    docImageCell.setBorder(Rectangle.NO_BORDER);
                    docImageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(docImageCell);
                    table.completeRow();
                }
                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                // The fit box is 72 points smaller than the page in each direction; on A4 portrait
                // that is 523 by 770.
                image.scaleToFit(pdfDocument.getPageSize().getWidth() - 72f, pdfDocument.getPageSize().getHeight() - 72f);
                // Placed at x 36 and y 48, a 523-point-wide drawing ends at 559, leaving 36 points
                // on the right; a 770-point-tall one ends at 818, leaving 24 at the top.
                image.setAbsolutePosition(36, 48); // X, Y
                pdfDocument.add(image);
                break;
            // Left-aligned title, cover image, a small spacer, then a row with the author image
            // beside the author name.
            case 3:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                Font docTitleFontNew = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                String titleText = (style.docTitle == null ? "" : style.docTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                // The author name keeps any line breaks; only the title has them replaced by
                // spaces.
                String docAuthorName = (style.authorName == null ? "" : style.authorName);

                if (customFont != null) {
                    docTitleFontNew = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int titleLength = titleText.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = customFont.getWidthPoint(titleText.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    titleText = titleText.substring(0, count);
                } else {
                    float availableWidth = width;
                    int titleLength = titleText.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(titleText.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    titleText = titleText.substring(0, count);
                }
                // The author name is truncated the same way as the title, but at 18 pt.
                Font authorNameFont = new Font(Font.HELVETICA, 18f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    authorNameFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 18f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int subTitleLength = docAuthorName.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docAuthorName.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docAuthorName = docAuthorName.substring(0, count);
                } else {
                    float availableWidth = width;
                    int subTitleLength = docAuthorName.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docAuthorName.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docAuthorName = docAuthorName.substring(0, count);
                }
                // 7.5-pt font used only for the spacer paragraph, so the blank line it adds stays
                // small.
                Font smallFont = new Font(Font.HELVETICA, 7.5f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    smallFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 7.5f, Font.BOLD, java.awt.Color.BLACK);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                Paragraph titleGreen = logoImageLoader.createParagraph(titleText, Element.ALIGN_LEFT, docTitleFontNew);
                titleGreen.setSpacingAfter(10f);
                PdfPCell titleBorder = logoImageLoader.createCell(titleGreen);
                titleBorder.setBorder(Rectangle.NO_BORDER);
                table.addCell(titleBorder);
                table.completeRow();
                // 216 points are set aside for the title, spacer and author row; on A4 portrait
                // the image area is 842 - 216 = 626 points.
                float coverImageHeight2 = getContentHeight(pdfDocument) - 216f;
                Image coverImg = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) Math.ceil(coverImageHeight2), (int) Math.ceil(width)), Element.ALIGN_MIDDLE, style.imageQuality);
                if (coverImg != null) {
                    coverImg.scaleToFit(width, coverImageHeight2);
                    PdfPCell coverImgCelValue = new PdfPCell();
                    coverImgCelValue.addElement(coverImg);
                    coverImgCelValue.setMinimumHeight(coverImageHeight2);
                    coverImgCelValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    coverImgCelValue.setBorder(Rectangle.NO_BORDER);
                    table.addCell(coverImgCelValue);
                    table.completeRow();
                }
                // A cell holding a line break only, giving a small vertical gap before the author
                // row.
                PdfPCell spaceBoider = logoImageLoader.createCell(logoImageLoader.createParagraph("\n", Element.ALIGN_LEFT, smallFont));
                spaceBoider.setBorder(Rectangle.NO_BORDER);
                table.addCell(spaceBoider);
                table.completeRow();

                // Ten equal columns: the author image takes one tenth of the width and the name
                // cell spans the other nine.
                PdfPTable imageSignatureTable = new PdfPTable(10);
                imageSignatureTable.setWidthPercentage(100);
                imageSignatureTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                Image imgSignature = logoImageLoader.loadImage(style.authorImage, Element.ALIGN_LEFT, style.imageQuality);
                if (imgSignature != null) {
                    // The author image is limited to a 50-point box, keeping the aspect ratio.
                    imgSignature.scaleToFit(50f, 50f);
                    PdfPCell pdfPSignatureImageCell = new PdfPCell();
                    pdfPSignatureImageCell.addElement(imgSignature);
                    pdfPSignatureImageCell.setBorder(Rectangle.NO_BORDER);
                    imageSignatureTable.addCell(pdfPSignatureImageCell);
                }
                Paragraph signatureName = logoImageLoader.createParagraph(docAuthorName, Element.ALIGN_LEFT, authorNameFont);
                signatureName.setSpacingBefore(10f);
                signatureName.setSpacingAfter(10f);
                PdfPCell pdfPCellSignatureName = new PdfPCell();
                pdfPCellSignatureName.setColspan(9);
                pdfPCellSignatureName.addElement(signatureName);
                pdfPCellSignatureName.setPadding(5f);
                pdfPCellSignatureName.setBorder(Rectangle.NO_BORDER);
                imageSignatureTable.addCell(pdfPCellSignatureName);
                // The inner ten-column table becomes one cell of the outer single-column table.
                table.addCell(imageSignatureTable);

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                // Fits the full page width and the page height minus 72 points, and is placed at x
                // 0 and y 48.
                image.scaleToFit(pdfDocument.getPageSize().getWidth(), pdfDocument.getPageSize().getHeight() - 72f);
                image.setAbsolutePosition(0, 48); // X, Y
                pdfDocument.add(image);
                break;
            // Like case 3, but the author name sits alone under the image, with no author image
            // and no spacer.
            case 4:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                Font docTitleFont1 = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                docTitle = (style.docTitle == null ? "" : style.docTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                docAuthorName = (style.authorName == null ? "" : style.authorName);
                if (customFont != null) {
                    docTitleFont1 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                } else {
                    float availableWidth = width;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                }
                Font authorNameFont1 = new Font(Font.HELVETICA, 18f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    authorNameFont1 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 18f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int subTitleLength = docAuthorName.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docAuthorName.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docAuthorName = docAuthorName.substring(0, count);
                } else {
                    float availableWidth = width;
                    int subTitleLength = docAuthorName.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docAuthorName.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docAuthorName = docAuthorName.substring(0, count);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                Paragraph titleGreen1 = logoImageLoader.createParagraph(docTitle, Element.ALIGN_LEFT, docTitleFont1);
                titleGreen1.setSpacingAfter(10f);
                PdfPCell titleBorder1 = logoImageLoader.createCell(titleGreen1);
                titleBorder1.setBorder(Rectangle.NO_BORDER);
                table.addCell(titleBorder1);
                table.completeRow();
                width = getContentWidth(pdfDocument);
                // 195 points are set aside for the title and name rows; on A4 portrait the image
                // area is 842 - 195 = 647 points.
                coverImageHeight = getContentHeight(pdfDocument) - 195f;
                // The size hints are truncated by the int cast here, where cases 2, 3, 7 and 8
                // round up with Math.ceil.
                docImage = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) coverImageHeight, (int) width), Element.ALIGN_MIDDLE, style.imageQuality);
                if (docImage != null) {
                    docImage.scaleToFit(width, coverImageHeight);
                    PdfPCell docImgCellValue = new PdfPCell();
                    docImgCellValue.addElement(docImage);
                    docImgCellValue.setMinimumHeight(coverImageHeight);
                    docImgCellValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    docImgCellValue.setBorder(Rectangle.NO_BORDER);
                    table.addCell(docImgCellValue);
                    table.completeRow();
                }

                Paragraph signatureLastName = logoImageLoader.createParagraph(docAuthorName, Element.ALIGN_LEFT, authorNameFont1);
                signatureLastName.setSpacingBefore(10f);
                signatureLastName.setSpacingAfter(10f);
                PdfPCell pdfPCellSignatureLastName = new PdfPCell();
                pdfPCellSignatureLastName.addElement(signatureLastName);
                pdfPCellSignatureLastName.setPadding(5f);
                pdfPCellSignatureLastName.setBorder(Rectangle.NO_BORDER);
                table.addCell(pdfPCellSignatureLastName);
                table.completeRow();

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                image.scaleToFit(pdfDocument.getPageSize().getWidth(), pdfDocument.getPageSize().getHeight() - 72f);
                image.setAbsolutePosition(0, 48); // X, Y
                pdfDocument.add(image);
                break;

            // Title and subtitle at the top, cover image, a spacer, then the logo image beside the
            // logo title.
            case 5:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                Font docTitleFont2 = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                docTitle = (style.docTitle == null ? "" : style.docTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                docSubTitle = (style.docSubTitle == null ? "" : style.docSubTitle).replace("\r\n", " ").replace("\r", " ").replace("\n", " ");
                // The logo title keeps its line breaks and is truncated at 18 pt like the author
                // name in case 3.
                String logoTitle = (style.logoTitle == null ? "" : style.logoTitle);
                if (customFont != null) {
                    docTitleFont2 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                } else {
                    float availableWidth = width;
                    int titleLength = docTitle.length();
                    int count;
                    for (count = 0; count < titleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docTitle.charAt(count), 26);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docTitle = docTitle.substring(0, count);
                }
                Font docSubTitleFont2 = new Font(Font.HELVETICA, 20f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    docSubTitleFont2 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int subTitleLength = docSubTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = customFont.getWidthPoint(docSubTitle.charAt(count), 20);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docSubTitle = docSubTitle.substring(0, count);
                } else {
                    float availableWidth = width;
                    int subTitleLength = docSubTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(docSubTitle.charAt(count), 20);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    docSubTitle = docSubTitle.substring(0, count);
                }
                Font logoTitleFont = new Font(Font.HELVETICA, 18f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    logoTitleFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 18f, Font.BOLD, java.awt.Color.BLACK);
                    float availableWidth = width - 10;
                    int subTitleLength = logoTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = customFont.getWidthPoint(logoTitle.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    logoTitle = logoTitle.substring(0, count);
                } else {
                    float availableWidth = width;
                    int subTitleLength = logoTitle.length();
                    int count;
                    for (count = 0; count < subTitleLength; count++) {
                        float charWidth = BaseFont.createFont().getWidthPoint(logoTitle.charAt(count), 18);
                        availableWidth = availableWidth - charWidth;
                        if (availableWidth <= 0) {
                            break;
                        }
                    }
                    logoTitle = logoTitle.substring(0, count);
                }

                Font smallFont1 = new Font(Font.HELVETICA, 7.5f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    smallFont1 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 7.5f, Font.BOLD, java.awt.Color.BLACK);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                Paragraph titleGreen2 = logoImageLoader.createParagraph(docTitle, Element.ALIGN_LEFT, docTitleFont2);
                titleGreen2.setSpacingAfter(10f);
                Paragraph blueTitle = logoImageLoader.createParagraph(docSubTitle, Element.ALIGN_LEFT, docSubTitleFont2);
                blueTitle.setSpacingAfter(10f);
                // Title and subtitle share one cell, each with 10 points of space after it.
                PdfPCell titleBorder2 = logoImageLoader.createCell(titleGreen2, blueTitle);
                titleBorder2.setBorder(Rectangle.NO_BORDER);
                table.addCell(titleBorder2);
                table.completeRow();

                width = getContentWidth(pdfDocument);
                // Only 90 points are set aside here, so the image area on A4 portrait is 752
                // points, and the rows that follow can make the table taller than the page. The
                // final scaleToFit shrinks the drawing to the fit box.
                coverImageHeight = getContentHeight(pdfDocument) - 90f;
                docImage = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) coverImageHeight, (int) width), Element.ALIGN_MIDDLE, style.imageQuality);
                if (docImage != null) {
                    docImage.scaleToFit(width, coverImageHeight);
                    PdfPCell docImgCellValue = new PdfPCell();
                    docImgCellValue.addElement(docImage);
                    docImgCellValue.setMinimumHeight(coverImageHeight);
                    docImgCellValue.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    docImgCellValue.setBorder(Rectangle.NO_BORDER);
                    table.addCell(docImgCellValue);
                    table.completeRow();
                }
                PdfPCell spaceBoider1 = logoImageLoader.createCell(logoImageLoader.createParagraph("\n", Element.ALIGN_LEFT, smallFont1));
                spaceBoider1.setBorder(Rectangle.NO_BORDER);
                table.addCell(spaceBoider1);
                table.completeRow();

                PdfPTable imageSignatureTable1 = new PdfPTable(10);
                imageSignatureTable1.setWidthPercentage(100);
                imageSignatureTable1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                // Uses the logo image, not the author image, in the one-tenth column, beside the
                // logo title spanning nine columns.
                Image imgSignature1 = logoImageLoader.loadImage(style.logoImage, Element.ALIGN_LEFT, style.imageQuality);
                if (imgSignature1 != null) {
                    imgSignature1.scaleToFit(50f, 50f);
                    PdfPCell pdfPSignatureImageCell = new PdfPCell();
                    pdfPSignatureImageCell.addElement(imgSignature1);
                    pdfPSignatureImageCell.setBorder(Rectangle.NO_BORDER);
                    imageSignatureTable1.addCell(pdfPSignatureImageCell);
                }
                Paragraph signatureName1 = logoImageLoader.createParagraph(logoTitle, Element.ALIGN_LEFT, logoTitleFont);
                signatureName1.setSpacingBefore(10f);
                signatureName1.setSpacingAfter(10f);
                PdfPCell pdfPCellSignatureName1 = new PdfPCell();
                pdfPCellSignatureName1.setColspan(9);
                pdfPCellSignatureName1.addElement(signatureName1);
                pdfPCellSignatureName1.setPadding(5f);
                pdfPCellSignatureName1.setBorder(Rectangle.NO_BORDER);
                imageSignatureTable1.addCell(pdfPCellSignatureName1);
                table.addCell(imageSignatureTable1);

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                // Same fit box and position as case 2: 36 points from the left and 48 from the
                // bottom.
                image.scaleToFit(pdfDocument.getPageSize().getWidth() - 72f, pdfDocument.getPageSize().getHeight() - 72f);
                image.setAbsolutePosition(36, 48); // X, Y
                pdfDocument.add(image);
                break;

            // Two half-page cells: the title on the page background, and the subtitle on the cover
            // colour.
            case 6:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                // Half the page height; on A4 portrait with zero margins each cell is at least 421
                // points tall.
                float rectHeight = getContentHeight(pdfDocument) / 2f;

                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, and createPdfFile catches it and returns null.
                int titleColor = contrastColor(Color.parseColor(style.coverColor));
                Font docTitleFont3 = new Font(Font.HELVETICA, 26f, Font.BOLD, java.awt.Color.BLACK);
                if (customFont != null) {
                    docTitleFont3 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, java.awt.Color.BLACK);
                }
                // The subtitle colour is black or white, whichever contrasts with the cover colour
                // behind it, while the title in the top half stays black.
                Font docTitleFont4 = new Font(Font.HELVETICA, 20f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                if (customFont != null) {
                    docTitleFont4 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);

                // These titles are not truncated, so long text wraps and can make its cell taller
                // than the minimum height.
                PdfPCell titleCell = logoImageLoader.createCell(logoImageLoader.createParagraph(style.docTitle, Element.ALIGN_CENTER, docTitleFont3));
                titleCell.setBorder(Rectangle.NO_BORDER);
                titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                titleCell.setMinimumHeight(rectHeight);
                table.addCell(titleCell);
                table.completeRow();

                PdfPCell subTitleCell = logoImageLoader.createCell(logoImageLoader.createParagraph(style.docSubTitle, Element.ALIGN_CENTER, docTitleFont4));
                subTitleCell.setBorder(Rectangle.NO_BORDER);
                subTitleCell.setMinimumHeight(rectHeight);
                subTitleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                // The parsed ARGB int becomes the cell background; this constructor ignores the
                // alpha byte.
                subTitleCell.setBackgroundColor(new java.awt.Color(Color.parseColor(style.coverColor)));
                table.addCell(subTitleCell);
                table.completeRow();

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                image.scaleToFit(pdfDocument.getPageSize().getWidth(), pdfDocument.getPageSize().getHeight());
                image.setAbsolutePosition(0, 0); // X, Y
                pdfDocument.add(image);

                break;

            // A title cell on the cover colour over the top half, with the cover image in the
            // bottom half.
            case 7:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                rectHeight = getContentHeight(pdfDocument) / 2f;

                titleColor = contrastColor(Color.parseColor(style.coverColor));
                // Here the title itself sits on the cover colour, so it gets the contrasting
                // colour.
                docTitleFont3 = new Font(Font.HELVETICA, 26f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                if (customFont != null) {
                    docTitleFont3 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                }
                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                // Spacing before and after the table affects flow layout only; writeSelectedRows
                // draws the rows without it.
                table.setSpacingAfter(10f);
                table.setSpacingBefore(10f);
                table.setLockedWidth(true);

                titleCell = logoImageLoader.createCell(logoImageLoader.createParagraph(style.docTitle, Element.ALIGN_CENTER, docTitleFont3));
                titleCell.setBorder(Rectangle.NO_BORDER);
                titleCell.setMinimumHeight(rectHeight);
                titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                titleCell.setBackgroundColor(new java.awt.Color(Color.parseColor(style.coverColor)));
                table.addCell(titleCell);
                table.completeRow();

                docImage = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) Math.ceil(rectHeight), (int) Math.ceil(width)), Element.ALIGN_MIDDLE, style.imageQuality);
                if (docImage != null) {
                    docImage.scaleToFit(width, rectHeight);
                    PdfPCell pdfPDetailImageCell = new PdfPCell();
                    pdfPDetailImageCell.setMinimumHeight(rectHeight);
                    pdfPDetailImageCell.addElement(docImage);
                    pdfPDetailImageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    pdfPDetailImageCell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(pdfPDetailImageCell);
                    table.completeRow();
                }

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                // The fit box is 24 points smaller than the page; on A4 portrait a 571-by-818
                // drawing at x 12 and y 14 ends 12 points from the right and 10 from the top.
                image.scaleToFit(pdfDocument.getPageSize().getWidth() - 24f, pdfDocument.getPageSize().getHeight() - 24f);
                image.setAbsolutePosition(12, 14);
                pdfDocument.add(image);

                break;

            // Three bands, each a third of the page height: the logo, the title on the cover
            // colour, then the cover image.
            case 8:
                pdfDocument.setMargins(0, 0, 0, 0);
                pdfDocument.setMarginMirroring(false);
                width = getContentWidth(pdfDocument);
                rectHeight = getContentHeight(pdfDocument) / 3f;

                table = new PdfPTable(1);
                table.setWidthPercentage(100);
                table.setTotalWidth(width);
                table.setLockedWidth(true);
                // The logo is loaded centred and limited to a 100-point box, inside a cell a full
                // third of the page tall.
                docImage = logoImageLoader.loadImage(style.logoImage, Element.ALIGN_CENTER, style.imageQuality);
                if (docImage != null) {
                    docImage.scaleToFit(100f, 100f);
                    PdfPCell pdfPDetailImageCell = new PdfPCell();
                    pdfPDetailImageCell.addElement(docImage);
                    pdfPDetailImageCell.setMinimumHeight(rectHeight);
                    pdfPDetailImageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    pdfPDetailImageCell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(pdfPDetailImageCell);
                    table.completeRow();
                }

                // Margins are unchanged since the last call, so this is the same width as before.
                width = getContentWidth(pdfDocument);

                titleColor = contrastColor(Color.parseColor(style.coverColor));
                docTitleFont3 = new Font(Font.HELVETICA, 26f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                if (customFont != null) {
                    docTitleFont3 = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 26f, Font.BOLD, titleColor == Color.BLACK ? java.awt.Color.BLACK : java.awt.Color.WHITE);
                }

                titleCell = logoImageLoader.createCell(logoImageLoader.createParagraph(style.docTitle, Element.ALIGN_CENTER, docTitleFont3));
                titleCell.setBorder(Rectangle.NO_BORDER);
                titleCell.setMinimumHeight(rectHeight);
                titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                titleCell.setBackgroundColor(new java.awt.Color(Color.parseColor(style.coverColor)));
                table.addCell(titleCell);
                table.completeRow();

                docImage = logoImageLoader.createImage(ImageUtils.decodeOrientedBitmap(style.coverImage, (int) Math.ceil(rectHeight), (int) Math.ceil(width)), Element.ALIGN_MIDDLE, style.imageQuality);
                if (docImage != null) {
                    docImage.scaleToFit(width, rectHeight);
                    PdfPCell pdfPDetailImageCell = new PdfPCell();
                    pdfPDetailImageCell.setMinimumHeight(rectHeight);
                    pdfPDetailImageCell.addElement(docImage);
                    pdfPDetailImageCell.setBorder(Rectangle.NO_BORDER);
                    pdfPDetailImageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    table.addCell(pdfPDetailImageCell);
                    table.completeRow();
                }

                template = pdfWriter.getDirectContent()
                        .createTemplate(table.getTotalWidth(), table.getTotalHeight());
                table.writeSelectedRows(0, -1, 0, table.getTotalHeight(), template);
                image = Image.getInstance(template);
                // The fit box is 5 points wider and 10 points taller than the page, so with the
                // origin at 0,0 the drawing can run a few points past the right or top edge.
                image.scaleToFit(pdfDocument.getPageSize().getWidth() + 5, pdfDocument.getPageSize().getHeight() + 10);
                image.setAbsolutePosition(0, 0); // X, Y
                pdfDocument.add(image);

                break;

        }
    }

    /**
     * Returns Color.BLACK for light colours and Color.WHITE for dark ones, to pick readable text
     * over a background. Brightness is the standard luma weighting (0.299 red, 0.587 green, 0.114
     * blue) scaled to 0..1. Examples: yellow (255,255,0) gives 0.886, so black; pure blue gives
     * 0.114, so white; grey 128 gives about 0.502, just over half, so black, while grey 127 gives
     * about 0.498, so white. Alpha is ignored.
     */
    public static int contrastColor(int color) {
        double y = (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255.0;
        return 1.0 - y < 0.5 ? Color.BLACK : Color.WHITE; // bright colors - black font
    }

    /**
     * Lays the pictures out page by page using the style's stored layout: each layout row becomes
     * one PdfPTable with one column per layout column. Image columns take the next picture in
     * order, and titled image columns also show its name. Text columns show picture descriptions.
     * The picture, name and text counters persist across pages, so each page continues where the
     * last stopped, and the layout repeats until every picture has been placed.
     */
    public final void fillPhotoTable(PdfStyle style, Document pdfDocument) throws Exception {
        Layout layout = style.layout;

        // Without a layout nothing is added, and only a cover page, if any, ends up in the
        // document.
        if (layout == null) {
            return;
        }

        LogoImageLoader logoImageLoader = new LogoImageLoader();
        List<PhotoItem> pictures = style.pictures;
        // Only pictures whose non-empty path points at an existing file are laid out, so one
        // deleted photo shifts all later pictures one slot earlier.
        List<PhotoItem> existingPictures = new ArrayList<>();
        PhotoItem picture;
        if (pictures != null && !pictures.isEmpty()) {
            for (int i = 0; i < pictures.size(); i++) {
                picture = pictures.get(i);
                if (!TextUtils.isEmpty(picture.filePath) && new File(picture.filePath).exists()) {
                    existingPictures.add(picture);
                }
            }
        }

        int layout_img_index = 0;
        float rowHeight = 0;
        int layout_text_index = 0;

        int imageColumnCount;
        int layoutDocTitleCount = 0;
        int textColumnCount;
        int layoutDocTitleCellCount;
        int docImageAlign;
        Paragraph chunk;
        String text;
        int textAlign;
        Image docImage;
        PdfPTable table, tempTable;
        PdfPCell pdfPColumnCell;
        List<Float> scaledImgSize;
        Font chunkFont;

        // First pass over all rows: counts image columns (colType 1) in the whole layout, which is
        // the number of pictures one page takes.
        LayoutRowList layoutRows = layoutRepo.getLayoutRows(layout.layoutId);
        List<LayoutRow> rows;
        if (layoutRows != null && (rows = layoutRows.rows) != null && !rows.isEmpty()) {
            imageColumnCount = 0;
            RowColumns rowColumns;
            for (LayoutRow row : rows) {
                rowColumns = layoutRepo.getRowColumns(row.rowId);
                if (rowColumns != null && rowColumns.columns != null && !rowColumns.columns.isEmpty()) {
                    for (LayoutColumn column : rowColumns.columns) {
                        //check if the column is an image
                        if (column.colType == 1) {
                            imageColumnCount++;
                        }
                    }
                }
            }
        } else {
            imageColumnCount = 0;
        }

        // Second pass, fetching the rows again from the repository, counts text columns (colType
        // 2) per page; the existing comment at the index formula relies on this count.
        layoutRows = layoutRepo.getLayoutRows(layout.layoutId);
        if (layoutRows != null && (rows = layoutRows.rows) != null && !rows.isEmpty()) {
            textColumnCount = 0;
            RowColumns rowColumns;
            for (LayoutRow row : rows) {
                rowColumns = layoutRepo.getRowColumns(row.rowId);
                if (rowColumns != null && rowColumns.columns != null && !rowColumns.columns.isEmpty()) {
                    for (LayoutColumn column : rowColumns.columns) {
                        //check if the column is text
                        if (column.colType == 2) {
                            textColumnCount++;
                        }
                    }
                }
            }
        } else {
            textColumnCount = 0;
        }

        int size = !existingPictures.isEmpty() ? existingPictures.size() : 0;
        // Pages needed for every picture to get an image slot. Example: 7 pictures and 3 image
        // columns give ceil(2.33) = 3 pages. A layout with no image columns gives 1 page.
        int pageCount = imageColumnCount > 0 ? Double.valueOf(Math.ceil(size / (float) imageColumnCount)).intValue() : 1;
        int pageIndex = 0;
        // With no existing pictures nothing is added, even if the layout has only text columns.
        if (!existingPictures.isEmpty()) {
            while (pageIndex < pageCount) {

                // Rows are fetched again for every page; the same layout is repeated on each page.
                LayoutRowList rowList = layoutRepo.getLayoutRows(layout.layoutId);
                List<LayoutRow> rowLists;
                if (rowList != null && (rowLists = rowList.rows) != null && !rowLists.isEmpty()) {
                    int rowCount = rowLists.size();
                    int rowIndex = 0;
                    // counts the text cells written on this page
                    int columnRowCount = 0;

                    // Each layout row is one table; a row without columns is skipped and adds
                    // nothing to the page.
                    while (rowIndex < rowCount) {
                        LayoutRow row = rowLists.get(rowIndex);

                        RowColumns rowColumns = layoutRepo.getRowColumns(row.rowId);
                        List<LayoutColumn> layoutColumns;
                        if (rowColumns != null && (layoutColumns = rowColumns.columns) != null && !layoutColumns.isEmpty()) {
                            int layoutColumnSize = layoutColumns.size();
                            // One equal-width column per layout column, spanning 100% of the
                            // content width, with 3 points of spacing above and below.
                            table = new PdfPTable(layoutColumnSize);
                            table.setWidthPercentage(100);
                            table.setSpacingAfter(3f);
                            table.setSpacingBefore(3f);
                            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);

                            int columnIndex = 0;
                            while (columnIndex < layoutColumnSize) {
                                LayoutColumn column = layoutColumns.get(columnIndex);

                                // A titled column shows the picture's name above its image; a
                                // titled column that is not an image column adds no cell, and
                                // completeRow below pads the gap.
                                if (column.title) {
                                    //check if the column is image; a titled image gets its name above it
                                    if (column.colType == 1) {
                                        if (layout_img_index < existingPictures.size()) {
                                            tempTable = new PdfPTable(1);
                                            tempTable.setWidthPercentage(100);
                                            tempTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                                            // Each row gets an equal share of the content height,
                                            // less 20 points, and each column an equal share of
                                            // the width, less 10. Example: A4 portrait with NORMAL
                                            // margins and no header or footer has 523 by 770
                                            // points; two rows and two columns give a 365-point
                                            // height and a 251.5-point width.
                                            float height = getContentHeight(pdfDocument) / rowCount - 20;
                                            float width = getContentWidth(pdfDocument) / layoutColumnSize - 10f;
                                            tempTable.setTotalWidth(width);
                                            tempTable.setLockedWidth(true);
                                            // Leaves the whole method when the name counter has
                                            // passed the picture list; the current row's table is
                                            // then not added.
                                            if (existingPictures.size() <= layoutDocTitleCount) {
                                                return;
                                            }
                                            // Post-increment: the current name index is read
                                            // before the counter moves on to the next picture.
                                            layoutDocTitleCellCount = layoutDocTitleCount++;
                                            text = existingPictures.get(layoutDocTitleCellCount).name != null ? existingPictures.get(layoutDocTitleCellCount).name : "";
                                            chunkFont = new Font(Font.HELVETICA, 20f, Font.NORMAL, java.awt.Color.BLACK);
                                            int textLength = text.length();
                                            int endIndex;
                                            if (customFont != null) {
                                                chunkFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);
                                                // The name is cut to one line at 20 pt with the same
                                                // budget loop as the cover titles, reserving 10
                                                // points when the embedded font is used.
                                                float availableWidth = width - 10;
                                                for (endIndex = 0; endIndex < textLength; endIndex++) {
                                                    availableWidth = availableWidth - customFont.getWidthPoint(text.charAt(endIndex), 20);
                                                    if (availableWidth <= 0) {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                float availableWidth = width;
                                                for (endIndex = 0; endIndex < textLength; endIndex++) {
                                                    availableWidth = availableWidth - BaseFont.createFont().getWidthPoint(text.charAt(endIndex), 20);
                                                    if (availableWidth <= 0) {
                                                        break;
                                                    }
                                                }
                                            }
                                            text = text.substring(0, endIndex);

                                            chunk = logoImageLoader.createParagraph(text, Element.ALIGN_CENTER, chunkFont);
                                            chunk.setSpacingAfter(10f);
                                            // The name's height is its measured text height at the
                                            // chunk's font size plus the 10 points of spacing
                                            // after; it is subtracted from the image area below.
                                            float textHeight = logoImageLoader.calculateTextHeight(customFont != null ? customFont : BaseFont.createFont(), text, chunkFont.getSize())
                                                    + chunk.getSpacingAfter();
                                            PdfPCell pdfPCellValue = logoImageLoader.createCell(chunk);
                                            pdfPCellValue.setBorder(Rectangle.NO_BORDER);
                                            pdfPCellValue.setVerticalAlignment(Element.ALIGN_CENTER);
                                            pdfPCellValue.setMinimumHeight(textHeight);
                                            tempTable.addCell(pdfPCellValue);
                                            // The image gets what is left of the row share.
                                            // Example: 365 - 34 - 20 = 311 points for a 34-point
                                            // name cell. rowHeight is shared with later cells, so
                                            // text columns that follow use this value.
                                            rowHeight = height - textHeight - 20;

                                            // Layout alignment 0 or 1 centres the image, and any
                                            // other value uses baseline alignment, in both
                                            // directions.
                                            docImageAlign = column.align == 0 || column.align == 1 ? Element.ALIGN_MIDDLE : Element.ALIGN_BASELINE;
                                            // Decoded with the picture's stored orientation, then
                                            // reduced to the page size before conversion, which
                                            // limits the bitmap's memory use.
                                            Bitmap bitmap = ImageUtils.decodeRotatedBitmap(existingPictures.get(layout_img_index).filePath, existingPictures.get(layout_img_index).orientation);
                                            bitmap = ImageUtils.scaleToFit(bitmap, style.getPageWidth(), style.getPageHeight());
                                            docImage = logoImageLoader.createImage(bitmap, docImageAlign, style.imageQuality);
                                            if (docImage != null) {
                                                // computeImageFit returns height first and width
                                                // second, so the indices are swapped to match
                                                // scaleToFit's width, height order.
                                                scaledImgSize = computeImageFit(width, rowHeight, style, bitmap);
                                                docImage.scaleToFit(scaledImgSize.get(1), scaledImgSize.get(0));
                                                pdfPColumnCell = new PdfPCell();
                                                pdfPColumnCell.addElement(docImage);
                                                pdfPColumnCell.setMinimumHeight(rowHeight);
                                                pdfPColumnCell.setHorizontalAlignment(docImageAlign);
                                                pdfPColumnCell.setVerticalAlignment(docImageAlign);
                                                pdfPColumnCell.setBorder(Rectangle.NO_BORDER);
                                                tempTable.addCell(pdfPColumnCell);
                                            }
                                            // The picture index advances even when createImage
                                            // yields null, so a picture that cannot be converted
                                            // is skipped, not retried.
                                            layout_img_index++;
                                            table.addCell(tempTable);
                                        } else {
                                            chunkFont = new Font(Font.HELVETICA, 20f, Font.NORMAL, java.awt.Color.BLACK);
                                            if (customFont != null) {
                                                chunkFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);
                                            }
                                            chunk = logoImageLoader.createParagraph("", Element.ALIGN_CENTER, chunkFont);
                                            chunk.setSpacingAfter(10f);
                                            PdfPCell pdfPCellValue = logoImageLoader.createCell(chunk);
                                            pdfPCellValue.setBorder(Rectangle.NO_BORDER);
                                            pdfPCellValue.setVerticalAlignment(Element.ALIGN_CENTER);
                                            table.addCell(pdfPCellValue);
                                        }
                                    }
                                } else {
                                    //check if the column is image
                                    if (column.colType == 1) {
                                        if (layout_img_index < existingPictures.size()) {
                                            // An untitled image uses the row share minus 10
                                            // points; on the 770-point page with two rows that is
                                            // 375. This value is also stored for text cells that
                                            // follow.
                                            rowHeight = getContentHeight(pdfDocument) / rowCount - 10f;
                                            float width = getContentWidth(pdfDocument) / layoutColumnSize - 10f;
                                            docImageAlign = column.align == 0 || column.align == 1 ? Element.ALIGN_MIDDLE : Element.ALIGN_BASELINE;
                                            Bitmap bitmap = ImageUtils.decodeRotatedBitmap(existingPictures.get(layout_img_index).filePath, existingPictures.get(layout_img_index).orientation);
                                            bitmap = ImageUtils.scaleToFit(bitmap, style.getPageWidth(), style.getPageHeight());
                                            docImage = logoImageLoader.createImage(bitmap, docImageAlign, style.imageQuality);
                                            if (docImage != null) {
                                                scaledImgSize = computeImageFit(width, rowHeight, style, bitmap);
                                                docImage.scaleToFit(scaledImgSize.get(1), scaledImgSize.get(0));
                                                pdfPColumnCell = new PdfPCell();
                                                pdfPColumnCell.addElement(docImage);
                                                pdfPColumnCell.setMinimumHeight(rowHeight);
                                                pdfPColumnCell.setHorizontalAlignment(docImageAlign);
                                                pdfPColumnCell.setVerticalAlignment(docImageAlign);
                                                pdfPColumnCell.setBorder(Rectangle.NO_BORDER);
                                                table.addCell(pdfPColumnCell);
                                            }
                                            layout_img_index++;
                                        } else {
                                            // An empty placeholder once the pictures run out. It
                                            // takes the last rowHeight, which is still 0 if no
                                            // image or text cell has set it yet.
                                            chunkFont = new Font(Font.HELVETICA, 20f, Font.NORMAL, java.awt.Color.BLACK);
                                            if (customFont != null)
                                                chunkFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);

                                            chunk = logoImageLoader.createParagraph("", Element.ALIGN_CENTER, chunkFont);
                                            chunk.setSpacingAfter(10f);
                                            PdfPCell pdfPCellNustImage = logoImageLoader.createCell(chunk);
                                            pdfPCellNustImage.setBorder(Rectangle.NO_BORDER);
                                            pdfPCellNustImage.setVerticalAlignment(Element.ALIGN_CENTER);
                                            pdfPCellNustImage.setMinimumHeight(rowHeight);
                                            table.addCell(pdfPCellNustImage);
                                        }
                                    } else if (column.colType == 2) {
                                        //check if the column is text
                                        if (rowHeight <= 0) {
                                            rowHeight = getContentHeight(pdfDocument) / rowCount - 10f;
                                        }

                                        //check if any row exist
                                        if (layout_text_index < existingPictures.size()) {
                                            layout_text_index++;
                                            // The index always equals the number of text cells
                                            // written so far. Every page has the same
                                            // textColumnCount text columns, and once the guard
                                            // above fails it fails for every later cell. Example:
                                            // with two text columns per page, the second text
                                            // column on page index 1 gives 2 * 1 + 1 = 3, the
                                            // fourth description. The layout_text_index guard
                                            // keeps it below the picture count.
                                            int totalRowItemCount = textColumnCount * pageIndex + columnRowCount++;
                                            // A null description is passed to createParagraph
                                            // unchanged.
                                            text = existingPictures.get(totalRowItemCount).description;

                                            chunkFont = new Font(Font.HELVETICA, 20f, Font.NORMAL, java.awt.Color.BLACK);
                                            if (customFont != null)
                                                chunkFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);

                                            // Align 0 is top, 1 is middle, anything else is bottom.
                                            textAlign = column.align == 0 ? Element.ALIGN_TOP : column.align == 1 ? Element.ALIGN_MIDDLE : Element.ALIGN_BOTTOM;

                                            chunk = logoImageLoader.createParagraph(text, textAlign, chunkFont);
                                            chunk.setSpacingAfter(10f);

                                            PdfPCell pdfPCellValue = logoImageLoader.createCell(chunk);
                                            pdfPCellValue.setBorder(Rectangle.NO_BORDER);
                                            pdfPCellValue.setVerticalAlignment(textAlign);
                                            pdfPCellValue.setMinimumHeight(rowHeight);
                                            table.addCell(pdfPCellValue);
                                        } else {
                                            chunkFont = new Font(Font.HELVETICA, 20f, Font.NORMAL, java.awt.Color.BLACK);
                                            if (customFont != null)
                                                chunkFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, true, 20f, Font.BOLD, java.awt.Color.BLACK);

                                            chunk = logoImageLoader.createParagraph("", Element.ALIGN_CENTER, chunkFont);
                                            chunk.setSpacingAfter(10f);
                                            PdfPCell pdfPCellValue = logoImageLoader.createCell(chunk);
                                            pdfPCellValue.setBorder(Rectangle.NO_BORDER);
                                            pdfPCellValue.setMinimumHeight(rowHeight);
                                            pdfPCellValue.setVerticalAlignment(Element.ALIGN_CENTER);
                                            table.addCell(pdfPCellValue);
                                        }
                                    }
                                }
                                columnIndex++;
                            }
                            // Fills any missing cells with the default borderless cell, so a row
                            // that got fewer cells than columns is still drawn.
                            table.completeRow();
                            // Added in flow layout under the page margins, so the header and
                            // footer bands from applyMargins stay clear.
                            pdfDocument.add(table);
                        }
                        rowIndex++;
                    }
                    // Each repetition of the layout starts on a new page; a newPage call on a page
                    // that has no content does not add a blank one.
                    pdfDocument.newPage();
                }
                pageIndex++;
            }
        }
    }

    /**
     * Chooses the page size from the style: A4 or LETTER by case-insensitive name, with A4 for any
     * other name or no paper size. LANDSCAPE rotates the size (A4 becomes 842 by 595), while
     * PORTRAIT, any other orientation name or no orientation keeps the size upright. Every path
     * ends by setting all margins to 36 points, and applyMargins relies on those values.
     */
    public final void applyPageSize(PdfStyle style, Document pdfDocument) {
        if (style.paperSizeDocument != null) {
            if (style.paperSizeDocument.name.equalsIgnoreCase("A4")) {
                pdfDocument.setPageSize(PageSize.A4);
                if (style.orientationDocument != null)
                    if (style.orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                        pdfDocument.setPageSize(PageSize.A4);
                    } else if (style.orientationDocument.name.equalsIgnoreCase("LANDSCAPE")) {
                        pdfDocument.setPageSize(PageSize.A4.rotate());
                    }
            } else if (style.paperSizeDocument.name.equalsIgnoreCase("LETTER")) {
                pdfDocument.setPageSize(PageSize.LETTER);
                if (style.orientationDocument != null)
                    if (style.orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                        pdfDocument.setPageSize(PageSize.LETTER);
                    } else if (style.orientationDocument.name.equalsIgnoreCase("LANDSCAPE")) {
                        pdfDocument.setPageSize(PageSize.LETTER.rotate());
                    }
            } else {
                pdfDocument.setPageSize(PageSize.A4);
                if (style.orientationDocument != null)
                    if (style.orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                        pdfDocument.setPageSize(PageSize.A4);
                    } else if (style.orientationDocument.name.equalsIgnoreCase("LANDSCAPE")) {
                        pdfDocument.setPageSize(PageSize.A4.rotate());
                    }
            }
            // These 36-point margins are a baseline: applyMargins always runs right after this and
            // replaces them, using the top and bottom values to size the header and footer.
            pdfDocument.setMargins(36f, 36f, 36f, 36f);

        } else {
            pdfDocument.setPageSize(PageSize.A4);
            if (style.orientationDocument != null)
                if (style.orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                    pdfDocument.setPageSize(PageSize.A4);
                } else if (style.orientationDocument.name.equalsIgnoreCase("LANDSCAPE")) {
                    pdfDocument.setPageSize(PageSize.A4.rotate());
                }
            pdfDocument.setMargins(36f, 36f, 36f, 36f);
        }
    }

    /**
     * Page width minus left and right margins; on A4 portrait with 36-point margins, 595 - 72 =
     * 523 points.
     */
    public final float getContentWidth(Document pdfDocument) {
        return pdfDocument.getPageSize().getWidth()
                - (pdfDocument.rightMargin() + pdfDocument.leftMargin());
    }

    /**
     * Page height minus top and bottom margins; on A4 portrait with 36-point margins, 842 - 72 =
     * 770 points.
     */
    public final float getContentHeight(Document pdfDocument) {
        return pdfDocument.getPageSize().getHeight()
                - (pdfDocument.bottomMargin() + pdfDocument.topMargin());
    }

    /**
     * Returns a two-element list in the order height, width, giving the box an image is scaled
     * into. FILL returns the whole cell, row height by column width, and scaleToFit then enlarges
     * or shrinks the image to the largest aspect-correct fit. FIT, and a null scale setting, clamp
     * each bitmap dimension to the cell separately, so small images keep their pixel size as
     * points. Any other scale name adds nothing and the list stays empty.
     */
    public final List<Float> computeImageFit(float colWidth, float rowLayoutHeight, PdfStyle style, Bitmap bitmap) {
        ArrayList<Float> scaledImgSize = new ArrayList<>();
        float colScaledH = 0;
        float out = 0;

        // Pixel sizes of the bitmap after it was reduced to the page size, compared directly with
        // point sizes.
        float actualWidth = bitmap.getWidth();
        float actualHeight = bitmap.getHeight();

        if (style.imageScaleDocument != null) {
            if (style.imageScaleDocument.name.equalsIgnoreCase("FILL")) {
                float availableHeight = rowLayoutHeight;
                out = availableHeight;
                scaledImgSize.add(out);

                out = colWidth;
                scaledImgSize.add(out);

            } else if (style.imageScaleDocument.name.equalsIgnoreCase("FIT")) {
                float availableHeight = rowLayoutHeight;
                // Example for FIT: a 1200x800 bitmap in a 251.5-wide, 311-tall cell gives [311,
                // 251.5]; scaleToFit then keeps the aspect ratio, so the image ends up 251.5 by
                // about 167.7.
                colScaledH = actualHeight;
                if (colScaledH > availableHeight) {
                    colScaledH = availableHeight;
                    out = colScaledH;
                    scaledImgSize.add(out);
                } else {
                    out = colScaledH;
                    scaledImgSize.add(out);
                }

                float availableWidth = colWidth;
                colScaledH = actualWidth;
                if (colScaledH > availableWidth) {
                    colScaledH = availableWidth;
                    out = colScaledH;
                    scaledImgSize.add(out);
                } else {
                    out = colScaledH;
                    scaledImgSize.add(out);
                }
            }
        } else {
            // With no scale setting the FIT clamping applies: a 200x150 bitmap in that cell gives
            // [150, 200] and keeps its size.
            float availableHeight = rowLayoutHeight;
            colScaledH = actualHeight;
            if (colScaledH > availableHeight) {
                colScaledH = availableHeight;
                out = colScaledH;
                scaledImgSize.add(out);
            } else {
                out = colScaledH;
                scaledImgSize.add(out);
            }

            float availableWidth = colWidth;
            colScaledH = actualWidth;
            if (colScaledH > availableWidth) {
                colScaledH = availableWidth;
                out = colScaledH;
                scaledImgSize.add(out);
            } else {
                out = colScaledH;
                scaledImgSize.add(out);
            }
        }
        return scaledImgSize;
    }

    /**
     * Sets the final margins from the margin preset and adds room for the page header and footer
     * that PdfHeaderFooterHelper draws. The band heights are taken from the margins in effect on
     * entry, which are always the 36 points just set by applyPageSize, so the method must run
     * after it. Example: NORMAL with a LOGO header and a PAGE NUMBER footer gives left and right
     * 36, top 36 + 41 = 77, and bottom 36 + 36 = 72.
     */
    public final void applyMargins(PdfStyle style, Document pdfDocument) {

        float totalHeaderHeight = 0f;
        float totalFooterHeight = 0f;
        if (style.pageHeaderDocument != null) {
            if (style.pageHeaderDocument.name.equalsIgnoreCase("LOGO")) {
                // The rectangle runs from top() - topMargin to top(), so its height is just the
                // current top margin: 36 + 5 = 41 points for either header style.
                totalHeaderHeight = new Rectangle(pdfDocument.left(),
                        pdfDocument.top() - pdfDocument.topMargin(),
                        pdfDocument.right(),
                        pdfDocument.top())
                        .getHeight() + 5;
            } else if (style.pageHeaderDocument.name.equalsIgnoreCase("LOGO & TEXT")) {
                totalHeaderHeight = new Rectangle(pdfDocument.left(),
                        pdfDocument.top() - pdfDocument.topMargin(),
                        pdfDocument.right(),
                        pdfDocument.top())
                        .getHeight() + 5;
            }
        }

        if (style.pageFooterDocument != null) {
            if (style.pageFooterDocument.name.equalsIgnoreCase("PAGE NUMBER")) {
                // A rectangle from 0 to bottom() is as tall as the current bottom margin, 36
                // points; the text-and-number footer adds 10 points more, giving 46.
                totalFooterHeight = new Rectangle(0, 0,
                        pdfDocument.right(),
                        pdfDocument.bottom())
                        .getHeight();
            } else if (style.pageFooterDocument.name.equalsIgnoreCase("TEXT & PAGE NUMBER")) {
                totalFooterHeight = new Rectangle(0, 0,
                        pdfDocument.right() + pdfDocument.rightMargin(),
                        pdfDocument.bottom())
                        .getHeight() + 10;
            }
        }

        if (style.marginDocument != null) {
            // NONE, unknown presets and no preset all give zero side margins, keeping only the
            // header and footer bands at top and bottom.
            if (style.marginDocument.name.equalsIgnoreCase("NONE")) {
                pdfDocument.setMargins(0f, 0f, totalHeaderHeight + 0f, totalFooterHeight + 0f);
            } else if (style.marginDocument.name.equalsIgnoreCase("NARROW")) {
                pdfDocument.setMargins(24f, 24f, totalHeaderHeight + 24f, totalFooterHeight + 24f);
            } else if (style.marginDocument.name.equalsIgnoreCase("NORMAL")) {
                pdfDocument.setMargins(36f, 36f, totalHeaderHeight + 36f, totalFooterHeight + 36f);
            } else {
                pdfDocument.setMargins(0f, 0f, totalHeaderHeight + 0f, totalFooterHeight + 0f);
            }

        } else {
            pdfDocument.setMargins(0f, 0f, totalHeaderHeight + 0f, totalFooterHeight + 0f);
        }
        // Mirroring off keeps left and right margins fixed on odd and even pages instead of
        // swapping them.
        pdfDocument.setMarginMirroring(false);
    }
}
