/*
 * Runs when the back-side flip animator set finishes. For letter and number cards it shakes the
 * cached back_imageview together with the stored view and item. For any other card type it starts
 * the fragment's exit animation on the stored view. FlipAnimationListener attaches it with the
 * view and item of the card being flipped.
 */
package app.animals.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.torvirio.R;
import app.animals.adapter.AnimalAdapter.CardType;
import app.model.LetterItem;

import kotlin.jvm.internal.Intrinsics;

public final class CardFlipAnimatorListener extends AnimatorListenerAdapter {

    public final LetterItem item;
    public final View view;
    public final LearningFragment fragment;

    public CardFlipAnimatorListener(LearningFragment fragment, View view, LetterItem item) {
        super();
        this.fragment = fragment;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null animation throws. Otherwise nothing happens unless getContext() is non-null and isAdded() is
        // true.
        if (animation != null) {
            super.onAnimationEnd(animation);
            if (this.fragment.getContext() != null && this.fragment.isAdded()) {
                // getCardType is read when the animation ends rather than stored, so the branch
                // follows the fragment's current type.
                if (!Intrinsics.areEqual(this.fragment.getCardType(), CardType.Abc.INSTANCE) && !Intrinsics.areEqual(this.fragment.getCardType(), CardType.Numbers.INSTANCE)) {
                    fragment.startExitAnimation(this.view);
                } else {
                    // back_imageview comes from the fragment's view cache, and
                    // checkExpressionValueIsNotNull throws if the lookup returned null.
                    ImageView imageView = (ImageView) this.fragment.getCachedView(R.id.back_imageview);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "back_imageview");
                    fragment.shakeItem(imageView, view, item);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(animation, "animation");
            throw null;
        }
    }
}
