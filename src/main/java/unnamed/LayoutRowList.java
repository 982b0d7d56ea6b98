package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;
import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

import java.util.List;

/**
 * Holder for a layout and its rows. Both start null and stay null until they are assigned.
 */
public class LayoutRowList {
    public Layout layout;
    public List<LayoutRow> rows;
}
