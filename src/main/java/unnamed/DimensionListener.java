/*
 * Callback receiving two integers when dimensions are reported changed.
 */
package unnamed;

public interface DimensionListener {
    void onDimensionsChanged(int i, int i2);
}
