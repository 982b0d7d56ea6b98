package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * A {@link Transition} that fades from the initial drawable to the current/final drawable. If the
 * initial drawable is null, transitions from a transparent {@link ColorDrawable}.
 */
public class CrossFadeTransition implements Transition {
  public final int duration;
  public final boolean crossFade;

  public CrossFadeTransition(int duration, boolean forceCrossFade) {
    this.duration = duration;
    crossFade = forceCrossFade;
  }

  @Override
  public boolean transition(Object current, ViewAdapter adapter) {
    Drawable currentDrawable   = (Drawable) current;
    // adapter must be an ImageViewTarget whose view is an ImageView, and current must be a
    // Drawable; anything else throws ClassCastException.
    Drawable previous = ((ImageView) ((ImageViewTarget) adapter).view).getDrawable();
    if (previous == null) {
      // With no previous drawable, the new one fades in from transparent.
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { previous,
        currentDrawable });
    // With cross-fade off, the previous drawable stays fully drawn underneath while the new one
    // fades in over it.
    transitionDrawable.setCrossFadeEnabled(crossFade);
    transitionDrawable.startTransition(duration);
    ((ImageView) ((ImageViewTarget) adapter).view).setImageDrawable(transitionDrawable);
    // true tells the caller that this method already set the drawable.
    return true; // handled
  }
}
