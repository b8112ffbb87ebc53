/*
 * Restarts autoplay from the first card: it sets currentIndex to 0, sets isPlaying to true and
 * calls playNextCard. FlipEndAnimationListener then keeps advancing while isPlaying stays true.
 */
package app.animals.ui;

public final class ResetRunnable implements Runnable {
    public final LearningFragment fragment;

    public ResetRunnable(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LearningFragment owner = this.fragment;
        owner.currentIndex = 0;
        owner.isPlaying = true;
        this.fragment.playNextCard();
    }
}
