/*
 * Draws a header and a footer on each finished page of a PDF book as a PdfPageEventHelper page
 * event, styled by the PdfStyle given to the constructor. onEndPage draws the header first, either
 * a centred logo or a logo-and-text table. It then draws the footer, either a centred page number
 * or a text-and-page-number table under a horizontal rule. When the style has a cover page whose
 * filePath is not "innercover", page 1 gets no header or footer, and every printed number drops by
 * one, so the first page after the cover shows 1. Header and footer text are cut to fit the width
 * between the margins.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.Color;

/**
 * Class to add header and footer elements to PDF pages of a book.
 */
public class PdfHeaderFooterHelper extends PdfPageEventHelper {

    /**
     * When non-null, text is measured with this font and set in the embedded Arial Unicode font;
     * when null, Helvetica is used for both.
     */
    public BaseFont baseFont;
    public PdfStyle bookData;
    /**
     * True when the book has a separate cover page; the footer then subtracts one from each page
     * number.
     */
    public boolean offsetNumbering = false;

    public PdfHeaderFooterHelper(Context context, PdfStyle bookData, BaseFont baseFont) {
        this.bookData = bookData;
        this.baseFont = baseFont;

        // filePath must be non-null whenever coverPageDocument is set, or equalsIgnoreCase throws.
        if (bookData.coverPageDocument != null && !bookData.coverPageDocument.filePath.equalsIgnoreCase("innercover")) {
            offsetNumbering = true;
        }
    }

