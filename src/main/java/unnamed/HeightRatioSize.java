/*
 * Size strategy that scales a rect's height by a fixed ratio; equality and the hash depend only on
 * that ratio.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** Sizes relative to the height of the given rect. */
public final class HeightRatioSize implements SizeStrategy {
  public final float ratio;

  /**
   * Example: height 200 × ratio 0.25 gives 50.
   */
  public HeightRatioSize(float ratio) {
    this.ratio = ratio;
  }

  @Override
  public float computeSize(RectF child) {
    return child.height() * ratio;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeightRatioSize)) {
      return false;
    }
    HeightRatioSize other = (HeightRatioSize) o;
    // This is an exact float comparison, so 0.25f and 0.2500001f count as different strategies.
    return ratio == other.ratio;
  }

  @Override
  public int hashCode() {
    // Built from the ratio alone, matching equals, which compares nothing else.
    return Arrays.hashCode(new Object[] {ratio});
  }
}
