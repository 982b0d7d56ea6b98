/*
 * Keeps a view in the scene root's overlay while a transition runs. Pausing removes the view and
 * resuming puts it back. When the transition ends, the view is removed, the saved-overlay tag on
 * tagView is cleared, and the listener unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class OverlayTransitionListener extends TransitionListenerAdapter {
    public final View overlayView;
    public final Visibility host;
    public final View tagView;
    public final ViewGroup sceneRoot;

    public OverlayTransitionListener(Visibility host, ViewGroup viewGroup, View view, View tagView) {
        this.host = host;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.tagView = tagView;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Clears the tag under save_overlay_view so tagView no longer points at the overlay copy.
        this.tagView.setTag(TransitionIds.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        // Unregistering means this listener gets no further callbacks from this transition.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Re-adds the view only when it has no parent. If it is already attached somewhere, the
        // host Visibility is cancelled instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.host.cancel();
        }
    }
}
