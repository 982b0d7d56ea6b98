package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.DocumentColumn;

import java.util.List;

/**
 * The columns of one document row.
 */
public class DocumentWithColumns {
    public List<DocumentColumn> columns;
}
