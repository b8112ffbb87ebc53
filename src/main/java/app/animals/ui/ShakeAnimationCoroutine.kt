package app.animals.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.animals.adapter.AnimalAdapter
import app.model.LetterItem
import com.torvirio.R

/**
 * Shakes shakeView, then hands off to DelayedFlipListener; duration and sound depend on the card
 * type.
 */
suspend fun shakeAnimationCoroutine(fragment: LearningFragment,localObject: LetterItem?,v:View,shakeView: View) {
    val shakeAnimationCoroutine = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
    // Word and Picture cards shake for 1000 ms and play soundFile2 only when context and item are
    // both present.
    if (fragment?.getCardType() == AnimalAdapter.CardType.Word.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Picture.INSTANCE) {
        fragment.loadItem(500)
        shakeAnimationCoroutine.duration = 1000
        if (fragment.context != null && localObject != null) {
            fragment.playSound(fragment.context!!, localObject.soundFile2)
        }
    }
    // Any type not listed here or above keeps the duration from R.anim.shake.
    if (fragment?.getCardType() == AnimalAdapter.CardType.Letter.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Badge.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Stamp.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Caption.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Sticker.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Frame.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Label.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Emblem.INSTANCE || fragment?.getCardType() == AnimalAdapter.CardType.Mark.INSTANCE) {
        shakeAnimationCoroutine.duration = 1500
    }
    shakeView.startAnimation(shakeAnimationCoroutine)
    shakeAnimationCoroutine.setAnimationListener(DelayedFlipListener(fragment, localObject, shakeView, v))
}
