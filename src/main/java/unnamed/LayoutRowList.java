package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.LayoutRow;

import java.util.List;

/**
 * Holder for a layout's rows. rows starts null and stays null until it is assigned.
 */
public class LayoutRowList {
    public List<LayoutRow> rows;
}