    // add header and footer to each finished PDF page
    @Override
    public void onEndPage(PdfWriter writer, com.lowagie.text.Document document) {
        AppLog.log("PdfHeaderAndFooter", "onEndPage");
        PdfContentByte contentByte = writer.getDirectContent();
        int countPage = writer.getCurrentPageNumber();

        // False only on page 1 of a book with a separate cover, so that page gets no header. It is
        // the offsetNumbering test plus countPage == 1.
        boolean isNotCoverPage =
                !(bookData.coverPageDocument != null && !bookData.coverPageDocument.filePath.equalsIgnoreCase("innercover") && countPage == 1);

        if (bookData.pageHeaderDocument != null) {
            if (bookData.pageHeaderDocument.name.equalsIgnoreCase("LOGO") && isNotCoverPage) {
                float left = document.left();
                // The header box spans the content width, from document.top() minus topMargin up
                // to document.top().
                float bottom = document.top() - document.topMargin();
                float right = document.right();
                float top = document.top();
                Rectangle header = new Rectangle(left, bottom, right, top);

                try {
                    LogoImageLoader imageLoader = new LogoImageLoader();
                    Image image = imageLoader.toPdfImage(ImageUtils.decodeBitmap(bookData.headerImage), 1, bookData.imageQuality);
                    if (image != null) {
                        // scaleToFit keeps the aspect ratio, so the logo is at most 40 by 40
                        // points.
                        image.scaleToFit(40, 40);
                        // The image is centred on the content's center x, its lower edge 10 points
                        // above document.top().
                        image.setAbsolutePosition(
                                (header.getLeft() + header.getRight()) / 2 - image.getScaledWidth() / 2,
                                header.getTop() + 10);
                        image.setAlignment(Element.ALIGN_CENTER);
                        writer.getDirectContent().addImage(image);
                    }
                } catch (Exception e) {
                    // A logo failure is only logged, and the page goes on without a header. In the
                    // logo-and-text branch, failures are rethrown instead.
                    AppLog.logError("PdfHeaderAndFooter", e, "While writing image in header");
                }
                // If page header is a combination of logo and text
            } else if (bookData.pageHeaderDocument.name.equalsIgnoreCase("LOGO & TEXT") && isNotCoverPage) {
                String text;
                Font headerFont;
                LogoImageLoader imageLoader = new LogoImageLoader();
                // Two columns: the logo first, then the text.
                PdfPTable headerTable = new PdfPTable(2);
                try {
                    // Relative widths of 2:24 give the logo column 2/26 of the table width, for
                    // example about 46 of 595 points on a page 595 points wide.
                    final int[] widths = new int[]{2, 24};
                    headerTable.setWidths(widths);
                    // The table spans the whole page width, not just the content area. Locking the
                    // width gives writeSelectedRows the fixed width it needs to lay the table out.
                    headerTable.setTotalWidth(document.getPageSize().getWidth());
                    headerTable.setLockedWidth(true);
                    // These default cell settings apply to the image cell added through
                    // addCell(Image). The text cell below is built by hand and sets its own border
                    // and alignment.
                    headerTable.getDefaultCell().setFixedHeight(40);
                    headerTable.getDefaultCell().setBorder(Rectangle.BOTTOM);
                    headerTable.getDefaultCell().setBorderColor(Color.BLACK);
                    headerTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
                    Image image = imageLoader.toPdfImage(ImageUtils.decodeBitmap(bookData.headerImage), 5, bookData.imageQuality);
                    if (image != null) {
                        // scaleAbsolute forces exactly 40 by 40 points, whatever the image's
                        // aspect ratio.
                        image.scaleAbsolute(40, 40);
                    }
                    headerTable.addCell(image);
                    text = bookData.headerText;
                    // Null or empty header text becomes an empty string, so the width loop and
                    // substring below always have a string to work on.
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }
                    // Width left for text is the page width minus both margins and 50 points. For
                    // example, 595 wide with 36-point margins gives 595 - 122 = 473.
                    float writingSpace = document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin() + 50);
                    headerFont = new Font(Font.HELVETICA, 10, Font.NORMAL);

                    // If we load any custom truetype font
                    if (baseFont != null) {
                        // With a custom base font, the header is set in the bundled Arial Unicode
                        // font with Identity-H encoding and embedding, and baseFont measures the
                        // characters. In the else branch, Helvetica is used and measured with
                        // BaseFont.createFont().
                        headerFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 10, Font.NORMAL, Color.BLACK);
                        // The budget is writingSpace minus another 10 points.
                        float subTotal = writingSpace - 10;
                        int len = text.length();
                        int currentLength;
                        // cut the text where it no longer fits
                        for (currentLength = 0; currentLength < len; currentLength++) {
                            // Each character's width at 10 points is subtracted. The loop stops at
                            // the first character that takes the budget to zero or below, and that
                            // character is left out. For example, with 20 points and 6-point
                            // characters, three characters leave 2, the fourth gives -4, and
                            // currentLength stays 3.
                            subTotal -= baseFont.getWidthPoint(text.charAt(currentLength), 10);
                            if (!(subTotal > 0)) {
                                break;
                            }
                        }
                        // Keeps the characters before the one that overflowed, or the whole text
                        // if the loop ran to len.
                        text = text.substring(0, currentLength);
                    } else {
                        float subTotal = writingSpace - 10;
                        int len = text.length();
                        int currentLength;
                        for (currentLength = 0; currentLength < len; currentLength++) {
                            subTotal -= BaseFont.createFont().getWidthPoint(text.charAt(currentLength), 10);
                            if (!(subTotal > 0)) {
                                break;
                            }
                        }
                        text = text.substring(0, currentLength);
                    }

                    PdfPCell headerCell = new PdfPCell();
                    headerCell.setPaddingBottom(10);
                    headerCell.setBorder(Rectangle.BOTTOM);
                    headerCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    headerCell.setBorderColor(Color.BLACK);
                    headerCell.addElement(new Phrase(text, headerFont));

                    headerTable.addCell(headerCell);
                    // Rows 0 to -1 means all rows. document.top() is the page top less the top
                    // margin, so adding topMargin puts the table's top edge at the top of the
                    // page, flush with x 0.
                    headerTable.writeSelectedRows(0, -1, 0,
                            document.top() + document.topMargin(), writer.getDirectContent());
                } catch (Exception e) {
                    // Any failure here is rethrown unchecked through ExceptionConverter, so it
                    // ends the page event instead of skipping only the header.
                    throw new ExceptionConverter(e);
                }
            }
        }


        contentByte = writer.getDirectContent();
        countPage = writer.getCurrentPageNumber();

        // The same cover-page test as the header, so page 1 of a book with a separate cover gets
        // no footer either.
        isNotCoverPage = !((bookData.coverPageDocument != null && !bookData.coverPageDocument.filePath.equalsIgnoreCase("innercover")) && countPage == 1);
        if (bookData.pageFooterDocument != null) {
            if (bookData.pageFooterDocument.name.equalsIgnoreCase("PAGE NUMBER")
                    &&
                    isNotCoverPage) {
                // With a separate cover, PDF page 3 prints 2.
                int pageCount = writer.getCurrentPageNumber();

                if (offsetNumbering) pageCount--; // the cover page is not counted

                Font footerFont = new Font(Font.HELVETICA, 10, Font.NORMAL);
                if (baseFont != null) {
                    footerFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 10, Font.NORMAL, Color.BLACK);
                }
                // The number is centred at half the content width plus the left margin, 20 points
                // below the bottom content edge. For example, with left 36 and right 559, x = 523
                // / 2 + 36 = 297.5, the page centre.
                ColumnText.showTextAligned(contentByte, Element.ALIGN_CENTER, new Phrase(pageCount + "", footerFont), (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 20, 0);

            } else if (bookData.pageFooterDocument.name.equalsIgnoreCase("TEXT & PAGE NUMBER") && isNotCoverPage) {
                // One ColumnText holds both the rule and the footer table, so go() lays them out
                // together. The column runs from the page's bottom-left corner up to
                // document.bottom() and right to document.right() + rightMargin, the full page
                // width.
                ColumnText horizontalRuleText = new ColumnText(contentByte);
                horizontalRuleText.setSimpleColumn(0, 0, document.right() + document.rightMargin(), document.bottom());
                horizontalRuleText.addElement(new Chunk(new LineSeparator()));

                try {
                    // No widths are set, so the footer text and the page number get two columns of
                    // equal width.
                    PdfPTable footerTable = new PdfPTable(2);

                    footerTable.setTotalWidth(document.getPageSize().getWidth());
                    footerTable.setLockedWidth(true);
                    String text = bookData.footerText;
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }

                    // Same width budget and trimming as the header text.
                    float writingSpace = document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin() + 50);
                    Font footerFont = new Font(Font.HELVETICA, 10, Font.NORMAL);

                    // If we load any custom truetype font
                    if (baseFont != null) {
                        footerFont = FontFactory.getFont("assets/fonts/Arial-Unicode-Regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 10, Font.NORMAL, Color.BLACK);
                        float subTotal = writingSpace - 10;
                        int len = text.length();
                        int currentLength;
                        for (currentLength = 0; currentLength < len; currentLength++) {
                            subTotal -= baseFont.getWidthPoint(text.charAt(currentLength), 10);
                            if (!(subTotal > 0)) {
                                break;
                            }
                        }
                        text = text.substring(0, currentLength);
                    } else {
                        float subTotal = writingSpace - 10;
                        int len = text.length();
                        int currentLength;
                        for (currentLength = 0; currentLength < len; currentLength++) {
                            subTotal -= BaseFont.createFont().getWidthPoint(text.charAt(currentLength), 10);
                            if (!(subTotal > 0)) {
                                break;
                            }
                        }
                        text = text.substring(0, currentLength);
                    }
                    text = TextUtils.isEmpty(text) ? "" : text;

                    // Left text
                    Paragraph footerTxt = new Paragraph(text, footerFont);
                    footerTxt.setFont(footerFont);
                    footerTxt.setAlignment(Element.ALIGN_LEFT);
                    // Neither footer cell has a border; the line above the table comes only from
                    // the LineSeparator chunk.
                    PdfPCell footerLeftCell = new PdfPCell();
                    footerLeftCell.setBorder(Rectangle.NO_BORDER);
                    footerLeftCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    footerLeftCell.addElement(footerTxt);
                    footerTable.addCell(footerLeftCell);

                    // Right text (Page Number)
                    String pageNo = String.valueOf(offsetNumbering ? countPage - 1 : countPage);
                    pageNo = TextUtils.isEmpty(pageNo) ? "" : pageNo;
                    // Same numbering rule as the PAGE NUMBER footer: one less than the PDF page
                    // number when offsetNumbering is set.
                    Paragraph pageNoTxt = new Paragraph(pageNo, footerFont);
                    pageNoTxt.setFont(footerFont);
                    pageNoTxt.setAlignment(Element.ALIGN_RIGHT);
                    PdfPCell footerRightCell = new PdfPCell();
                    footerRightCell.setBorder(Rectangle.NO_BORDER);
                    footerRightCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    footerRightCell.addElement(pageNoTxt);

                    footerTable.addCell(footerRightCell);
                    // Added after the rule chunk, so the table sits below the rule in the column.
                    horizontalRuleText.addElement(footerTable);
                    // Nothing in this footer reaches the page until go() lays out the column.
                    horizontalRuleText.go();
                } catch (Exception e) {
                    // A footer failure is only logged, and the page is left without a footer.
                    AppLog.logError("PdfHeaderAndFooter", e, "While adding footer");
                }
            }
        }
    }
}
