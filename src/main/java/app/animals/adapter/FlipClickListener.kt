/*
 * Handles a tap on a grid card. It reads the item at the listener's fixed position from the
 * adapter's dataset and, unless the owning fragment reports an animation in progress, fills the
 * fragment's front and back card faces with the item's image and with colours chosen by card type.
 * It then grows the flip container from zero to full size around a point taken from the tapped
 * view's on-screen bounds. The fragment's isAnimating flag is the state shared between taps, and
 * it is raised here before any view work. The item's first sound starts with the scale, and
 * FlipAnimationListener receives the animation's callbacks together with the fragment, the tapped
 * view and the item.
 */
package app.animals.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.LetterItem
import app.animals.ui.LearningFragment
import app.animals.ui.FlipAnimationListener
import com.torvirio.R

/**
 * Holds a fixed adapter position, so a click reads whatever the dataset holds at that index when
 * the tap happens, not when the listener was made.
 */
class FlipClickListener(
    val adapter: AnimalAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both casts throw ClassCastException if the adapter's listener is not a LearningFragment or
        // the item is not a LetterItem.
        val fragment = adapter.listener as LearningFragment
        // A null dataset yields null, which the cast to the non-null LetterItem rejects with an
        // exception.
        val localObject = adapter?.dataset?.get(position) as LetterItem
        // A tap while the flag is true does nothing at all: no sound, no view change and no
        // animation. Raising the flag first means a second tap during this flip is dropped.
        if (!fragment.isAnimating) {
            fragment.isAnimating = true
            val cardType = fragment.getCardType()
            // Alphabet and number cards tint both faces with the fragment's card colour, paint the
            // image containers with its background colour and paint the outer layouts with the
            // card colour.
            if (cardType == AnimalAdapter.CardType.Abc.INSTANCE || cardType == AnimalAdapter.CardType.Numbers.INSTANCE) {
                fragment.requireView().findViewById<ImageView>(R.id.front_imageview)
                    .setImageResource(localObject.image1)
                val front = fragment.requireView().findViewById<ImageView>(R.id.front_imageview)
                val color222 = fragment.cardColor
                val x = color222 + 100
                // A colour state list uses the first entry whose states match the view, so the
                // order of entries matters. The last entry pairs the pressed state with the card
                // colour plus 100 on its packed ARGB int; for example, opaque black 0xFF000000
                // becomes 0xFF000064.
                front.imageTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed)
                ),
                    intArrayOf(
                        color222,
                        color222,
                        color222,
                        x
                    ))
                fragment.requireView().findViewById<ImageView>(R.id.back_imageview)
                    .setImageResource(localObject.image1)
                // The back face gets a tint list built the same way from the same card colour, so
                // both sides look alike when the card turns.
                val back = fragment.requireView().findViewById<ImageView>(R.id.back_imageview)
                val color = fragment.cardColor
                val x1 = color + 100
                back.imageTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed)
                ),
                    intArrayOf(color, color, color, x1))
                fragment.requireView().findViewById<LinearLayout>(R.id.front_image_container)
                    .setBackgroundColor(fragment.backgroundColor)
                fragment.requireView().findViewById<LinearLayout>(R.id.back_image_container)
                    .setBackgroundColor(fragment.backgroundColor)
                fragment.requireView().findViewById<ConstraintLayout>(R.id.back_layout)
                    .setBackgroundColor(fragment.cardColor)
                fragment.requireView().findViewById<ConstraintLayout>(R.id.front_layout)
                    .setBackgroundColor(fragment.cardColor)

            } else if (cardType == AnimalAdapter.CardType.Colors.INSTANCE) {
                // Colour cards show the same image on both faces but tint it with the item's own
                // colour rather than the fragment's, and they leave the image containers
                // untouched.
                fragment.requireView().findViewById<ImageView>(R.id.front_imageview)
                    .setImageResource(localObject.image1)
                fragment.requireView().findViewById<ImageView>(R.id.back_imageview)
                    .setImageResource(localObject.image1)
                val front = fragment.requireView().findViewById<ImageView>(R.id.front_imageview)
                // Color.parseColor throws IllegalArgumentException for a string it cannot read.
                // The same string is parsed again for the back face.
                val color123 = Color.parseColor(localObject.colorCode)
                val x2 = color123 + 100
                front.imageTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed)
                ),
                    intArrayOf(
                        color123,
                        color123,
                        color123,
                        x2
                    ))
                val back = fragment.requireView().findViewById<ImageView>(R.id.back_imageview)
                val color = Color.parseColor(localObject.colorCode)
                val x = color + 100
                back.imageTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_pressed)
                ),
                    intArrayOf(color, color, color, x))
                // Color-tinted cards keep transparent layouts
                fragment?.requireView()?.findViewById<ConstraintLayout>(R.id.back_layout)
                    ?.setBackgroundColor(0)
                fragment?.requireView()?.findViewById<ConstraintLayout>(R.id.front_layout)
                    ?.setBackgroundColor(0)
            }else if (cardType == AnimalAdapter.CardType.Animals.INSTANCE || cardType == AnimalAdapter.CardType.Birds.INSTANCE || cardType == AnimalAdapter.CardType.Fruits.INSTANCE || cardType == AnimalAdapter.CardType.Vehicles.INSTANCE || cardType == AnimalAdapter.CardType.Bathroom.INSTANCE || cardType == AnimalAdapter.CardType.Electronics.INSTANCE || cardType == AnimalAdapter.CardType.Groceries.INSTANCE || cardType == AnimalAdapter.CardType.Crockeries.INSTANCE || cardType == AnimalAdapter.CardType.DryFruits.INSTANCE || cardType == AnimalAdapter.CardType.Vegetables.INSTANCE || cardType == AnimalAdapter.CardType.Furniture.INSTANCE) {
                fragment.requireView().findViewById<ImageView>(R.id.front_imageview)
                    .setImageResource(localObject.image1)
                fragment.requireView().findViewById<ImageView>(R.id.back_imageview)
                    .setImageResource(localObject.image1)
                fragment.requireView().findViewById<LinearLayout>(R.id.front_image_container)
                    .setBackgroundColor(fragment.backgroundColor)
                fragment.requireView().findViewById<LinearLayout>(R.id.back_image_container)
                    .setBackgroundColor(fragment.backgroundColor)
                fragment.requireView().findViewById<ConstraintLayout>(R.id.back_layout)
                    .setBackgroundColor(fragment.cardColor)
                fragment.requireView().findViewById<ConstraintLayout>(R.id.front_layout)
                    .setBackgroundColor(fragment.cardColor)

            }
            val bounds = Rect()
            // The global visible rect covers only the on-screen part of the tapped cell, in
            // root-view coordinates, so a partly scrolled-off card gives a smaller width and
            // height.
            v.getGlobalVisibleRect(bounds)
            val startW = bounds.right - bounds.left
            val startH = bounds.bottom - bounds.top
            val lp = RelativeLayout.LayoutParams(-1,
                -1)
            lp.leftMargin = 100
            lp.topMargin = 300
            // The container has to be visible before the scale animation starts on it, or the flip
            // would run unseen.
            fragment.requireView().findViewById<View>(R.id.flip_animation_parent)
                .visibility = View.VISIBLE
            // The last card left its faces turned, faded, shrunk or hidden: both start afresh
            for (face in arrayOf(R.id.card_front, R.id.card_back)) fragment.requireView().findViewById<View>(face).apply {
                // Setting animation to null detaches any animation object still attached to the
                // face from the previous card.
                animation = null; visibility = View.VISIBLE; alpha = 1f; rotationY = 0f }
            Log.d("test", localObject.name)
            // Scales X and Y from 0 to 1 around an absolute pivot a third of the way into the
            // tapped cell, moved up by twice the action bar height. For example, bounds left 0 and
            // top 200, 300 by 300 px, with a 56 px bar, give a pivot of (100.1, 188.1). The `!!`
            // throws when the activity has no support action bar, and the cast fails if the host
            // is not an AppCompatActivity.
            val animation: Animation = ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, bounds.left + startW / 3 + 0.1f, Animation.ABSOLUTE,
                bounds.top + startH / 3 + 0.1f - (fragment.activity as AppCompatActivity).supportActionBar!!.height * 2
            )

            animation.duration = 1000
            // The first sound plays as the card starts growing. The `!!` on context throws if the
            // fragment has no context at that moment.
            fragment?.playSound(fragment?.context!!, localObject.soundFile, )
            val layout = fragment.requireView().findViewById<View>(R.id.flip_animation_parent)!!
            layout.startAnimation(animation)
            // FlipAnimationListener is handed the fragment, the tapped view and the item so it can
            // act on this animation's callbacks.
            animation.setAnimationListener(FlipAnimationListener(fragment,v,localObject
                ))
        }
    }
}
