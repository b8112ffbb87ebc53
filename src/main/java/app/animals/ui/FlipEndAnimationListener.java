/*
 * Ends a card's flip cycle. It hides the flip_animation_parent overlay, clears the fragment's
 * isAnimating flag and, if isPlaying is true, asks the fragment for the next card. ResetRunnable
 * sets the same isPlaying flag, so autoplay continues until something else clears it.
 */
package app.animals.ui;

import android.view.View;
import android.view.animation.Animation;

import com.torvirio.R;

import kotlin.jvm.internal.Intrinsics;

public final class FlipEndAnimationListener implements Animation.AnimationListener {
    public final LearningFragment fragment;

    public FlipEndAnimationListener(LearningFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null animation throws. Otherwise, when getContext() is non-null and isAdded() is true, it hides the flip
     * overlay and clears isAnimating.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation != null) {
            if (fragment.getContext() != null && fragment.isAdded()) {
                fragment.getCachedView(R.id.flip_animation_parent).setVisibility(View.GONE);
                // isAnimating is cleared before playNextCard is called, so that call already sees
                // the flag as false.
                fragment.isAnimating = false;
                if (fragment.isPlaying) {
                    fragment.playNextCard();
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == null) {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }
}
