/*
 * Shakes a card view and hands what follows to DelayedFlipListener. It loads the shake animation,
 * sets its length by card type, plays it on shakeView and attaches the listener, which gets the
 * fragment, the item and both views. The card type is read again for each comparison. Types in
 * neither group keep the duration defined in the animation resource.
 */
package app.animals.ui

import android.view.View
import android.view.animation.AnimationUtils
import app.animals.adapter.AnimalAdapter
import app.model.LetterItem
import com.torvirio.R

suspend fun shakeAnimationCoroutine(fragment: LearningFragment,localObject: LetterItem?,v:View,shakeView: View) {
    val shakeAnimationCoroutine = AnimationUtils.loadAnimation(fragment.context, R.anim.shake)
    // Animals and Birds cards shake for 1000 ms and play soundFile2 only when context and item are
    // both present.
    if (fragment.getCardType() == AnimalAdapter.CardType.Animals.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Birds.INSTANCE) {
        fragment.loadItem(500)
        shakeAnimationCoroutine.duration = 1000
        if (fragment.context != null && localObject != null) {
            fragment.playSound(fragment.context!!, localObject.soundFile2)
        }
    }
    // The other object categories get a longer 1500 ms shake but no loadItem call and no second
    // sound.
    if (fragment.getCardType() == AnimalAdapter.CardType.Fruits.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Electronics.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Groceries.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Crockeries.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Vehicles.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.DryFruits.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Bathroom.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Vegetables.INSTANCE || fragment.getCardType() == AnimalAdapter.CardType.Furniture.INSTANCE) {
        shakeAnimationCoroutine.duration = 1500
    }
    shakeView.startAnimation(shakeAnimationCoroutine)
    shakeAnimationCoroutine.setAnimationListener(DelayedFlipListener(fragment, localObject, shakeView, v))
}
