package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Builds cross fade transitions, skipping them for resources served from the memory cache.
 * A single transition is created lazily and reused for later requests.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
  public final int duration;
  public final boolean crossFadeEnabled;
  public CrossFadeTransition cachedTransition;

  public DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  @Override
  public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    Transition transition;
    if (dataSource == DataSource.MEMORY_CACHE) {
      transition = NoTransition.INSTANCE;
    } else {
      if (cachedTransition == null) {
        // Duration and the fade flag are fixed at construction, so one instance serves every later
        // request.
        cachedTransition = new CrossFadeTransition(duration, crossFadeEnabled);
      }
      transition = cachedTransition;
    }
    return transition;
  }
}
