/*
 * Receives one curve segment toward a target point for a PathBuilder.
 */
package unnamed;

public abstract class PathSegmentSink {
  public abstract void addCurve(PathBuilder builder, float targX, float targY, float delta);
}
