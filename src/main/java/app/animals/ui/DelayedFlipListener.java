package app.animals.ui;

import android.view.View;
import android.view.animation.Animation;

import app.model.LetterItem;

public final class DelayedFlipListener implements Animation.AnimationListener {

    public final LearningFragment fragment;
    public final View otherView;

    public DelayedFlipListener(LearningFragment fragment, LetterItem item, View shakeView, View otherView) {
        this.fragment = fragment;
        this.otherView = otherView;
    }

    /**
     * Starts the exit animation on the owner's otherView only when getContext() is non-null and
     * isAdded() is true. Unlike the other listeners, a null animation is accepted here.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        LearningFragment current = this.fragment;
        if (current.getContext() != null && this.fragment.isAdded()) {
            DelayedFlipListener target = this;
            current.startExitAnimation(target.otherView);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
