package app.animals.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.decor.GridSpacingDecoration
import app.animals.adapter.AnimalAdapter
import app.font.FontSpan
import app.main.ColorPrefs
import app.main.LetterList
import app.model.LetterItem
import com.crashlytics.android.Crashlytics
import com.torvirio.MainActivity
import com.torvirio.R
import kotlinx.android.synthetic.main.acb_fragment_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Learning fragments */
abstract class LearningFragment : Fragment(), AnimalAdapter.OnCardClickListener {

  /** Is an animation in progress */
  @JvmField var isAnimating = false

  /** Card color */
  var cardColor = 0

  /** Background color */
  var backgroundColor = 0

  var columns = 0

  /** Current index of cards */
  @JvmField var currentIndex = 0

  /** Is the playing in progress or not */
  @JvmField var isPlaying = false

  /** Flip exit animation */
  var outAnimation: AnimatorSet? = null

  /** Flip enter animation */
  var inAnimation: AnimatorSet? = null

  /** Lazy animal adapter */
  val adapter: AnimalAdapter by lazy(AnimalAdapterFactory(this))

  /** Screen density */
  private val density: Float by lazy(DensityProvider(this))

  /** Media player */
  private var mp = MediaPlayer()

  /** Main thread handler */
  val handler = Handler()

  /** Returns cards type */
  open fun getCardType(): AnimalAdapter.CardType = AnimalAdapter.CardType.Abc.INSTANCE

