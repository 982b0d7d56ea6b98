package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentRow;

import java.util.List;

/**
 * Plain holder for a list of document rows; documents starts as null.
 */
public class DocumentListHolder {
    public List<DocumentRow> documents;
}
