/*
 * When the owner's animation ends, copies the owner's checked flag onto its checkBox and then
 * starts the owner's animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ExpandCollapseListener extends AnimatorListenerAdapter {
    public final ExpandCollapseView owner;

    public ExpandCollapseListener(ExpandCollapseView owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        owner.checkBox.setChecked(owner.checked);
        owner.animator.start();
    }
}
