package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.Layout;

import java.util.List;

/**
 * The Layout table. Deleting a layout also deletes its rows and their columns (ON DELETE CASCADE).
 */
public interface LayoutDao {

    List<Layout> getAllLayouts();

    List<Layout> getLayoutsByName(String name);

    /** The item must be a Layout. */
    long insertLayout(Object layout);

    /** The item must be a Layout. */
    void deleteLayout(Object layout);

    void deleteLayouts(List<Layout> layouts);

    void updateLayouts(List<Layout> layouts);
}
