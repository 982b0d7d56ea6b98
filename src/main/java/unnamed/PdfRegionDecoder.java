/*
 * Serves a PDF as one tall image for PDFView, with the pages stacked top to bottom. init must run
 * first. It opens the file, creates the PdfRenderer, measures page 0 times scale, and reports a
 * size of one page wide by pageCount pages tall. decodeRegion maps a rectangle of that tall image
 * onto the pages it covers and renders each one into a bitmap reduced by sampleSize. recycle
 * closes the renderer and the descriptor and zeroes the page size, so isReady turns false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pdfview.PDFView;

import java.io.File;

public final class PdfRegionDecoder implements ImageRegionDecoder {

    public final PDFView view;
    public final File file;
    public final float scale;
    public final int backgroundColor;

    /**
     * Scaled size of a single page in pixels. It is measured from page 0 only and used as the slot
     * size for every page.
     */
    public int pageWidth;
    public int pageHeight;
    /**
     * Both are null until init assigns them; decodeRegion and recycle throw if they are still
     * null.
     */
    public PdfRenderer renderer;
    public ParcelFileDescriptor descriptor;

    public PdfRegionDecoder(PDFView view, File file, float scale, int backgroundColor, int defaultsMask) {
        KotlinIntrinsics.checkParameterIsNotNull(view, "view");
        KotlinIntrinsics.checkParameterIsNotNull(file, "file");
        // Bit 8 of the defaults mask selects the default white background
        int color = (defaultsMask & 8) != 0 ? Color.WHITE : backgroundColor;
        this.view = view;
        this.file = file;
        this.scale = scale;
        // Example: a mask of 9 contains the 8 bit, so the passed color is ignored and white is
        // stored.
        this.backgroundColor = color;
    }

    @Override
    public Point init(Context context, Uri uri) throws Exception {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        KotlinIntrinsics.checkParameterIsNotNull(uri, "uri");
        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        KotlinIntrinsics.checkExpressionValueIsNotNull(open, "open(file, ParcelFileDescriptor.MODE_READ_ONLY)");
        descriptor = open;
        // If PdfRenderer rejects the file, the descriptor is closed before rethrowing so it is not
        // left open, and renderer stays null.
        try {
            renderer = new PdfRenderer(descriptor);
        } catch (Exception e) {
            descriptor.close();
            throw e;
        }
        PdfRenderer.Page openPage = renderer.openPage(0);
        // The cast to int truncates. A 595×842 page at scale 2 gives 1190×1684.
        pageWidth = (int) (openPage.getWidth() * scale);
        pageHeight = (int) (openPage.getHeight() * scale);
        PdfRenderer pdfRenderer = renderer;
        // More than 15 pages turns off base layer tiles on the view; exactly one page sets minimum
        // scale type 1.
        if (pdfRenderer.getPageCount() > 15) {
            view.setHasBaseLayerTiles(false);
        } else if (pdfRenderer.getPageCount() == 1) {
            view.setMinimumScaleType(1);
        }
        // PdfRenderer allows only one open page at a time, so page 0 must be closed before
        // decodeRegion opens any page.
        openPage.close();
        // Example: 10 pages of height 1684 report a size of 1190×16840.
        return new Point(pageWidth, pdfRenderer.getPageCount() * pageHeight);
    }

    @Override
    public Bitmap decodeRegion(Rect rect, int sampleSize) {
        KotlinIntrinsics.checkParameterIsNotNull(rect, "rect");
        // With pageHeight 1000, a top of 1500 and a bottom of 2500 give firstPage floor(1.5)=1 and
        // lastPage ceil(2.5)-1=2. A bottom exactly on a page boundary, such as 2000, gives
        // lastPage 1, so the following page is skipped.
        int firstPage = (int) Math.floor((double) rect.top / pageHeight);
        int lastPage = (int) Math.ceil((double) rect.bottom / pageHeight) - 1;
        // Integer division sets the output size, so a 1000×1000 rect at sampleSize 4 gives
        // 250×250.
        Bitmap bitmap = Bitmap.createBitmap(rect.width() / sampleSize, rect.height() / sampleSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background color is filled first so any area the pages do not cover shows it.
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // When no page is covered, for example top and bottom both equal to 1000 with pageHeight
        // 1000 (first 1, last 0), only the background is returned.
        if (firstPage <= lastPage) {
            int pageOffset = 0;
            int pageIndex = firstPage;
            while (true) {
                // pageOffset counts the pages already drawn in this call and moves each later page
                // one sampled page height further down.
                int nextOffset = pageOffset + 1;
                int nextIndex = pageIndex + 1;
                PdfRenderer pdfRenderer = renderer;
                if (pdfRenderer != null) {
                    // Locking the renderer stops other threads that lock it from opening a second
                    // page while this one is open.
                    synchronized (pdfRenderer) {
                        PdfRenderer.Page openPage = pdfRenderer.openPage(pageIndex);
                        Matrix matrix = new Matrix();
                        float pageScale = scale;
                        float sampleScale = sampleSize;
                        // Converts page points to pixels by applying scale, then shrinks the
                        // result by sampleSize.
                        matrix.setScale(pageScale / sampleScale, pageScale / sampleScale);
                        // x shifts left by rect.left/sampleSize. y shifts up by the rect's offset
                        // inside firstPage, then down by pageHeight/sampleSize for each page
                        // already drawn. Example: pageHeight 1000, top 1500, sampleSize 2 puts
                        // page 1 at y=-250 and page 2 at y=250.
                        matrix.postTranslate((-rect.left) / sampleSize, ((-(float) ((rect.top - (pageHeight * firstPage)) / sampleSize)) + ((pageHeight / sampleScale) * pageOffset)));
                        openPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        openPage.close();
                        // The loop stops after rendering lastPage; each page is closed before the
                        // next one is opened.
                        if (pageIndex == lastPage) {
                            break;
                        }
                        pageIndex = nextIndex;
                        pageOffset = nextOffset;
                    }
                } else {
                    // This branch is reached when decodeRegion runs before init has assigned
                    // renderer.
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("renderer");
                    throw null;
                }
            }
        }
        KotlinIntrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return bitmap;
    }

    @Override
    public boolean isReady() {
        // True from a successful init until recycle zeroes the sizes.
        return pageWidth > 0 && pageHeight > 0;
    }

    @Override
    public void recycle() {
        try {
            PdfRenderer pdfRenderer = renderer;
            // The renderer is closed before its descriptor, and the sizes are reset only after
            // both closes succeed.
            if (pdfRenderer != null) {
                pdfRenderer.close();
                ParcelFileDescriptor parcelFileDescriptor = descriptor;
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                    pageWidth = 0;
                    pageHeight = 0;
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("descriptor");
                    throw null;
                }
            } else {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("renderer");
                throw null;
            }
        } catch (Throwable thrown) {
            // Any throwable from close, including checked ones, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
