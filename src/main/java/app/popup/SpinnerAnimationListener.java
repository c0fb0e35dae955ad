/*
 * Carries the spinner's cycle state between repeats of SpinnerAnimation: it resets the rotation
 * count at start, and on each repeat saves the arc, advances the color and either ends a finish
 * pass or counts the cycle.
 */
package app.popup;

import android.view.animation.Animation;

public class SpinnerAnimationListener implements Animation.AnimationListener {

    public final RefreshLayout owner;

    public final RefreshLayout.RefreshRingState ring;

    public SpinnerAnimationListener(RefreshLayout owner, RefreshLayout.RefreshRingState ring) {
        this.owner = owner;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.rotationCount = 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // The current arc becomes the new starting state, and start jumps to end, so the next
        // cycle grows from a zero-length arc.
        ring.saveStartingState();
        ring.nextColor();
        ring.start = ring.end;
        // A finish pass lasts one cycle. Here the flag is cleared, the duration is set to 1332 ms
        // and the arrow is hidden.
        if (owner.finishing) {
            owner.finishing = false;
            animation.setDuration(1332);
            owner.setArrowShown(false);
        } else {
            // The count runs from 0 to 4 and then wraps, matching the five-cycle period of the
            // spinner rotation in SpinnerAnimation.
            owner.rotationCount = (owner.rotationCount + 1) % 5.0f;
        }
    }
}
