package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A resource that wraps a {@link Bitmap} resource and hands out
 * {@link android.graphics.drawable.BitmapDrawable}s created from it.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resource<Bitmap> bitmapResource;
  public final Resources resources;

  /**
   * Returns a new {@link BitmapDrawableResource} wrapping the given
   * {@link Bitmap} resource, or null if the Bitmap resource is null.
   * @param resources The resources to use to create the drawable.
   * @param bitmapResource The bitmap resource to wrap.
   */
  public static Resource<BitmapDrawable> wrap(
      Resources resources, Resource<Bitmap> bitmapResource) {
    // Null passes straight through as null here; the constructor itself checks both arguments.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
    Checks.checkNotNull(resources, "Argument must not be null");
    this.resources = resources;
    Checks.checkNotNull(bitmapResource, "Argument must not be null");
    this.bitmapResource = bitmapResource;
  }

  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public BitmapDrawable get() {
    // Each call builds a new BitmapDrawable around the wrapped Bitmap. Size and recycling are
    // delegated to the Bitmap resource alone.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @Override
  public void initialize() {
    // Initialization is forwarded only when the wrapped resource supports it; otherwise this does
    // nothing.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }
}
