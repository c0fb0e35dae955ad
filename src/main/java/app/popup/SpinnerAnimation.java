/*
 * Computes each frame of the refresh spinner, driven together with SpinnerAnimationListener. While
 * owner.finishing is set, it delegates to finishAnimation. Otherwise it grows the ring's arc from
 * the state saved at the last repeat.
 */
package app.popup;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SpinnerAnimation extends Animation {

    public final RefreshLayout owner;

    public final RefreshLayout.RefreshRingState ring;

    public SpinnerAnimation(RefreshLayout owner, RefreshLayout.RefreshRingState ring) {
        this.owner = owner;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime,
                                    Transformation t) {
        if (owner.finishing) {
            owner.finishAnimation(interpolatedTime, ring);
        } else {
            float minProgress = owner.getMinProgress(ring);
            float maxProgress = ring.startingEnd;
            float extraDegrees = ring.startingStart;
            float startingRotation = ring.startingRotation;
            owner.updateRing(interpolatedTime, ring);
            // The first half of each cycle moves the start edge and the second half moves the end
            // edge, each by up to 0.8 - minProgress. At t = 0.25, the start has moved
            // INTERPOLATOR(0.5) of that span.
            if (interpolatedTime <= 0.5f) {
                float scaleProgress = interpolatedTime / 0.5f;
                ring.start = extraDegrees + RefreshLayout.INTERPOLATOR.getInterpolation
                        (scaleProgress) * (0.8f - minProgress);
            }
            if (interpolatedTime > 0.5f) {
                float scaleProgress = (interpolatedTime - 0.5f) / 0.5f;
                ring.end = maxProgress + RefreshLayout.INTERPOLATOR.getInterpolation
                        (scaleProgress) * (0.8f - minProgress);
            }
            // Ring rotation gains 0.25 per cycle. Spinner rotation is rotationCount/5 × 1080 + t ×
            // 216, so with rotationCount 4 and t = 1 it reaches 864 + 216 = 1080, and the next
            // cycle, with the count back at 0, starts from 0.
            owner.setRingRotation(startingRotation + 0.25f * interpolatedTime);
            owner.setSpinnerRotation(owner.rotationCount / 5.0f * 1080.0f + interpolatedTime * 216.0f);
        }
    }
}
