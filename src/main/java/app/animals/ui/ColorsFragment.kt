/*
 * Supplies the color-learning screen's content: twelve color cards, each with a name, a circle
 * drawable, a sound asset and a hex color, plus the grid sizes and a styled screen title.
 * onViewCreated repeats the base class setup: a grid layout manager, spacing decoration, the
 * shared adapter, flip animators, camera distance, colors, then the title. Because getCardType
 * returns Colors, the base startExitAnimation hides card_back and animates card_front. The
 * background color is written straight onto the recycler view, and loading the card color does
 * nothing.
 */
package app.animals.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.decor.GridSpacingDecoration
import app.animals.adapter.AnimalAdapter
import app.font.FontSpan
import app.main.ColorPrefs
import app.model.LetterItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvirio.R
import kotlinx.android.synthetic.main.acb_fragment_layout.*

class ColorsFragment : LearningFragment() {

  // A fresh list is built on each call. Every item repeats the same circle drawable in both image
  // slots, and sound names are asset file names, not always the label in lower case.
  override fun getItems(): List<LetterItem> = ArrayList<LetterItem>().apply {
    add(LetterItem("RED", R.drawable.circle, R.drawable.circle, "red.mp3", "#ff0000"))
    add(LetterItem("YELLOW", R.drawable.circle, R.drawable.circle, "yellow.mp3", "#Ffff00"))
    add(LetterItem("BLUE", R.drawable.circle, R.drawable.circle, "blue.mp3", "#16C2F0"))
    add(LetterItem("GREEN", R.drawable.circle, R.drawable.circle, "green.mp3", "#00ff00"))
    add(LetterItem("BLACK", R.drawable.circle, R.drawable.circle, "black.mp3", "#000000"))
    add(LetterItem("WHITE", R.drawable.circle, R.drawable.circle, "white.mp3", "#ffffff"))
    add(LetterItem("PINK", R.drawable.circle, R.drawable.circle, "pink.mp3", "#FF00ff"))
    add(LetterItem("ORANGE", R.drawable.circle, R.drawable.circle, "orange.m4a", "#FF6700"))
    add(LetterItem("BROWN", R.drawable.circle, R.drawable.circle, "brown.mp3", "#A54C1A"))
    add(LetterItem("PURPLE", R.drawable.circle, R.drawable.circle, "purple.mp3", "#BE36E6"))
    add(LetterItem("GRAY", R.drawable.circle, R.drawable.circle, "grey.mp3", "#958F97"))
    add(LetterItem("NAVY BLUE", R.drawable.circle, R.drawable.circle, "naviblue.mp3", "#000080"))
  }

  // This span count feeds only the spacing decoration; the grid itself uses getPreviewColumns.
  override fun getSpacing() = resources.getInteger(R.integer.color_list_preview_columns)

  override fun getTitle(): String {
    // Every call logs an analytics event. context!! throws if the fragment is not attached.
    FirebaseAnalytics.getInstance(context!!).logEvent(getString(R.string.colors), null)
    return getString(R.string.colors_learning)
  }

  /** Returns cards type */
  override fun getCardType(): AnimalAdapter.CardType = AnimalAdapter.CardType.Colors.INSTANCE

  /** Returns the item layout */
  override fun getItemLayout() = R.layout.colors_adapter_raw

  /** Returns columns to preview */
  override fun getPreviewColumns() = 4

  /** View creation callback */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    abc_recyclerview.layoutManager = GridLayoutManager(context, getPreviewColumns())
    abc_recyclerview.addItemDecoration(GridSpacingDecoration(
        spacing = resources.getDimensionPixelSize(R.dimen.photos_list_spacing),
        spanCount = getSpacing()))
    abc_recyclerview.adapter = adapter

    outAnimation = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
    inAnimation = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet

    // Change the camera distance
    val distance = 8000 * resources.displayMetrics.density
    // For example, a density of 2.0 gives 8000 × 2.0 = 16000 pixels for both card faces.
    card_back.cameraDistance = distance
    card_front.cameraDistance = distance

    // Update background and cards colors
    loadBackgroundColor()
    loadCardColor()

    // getTitle logs an analytics event on each call, so it is called once per view creation.
    val title = getTitle()
    val titleText = FontSpan.createSpannable(context, title)
    val prefs = ColorPrefs()
    titleText.setSpan(
        ForegroundColorSpan(prefs.getTextColor(context!!)),
        0, title.length, 0)
    activity?.title = titleText
  }

  // cardColor keeps its current value, 0 unless set elsewhere.
  override fun loadCardColor() {
    // no-op
  }

  /** Loads background color */
  override fun loadBackgroundColor() {
    val prefs = ColorPrefs()
    // The safe call skips this when the recycler view is gone. The backgroundColor field is not
    // updated here.
    abc_recyclerview?.setBackgroundColor(prefs.getBackgroundColor(context!!))
  }
}
