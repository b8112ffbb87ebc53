package app.animals.ui;

import android.view.animation.Animation;

public final class DelayedFlipListener implements Animation.AnimationListener {

    public final ShakeAnimationCoroutine owner;

    public DelayedFlipListener(ShakeAnimationCoroutine owner) {
        this.owner = owner;
    }

    /**
     * Starts the exit animation on the owner's otherView only when k() is non-null and v() is
     * true. Unlike the other listeners, a null animation is accepted here.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ShakeAnimationCoroutine current = this.owner;
        if (current.fragment.k() != null && this.owner.fragment.v()) {
            ShakeAnimationCoroutine target = this.owner;
            current.fragment.startExitAnimation(target.otherView);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
