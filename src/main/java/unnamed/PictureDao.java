/*
 * Data access for photo rows. insertPictures returns the new ids in the same order as the list
 * passed in.
 */
package unnamed;

import com.midelia.photo.pdf.pics2pdf.data.model.db.PhotoItem;

import java.util.List;

/**
 * The Picture table: the photos of the document, in their order.
 */
public interface PictureDao {

    List<Long> insertPictures(List<PhotoItem> pictures);

    void updatePictures(List<PhotoItem> pictures);

    void deletePictures(List<PhotoItem> pictures);

    List<PhotoItem> getAllPictures();
}
