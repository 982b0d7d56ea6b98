// Stand-in for the com.pdfview PDF viewer view (com.pdfview.PDFView), which is not served by Maven
// Central. It lists the file's pages, drawn with the platform's own PdfRenderer.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

/**
 * A vertical list of the PDF's pages, each drawn as wide as the view when it scrolls in:
 * viewer.fromFile(file).show().
 */
public class PDFView extends RecyclerView {

    private File file;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * Opens the file and lists its pages. A file the platform cannot open (not a PDF, one with a
     * password, or a host without PDF rendering such as Robolectric, where PdfRenderer fails with a
     * LinkageError) leaves the view empty.
     */
    public void show() {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.w("PDFView", "Cannot open " + file, e);
            close();
        }
        setAdapter(new PageAdapter());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            Log.w("PDFView", "Cannot close " + file, e);
        }
        renderer = null;
        descriptor = null;
    }

    /** One ImageView a page. */
    private final class PageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            Bitmap bitmap;
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int height = Math.max(1, Math.round((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            }
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }
    }
}
