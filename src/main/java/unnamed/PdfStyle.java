/*
 * Holds the settings for building a PDF from photos: page option documents, the picture list,
 * output quality, size tier, password, cover colour and header or footer text. The Gson
 * annotations bind each annotated field to the JSON key named beside it, and the six pixel
 * dimension fields carry no annotation. Every constructor call replaces the shared INSTANCE, so
 * getInstance returns the most recently created object. getPageWidth and getPageHeight turn the
 * fileSize tier into pixel dimensions.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Document;
import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.List;

public class PdfStyle {
    /**
     * Created when the class loads; because the constructor also assigns INSTANCE, this first
     * object is replaced as soon as another PdfStyle is constructed.
     */
    public static PdfStyle INSTANCE = new PdfStyle();
    /**
     * Pixel sizes for the three fileSize tiers: small 640x853, medium 800x1066, large 1200x1600,
     * each close to a 3:4 width-to-height ratio.
     */
    public int widthSmall = 640;
    public int heightSmall = 853;
    public int widthMedium = 800;
    public int heightMedium = 1066;
    public int widthLarge = 1200;
    public int heightLarge = 1600;
    @Expose @SerializedName("layout")
    public Layout layout;
    @Expose @SerializedName("coverPageDocument")
    public Document coverPageDocument;
    @Expose @SerializedName("pageHeaderDocument")
    public Document pageHeaderDocument;
    @Expose @SerializedName("pageFooterDocument")
    public Document pageFooterDocument;
    /**
     * Read and written under the key spelled exactly as given here, so changing that string
     * changes which JSON property fills this field.
     */
    @Expose @SerializedName("oreientationDocument")
    public Document orientationDocument;
    @Expose @SerializedName("marginDocument")
    public Document marginDocument;
    @Expose @SerializedName("imageScaleDocument")
    public Document imageScaleDocument;
    @Expose @SerializedName("paperSizeDocument")
    public Document paperSizeDocument;
    @Expose @SerializedName("pictureList")
    public List<PhotoItem> pictures;
    @Expose @SerializedName("imageQuality")
    public int imageQuality = 80;
    /**
     * Size tier read by getPageWidth and getPageHeight: 0 is small, 1 is medium and the default, 2
     * is large, and any other value falls back to medium.
     */
    @Expose @SerializedName("fileSize")
    public int fileSize = 1;
    @Expose @SerializedName("fileName")
    public String fileName;
    @Expose @SerializedName("filePassword")
    public String filePassword = "";
    /**
     * Colour string in #RRGGBB form.
     */
    @Expose @SerializedName("coverColor")
    public String coverColor = "#00B3E9";
    @Expose @SerializedName("docTitle")
    public String docTitle;
    @Expose @SerializedName("docSubTitle")
    public String docSubTitle;
    @Expose @SerializedName("autherName")
    public String authorName;
    @Expose @SerializedName("logoTitle")
    public String logoTitle;
    @Expose @SerializedName("coverImg")
    public String coverImage;
    @Expose @SerializedName("autherImg")
    public String authorImage;
    @Expose @SerializedName("logoImg")
    public String logoImage;
    @Expose @SerializedName("headerText")
    public String headerText;
    @Expose @SerializedName("footerText")
    public String footerText;
    @Expose @SerializedName("headerOldText")
    public String headerOldText;
    @Expose @SerializedName("footerOldText")
    public String footerOldText;
    @Expose @SerializedName("headerImage")
    public String headerImage;


    /**
     * Registers each new object as the shared INSTANCE; code still holding an earlier instance
     * keeps a separate object that getInstance no longer returns.
     */
    public PdfStyle() {
        INSTANCE = this;
    }

    /**
     * Creates an instance only when INSTANCE has been set to null, because the static initializer
     * otherwise keeps it filled.
     */
    public static PdfStyle getInstance() {
        if (INSTANCE == null)
            INSTANCE = new PdfStyle();
        return INSTANCE;
    }

    /**
     * The result depends only on fileSize: the portrait branch, the other-orientation branch and
     * the no-orientation branch return the same heights. For example fileSize 2 yields 1600, while
     * fileSize 5 matches no case and yields 1066 from the final line.
     */
    public int getPageHeight() {
        if (orientationDocument != null) {
            if (orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                switch (fileSize) {
                    case 0:
                        return heightSmall;
                    case 1:
                        return heightMedium;
                    case 2:
                        return heightLarge;
                }
            } else {
                switch (fileSize) {
                    case 0:
                        return heightSmall;
                    case 1:
                        return heightMedium;
                    case 2:
                        return heightLarge;
                }
            }
        } else {
            switch (fileSize) {
                case 0:
                    return heightSmall;
                case 1:
                    return heightMedium;
                case 2:
                    return heightLarge;
            }
        }
        // Any fileSize outside 0 to 2 lands here and gets the medium height.
        return heightMedium;
    }

    /**
     * Follows the same steps as getPageHeight but returns widths: fileSize 0 yields 640, 1 yields
     * 800 and 2 yields 1200, whatever the orientation document holds.
     */
    public int getPageWidth() {
        if (orientationDocument != null) {
            if (orientationDocument.name.equalsIgnoreCase("PORTRAIT")) {
                switch (fileSize) {
                    case 0:
                        return widthSmall;
                    case 1:
                        return widthMedium;
                    case 2:
                        return widthLarge;
                }
            } else {
                switch (fileSize) {
                    case 0:
                        return widthSmall;
                    case 1:
                        return widthMedium;
                    case 2:
                        return widthLarge;
                }
            }
        } else {
            switch (fileSize) {
                case 0:
                    return widthSmall;
                case 1:
                    return widthMedium;
                case 2:
                    return widthLarge;
            }
        }
        // Out-of-range fileSize values get the medium width, 800.
        return widthMedium;
    }

    public void setCoverPageDocument(Document coverPageDocument) {
        this.coverPageDocument = coverPageDocument;
    }

    public void setImageScaleDocument(Document imageScaleDocument) {
        this.imageScaleDocument = imageScaleDocument;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setMarginDocument(Document marginDocument) {
        this.marginDocument = marginDocument;
    }

    public void setOrientationDocument(Document orientationDocument) {
        this.orientationDocument = orientationDocument;
    }

    public void setPageFooterDocument(Document pageFooterDocument) {
        this.pageFooterDocument = pageFooterDocument;
    }

    public void setPageHeaderDocument(Document pageHeaderDocument) {
        this.pageHeaderDocument = pageHeaderDocument;
    }

    public void setPaperSizeDocument(Document paperSizeDocument) {
        this.paperSizeDocument = paperSizeDocument;
    }

    @Override
    public String toString() {
        // For the renamed fields, such as the author and orientation ones, the labels use the JSON
        // key spellings rather than the field names.
        return "PdfStyle{" +
                "layout=" + layout +
                ", coverPageDocument=" + coverPageDocument +
                ", pageHeaderDocument=" + pageHeaderDocument +
                ", pageFooterDocument=" + pageFooterDocument +
                ", oreientationDocument=" + orientationDocument +
                ", marginDocument=" + marginDocument +
                ", imageScaleDocument=" + imageScaleDocument +
                ", paperSizeDocument=" + paperSizeDocument +
                ", pictureList=" + pictures +
                ", imageQuality=" + imageQuality +
                ", fileSize=" + fileSize +
                ", fileName='" + fileName + '\'' +
                ", filePassword='" + filePassword + '\'' +
                ", coverColor='" + coverColor + '\'' +
                ", docTitle='" + docTitle + '\'' +
                ", docSubTitle='" + docSubTitle + '\'' +
                ", autherName='" + authorName + '\'' +
                ", logoTitle='" + logoTitle + '\'' +
                ", coverImg='" + coverImage + '\'' +
                ", autherImg='" + authorImage + '\'' +
                ", logoImg='" + logoImage + '\'' +
                ", headerText='" + headerText + '\'' +
                ", footerText='" + footerText + '\'' +
                ", headerOldText='" + headerOldText + '\'' +
                ", footerOldText='" + footerOldText + '\'' +
                ", headerImage='" + headerImage + '\'' +
                '}';
    }
}
