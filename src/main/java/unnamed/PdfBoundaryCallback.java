package unnamed;

import androidx.paging.PagedList;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PdfDetails;

/**
 * The boundary callback of the PDF list's paged lists. Every record comes from the local table,
 * so there is nothing more to fetch at either end and each boundary is left to the defaults.
 */
public class PdfBoundaryCallback extends PagedList.BoundaryCallback<PdfDetails> {
}