  /** Constructs a view */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.acb_fragment_layout, null)

  /** Returns items to be used for cards */
  open fun getItems(): List<LetterItem> = LetterList.getLetterItems()

  /** Returns cards title */
  open fun getTitle(): String = getString(R.string.abcd_learning)

  /** Returns the item layout */
  open fun getItemLayout(): Int = R.layout.abc_list_raw

  /** Returns the number of grid columns */
  open fun getPreviewColumns() = 5

  /** Returns the column count passed to the spacing decoration */
  open fun getSpacing() = resources.getInteger(R.integer.photo_list_preview_columns)

  /** Loads background color */
  open fun loadBackgroundColor() {
    val prefs = ColorPrefs()
    // Requires an attached fragment; context!! throws otherwise.
    backgroundColor = prefs.getBackgroundColor(context!!)
  }

  /** Loads card's color */
  open fun loadCardColor() {
    val prefs = ColorPrefs()
    cardColor = prefs.getHeaderColor(context!!)
  }

  /** Finds a view of this screen by id */
  open fun getCachedView(id: Int): View? = view?.findViewById(id)

  /** Forgets views found by getCachedView */
  open fun clearViewCache() {}

  /** View creation callback */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    abc_recyclerview.layoutManager = GridLayoutManager(context, getPreviewColumns())
    abc_recyclerview.addItemDecoration(GridSpacingDecoration(
        spacing = resources.getDimensionPixelSize(R.dimen.photos_list_spacing),
        spanCount = getSpacing()))
    abc_recyclerview.adapter = adapter

    // Both animator resources must have a set as their root, or these casts throw.
    outAnimation = AnimatorInflater.loadAnimator(context, R.animator.out_animation) as AnimatorSet
    inAnimation = AnimatorInflater.loadAnimator(context, R.animator.in_animation) as AnimatorSet

    // Change the camera distance
    val distance = 8000 * resources.displayMetrics.density
    // cameraDistance is in pixels, so scaling by density keeps the flip perspective the same
    // across screens. Example: density 2 gives 16000.
    card_back.cameraDistance = distance
    card_front.cameraDistance = distance

    // Update background and cards colors
    loadBackgroundColor()
    loadCardColor()

    val title = getTitle()
    val titleText = FontSpan.createSpannable(context, title)
    val prefs = ColorPrefs()
    titleText.setSpan(
        ForegroundColorSpan(prefs.getTextColor(context!!)),
        0, title.length, 0)
    activity?.title = titleText
  }

  override fun onDestroy() {
    super.onDestroy()

    if (mp.isPlaying) {
      mp.stop()
    }
    mp.release()

    // The synthetic lookup can yield null once the view is gone.
    if (abc_recyclerview != null) abc_recyclerview.adapter = null
  }

  /** Plays a sound file from the assets */
  fun playSound(context: Context, soundFileName: String) {
    try {
      // Each call releases the previous player and replaces mp, so onDestroy releases the last one
      // started.
      mp.release()
      mp = MediaPlayer()
      val afd = context.assets.openFd(soundFileName)
      mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
      // The caller owns the descriptor and may close it once setDataSource returns.
      afd.close()
      // Synchronous prepare; it runs on whichever thread calls playSound.
      mp.prepare()
      mp.setVolume(1f, 1f)
      mp.isLooping = false
      mp.start()
      mp.setOnCompletionListener(NoOpCompletionListener.INSTANCE)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  /** Starts the card's exit scale animation */
  fun startExitAnimation(view: View) {
    val animatorSet = AnimationSet(false)
    val rectF = Rect()
    inAnimation?.removeAllListeners()
    view.getGlobalVisibleRect(rectF)
    // Int division floors the one-third offset, then 0.1f makes it a Float. Example: left 100,
    // right 401 gives 301 / 3 = 100, so pivot x = 200.1.
    val pivotXVal = (rectF.right - rectF.left) / 3 + rectF.left + 0.1f
    val pivotYVal = (rectF.bottom - rectF.top) / 3 + rectF.top + 0.1f
    // Falls back to 1 when the fragment has no activity.
    val padding = if (activity != null) (activity as AppCompatActivity).supportActionBar!!.height else 1
    // Shrinks both axes from 1 to 0 around an absolute pivot raised by twice the padding.
    // fillAfter keeps the card at scale 0 afterwards.
    val flip = ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, pivotXVal, Animation.ABSOLUTE, pivotYVal - 2 * padding)
    flip.duration = 1000
    flip.fillAfter = true
    animatorSet.addAnimation(flip)
    animatorSet.setAnimationListener(FlipEndAnimationListener(this))
    // Image card types shrink the back face; every other type hides the back and shrinks the
    // front.
    val card = when (getCardType()) {
      AnimalAdapter.CardType.Abc.INSTANCE, AnimalAdapter.CardType.Numbers.INSTANCE -> card_back
      else -> {
        card_back.visibility = View.GONE
        card_front
      }
    }
    card.startAnimation(animatorSet)
  }


  /** Plays the next card, or stops playing after the last one */
  fun playNextCard() {
    try {
      // The post-increment clicks the card at the old index and then advances. Once the index
      // reaches the dataset size, playback stops and resets to the first card.
      if (currentIndex < adapter.dataset.size) {
        abc_recyclerview.scrollToPosition(currentIndex + 1)
        abc_recyclerview.findViewHolderForAdapterPosition(currentIndex++)?.itemView?.performClick()
      } else {
        (activity as MainActivity).setPlayIcon()
        isPlaying = false
        currentIndex = 0
      }
    } catch (e: NullPointerException) {
      e.printStackTrace()
      Crashlytics.logException(e)
    }
  }

  /** Entry point for shaking */
  fun shakeItem(shakeView: View, view: View, item: LetterItem) {
    GlobalScope.launch(Dispatchers.Main) {
      // Shakes the card, then DelayedFlipListener shrinks it back; FlipEndAnimationListener
      // hides the overlay, clears isAnimating and plays the next card while playing.
      shakeAnimationCoroutine(this@LearningFragment, item, view, shakeView)
    }
  }

  /** Waits for a background task to finish */
  suspend fun loadItem(anim: Int) {
    val waitTask = GlobalScope.async(Dispatchers.Default) {
      delay(4500)
    }
    waitTask.await()
  }
}
