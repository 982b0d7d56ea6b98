/*
 * When run, shows the owner's action mode popup across the top of the screen. It then either fades
 * the view in from fully transparent or makes it visible at full opacity right away.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public class PopupShowRunnable implements Runnable {

    public final ActionModeDelegate owner;

    public PopupShowRunnable(ActionModeDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.actionModePopup.showAtLocation(owner.actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Any earlier fade is cancelled before a new one is set up on the same view.
        owner.cancelFadeAnimation();
        if (owner.shouldAnimate()) {
            owner.actionModeView.setAlpha(0.0f);
            ViewAnimation animation = ViewHelper.animate(owner.actionModeView);
            animation.alpha(1f);
            owner.fadeAnimator = animation;
            ViewAnimation fadeAnimator = owner.fadeAnimator;

            // The view becomes visible only when the fade starts. When the fade ends, alpha is
            // forced to 1, and the listener and owner.fadeAnimator are cleared so the owner no
            // longer holds the finished animation.
            ViewAnimationListener listener = new ViewAnimationListener() {
                @Override
                public void onAnimationStart(View view) {
                    owner.actionModeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(View view) {
                    owner.actionModeView.setAlpha(1.0f);
                    owner.fadeAnimator.setListener(null);
                    owner.fadeAnimator = null;
                }
            };
            View view = fadeAnimator.viewRef.get();
            // The listener is attached only if the animation's view reference still yields a view.
            if (view != null) {
                fadeAnimator.applyListener(view, listener);
            }
        } else {
            owner.actionModeView.setAlpha(1.0f);
            owner.actionModeView.setVisibility(View.VISIBLE);
        }
    }
}
