/*
 * Handles the end of a card's first animation and picks the next step by card type. Letter and
 * number cards flip: the back image loses its tint and shows image2, the out animator targets
 * card_front, and the in animator targets card_back. A CardFlipAnimatorListener is then added to
 * the in animator, and both animators start. Other card types shake front_imageview instead. A
 * null callback argument throws, and nothing happens while the fragment has no context or is not
 * added.
 */
package app.animals.ui;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torvirio.R;
import app.animals.adapter.AnimalAdapter.CardType;
import app.model.LetterItem;

import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationListener implements Animation.AnimationListener {

    public final LearningFragment fragment;
    public final View view;
    public final LetterItem item;

    public FlipAnimationListener(LearningFragment fragment, View view, LetterItem item) {
        this.fragment = fragment;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation != null) {
            // Nothing happens unless getContext() is non-null and isAdded() is true, so no view work is done in
            // any other state.
            if (this.fragment.getContext() != null && this.fragment.isAdded()) {
                CardType cardType = this.fragment.getCardType();
                // Cards other than letters and numbers go straight to shakeItem on
                // front_imageview, with the same view and item.
                if (!Intrinsics.areEqual(cardType, CardType.Abc.INSTANCE) && !Intrinsics.areEqual(cardType, CardType.Numbers.INSTANCE)) {
                    ImageView frontImage = (ImageView) this.fragment.getCachedView(R.id.front_imageview);
                    Intrinsics.checkExpressionValueIsNotNull(frontImage, "front_imageview");
                    fragment.shakeItem(frontImage, this.view, this.item);
                } else {
                    // Flip the card over to its back side.
                    LearningFragment owner = this.fragment;
                    View target = this.view;
                    LetterItem current = this.item;
                    // view and item are checked here because the flip steps below pass both on to
                    // CardFlipAnimatorListener.
                    if (target == null) {
                        Intrinsics.checkParameterIsNotNull(target, "view");
                        throw null;
                    }
                    if (current == null) {
                        Intrinsics.checkParameterIsNotNull(current, "item");
                        throw null;
                    }
                    if (Intrinsics.areEqual(owner.getCardType(), CardType.Abc.INSTANCE) || Intrinsics.areEqual(owner.getCardType(), CardType.Numbers.INSTANCE)) {
                        ImageView backImage = (ImageView) owner.getCachedView(R.id.back_imageview);
                        Intrinsics.checkExpressionValueIsNotNull(backImage, "back_imageview");
                        // Clearing the tint first lets image2 show its own colours rather than any
                        // tint already on back_imageview.
                        backImage.setImageTintList(null);
                        ((ImageView) owner.getCachedView(R.id.back_imageview)).setImageResource(current.image2);
                    }
                    // Each animator is fetched again from the fragment at every step, and a null
                    // one is skipped. The targets are set before the animators start, so each set
                    // animates the intended face.
                    AnimatorSet frontAnimator = owner.getOutAnimation();
                    if (frontAnimator != null) {
                        frontAnimator.setTarget((FrameLayout) owner.getCachedView(R.id.card_front));
                    }
                    AnimatorSet backAnimator = owner.getInAnimation();
                    if (backAnimator != null) {
                        backAnimator.setTarget((FrameLayout) owner.getCachedView(R.id.card_back));
                    }
                    AnimatorSet backAnimator1 = owner.getInAnimation();
                    if (backAnimator1 != null) {
                        // The listener is added before start, so the end of the in animation
                        // reaches CardFlipAnimatorListener, which then shakes back_imageview for
                        // these card types.
                        backAnimator1.addListener(new CardFlipAnimatorListener(owner, target, current));
                    }
                    AnimatorSet frontAnimator1 = owner.getOutAnimation();
                    if (frontAnimator1 != null) {
                        // The out and in sets are started one after the other without waiting, so
                        // the front turning away and the back turning in run at the same time.
                        frontAnimator1.start();
                    }
                    AnimatorSet backAnimator2 = owner.getInAnimation();
                    if (backAnimator2 != null) {
                        backAnimator2.start();
                    }
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }

    /**
     * Repeat and start callbacks do nothing apart from rejecting a null animation.
     */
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
