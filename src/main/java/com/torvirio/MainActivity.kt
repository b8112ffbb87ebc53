/*
 * Hosts a navigation drawer and swaps LearningFragment screens into content_layout, keeping the
 * one most recently committed in currentFragment. The theme callbacks onBgColorChanged,
 * onToolbarColorChanged and onTitleColorChanged push the chosen colors to the toolbar, the drawer
 * and its header, and, once the fragment is added, to the current screen. The toolbar play/stop
 * action reads currentFragment.isPlaying. When it is false, the list scrolls to the top and a
 * ResetRunnable is posted. When it is true, the screen is rebuilt from its card type. menuItem is
 * set only in onCreateOptionsMenu, so setPlayIcon and the play/stop action need the options menu
 * to exist first.
 */
package com.torvirio

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import app.animals.HomeFragment
import app.decor.ThemeActivity
import app.animals.adapter.AnimalAdapter.CardType
import app.font.CustomTypefaceSpan
import app.font.FontSpan
import app.main.ColorPrefs
import app.main.InterstitialAds
import app.animals.ui.AnimalsFragment
import app.animals.ui.BathroomFragment
import app.animals.ui.BirdsFragment
import app.animals.ui.ColorsFragment
import app.animals.ui.CrockeriesFragment
import app.animals.ui.DryFruitsFragment
import app.animals.ui.ElectronicsFragment
import app.animals.ui.FruitsFragment
import app.animals.ui.FurnitureFragment
import app.animals.ui.GroceriesFragment
import app.animals.ui.LearningFragment
import app.animals.ui.NumbersFragment
import app.animals.ui.ResetRunnable
import app.animals.ui.VegetablesFragment
import app.animals.ui.VehiclesFragment
import com.google.android.material.navigation.NavigationView

class MainActivity : ThemeActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set before each commit, and commits run later, so a callback can see a fragment that is not
     * yet added; this is why the color code checks isAdded.
     */
    var currentFragment: LearningFragment? = null
    /**
     * Recolored by both applyTextColors and onTitleColorChanged, so whichever runs last wins. At
     * startup onTitleColorChanged runs last, so the header title ends up in titleTextColor.
     */
    var titleTextView: TextView? = null
    var headerView: View? = null


    /**
     * Assigned in onCreateOptionsMenu. Reading it earlier, through setPlayIcon or the play/stop
     * action, throws UninitializedPropertyAccessException.
     */
    lateinit var menuItem: MenuItem


    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // The toggle links the toolbar's home button to the drawer, and syncState makes its
        // indicator match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this,drawer,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
         headerView = navigationView.getHeaderView(0)
        titleTextView = headerView?.findViewById<TextView>(R.id.title_textview)
        // add is used instead of replace because content_layout starts empty. This instance is
        // also what the first color callbacks below see.
        currentFragment = HomeFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.content_layout, currentFragment!!, null)
        fragmentTransaction.commit()
        // Commit is asynchronous, so the fragment is usually not added yet here. The fragment
        // branches of these callbacks are then skipped and only the activity's own views are
        // recolored. The order matters, because onTitleColorChanged must follow
        // onToolbarColorChanged to leave the header title in titleTextColor.
        onBgColorChanged()
        onToolbarColorChanged()
        onTitleColorChanged()
        drawer.openDrawer(GravityCompat.START)
        val menu: Menu = navigationView.menu
        // Each submenu item gets the font before its parent item does. Items without a submenu go
        // straight to applyMenuFont.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val subMenu = menuItem.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                for (j in 0 until subMenu.size()) {
                    val subMenuItem = subMenu.getItem(j)
                    applyMenuFont(subMenuItem)

                }
            }
            applyMenuFont(menuItem)
        }


        // The !! holds because setSupportActionBar was called above with the layout's toolbar.
        val ab = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)
        // The cast throws ClassCastException if the resource is not a bitmap. The image is scaled
        // to 30 by 30 pixels, not dp. SRC_ATOP then paints titleTextColor only where the icon is
        // opaque, which keeps its shape.
        val drawable = resources.getDrawable(R.drawable.more,this.theme) as BitmapDrawable
        val sourceBitmap = drawable.bitmap
        val newWidth = 30
        val newHeight = 30
        val resizedBitmap = Bitmap.createScaledBitmap(sourceBitmap,newWidth,newHeight,true)
        val resizedDrawable = BitmapDrawable(resources,resizedBitmap)
       resizedDrawable.setColorFilter(titleTextColor,  PorterDuff.Mode.SRC_ATOP)
        ab.setHomeAsUpIndicator(resizedDrawable)

        // Called on every creation of the activity, including recreation after a configuration
        // change.
        InterstitialAds.showAd(this)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        menuItem = menu.findItem(R.id.action_settings)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            // This needs a non-null currentFragment, because the !! throws otherwise. A false
            // isPlaying leads to the stop icon and a reset; a true value leads to a rebuild.
            if (!currentFragment?.isPlaying!!) {
                menuItem.setIcon(getDrawable(R.drawable.stop))
                val fragment = currentFragment
                if (fragment != null) {
                    // The cast throws if the fragment has no view yet or lacks abc_recyclerview.
                    // Scrolling comes first, and ResetRunnable follows 500 ms later on the
                    // fragment's own handler.
                    val recyclerView = fragment.view?.findViewById<View>(R.id.abc_recyclerview) as RecyclerView
                    recyclerView.scrollToPosition(0)
                    fragment.handler.postDelayed(ResetRunnable(fragment), 500)
                }
            } else {
                setPlayIcon()
                // The screen is rebuilt as a fresh instance of the same card type, which discards
                // the old instance's state, and the icon goes back to play.
                val cardType = currentFragment?.getCardType()
                val fragment: LearningFragment = createFragment(cardType!!)
                currentFragment = fragment
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.content_layout, fragment)
                fragmentTransaction.commit()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Each CardType maps to the fragment of its screen. A CardType with no branch throws
     * NoWhenBranchMatchedException.
     */
    fun createFragment(type: CardType): LearningFragment {
        // Each comparison is by identity against the singleton INSTANCE objects. For example,
        // CardType.Abc.INSTANCE yields HomeFragment, the same class onCreate starts with.
        return if (type === CardType.Abc.INSTANCE) {
            HomeFragment()
        } else if (type === CardType.Animals.INSTANCE) {
            AnimalsFragment()
        } else if (type === CardType.Birds.INSTANCE) {
            BirdsFragment()
        } else if (type === CardType.Fruits.INSTANCE) {
            FruitsFragment()
        } else if (type === CardType.Colors.INSTANCE) {
            ColorsFragment()
        } else if (type === CardType.Numbers.INSTANCE) {
            NumbersFragment()
        }else if (type === CardType.Bathroom.INSTANCE) {
            BathroomFragment()
        }else if (type === CardType.Vehicles.INSTANCE) {
            VehiclesFragment()
        }else if (type === CardType.DryFruits.INSTANCE) {
            DryFruitsFragment()
        }else if (type === CardType.Electronics.INSTANCE) {
            ElectronicsFragment()
        }else if (type === CardType.Groceries.INSTANCE) {
            GroceriesFragment()
        }else if (type === CardType.Crockeries.INSTANCE) {
            CrockeriesFragment()
        }else if (type === CardType.Vegetables.INSTANCE) {
            VegetablesFragment()
        }else if (type === CardType.Furniture.INSTANCE) {
            FurnitureFragment()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

  /**
   * Recolors the toolbar title first. For an added fragment, it then rebuilds the screen title and
   * the home icon using the text color from ColorPrefs, not titleTextColor.
   */
  override fun onTitleColorChanged() {
      val toolbar = findViewById<Toolbar>(R.id.toolbar)
      applyTitleColor(toolbar)

      val currentFragment = currentFragment
      if (currentFragment != null && currentFragment.isAdded()) {
          val colorPrefs =  ColorPrefs()
          val context: Context? = currentFragment.context
          // The !! is backed by the isAdded check above, since an added fragment has a context.
          // The same color is stored in columns and later used to tint the icon.
          currentFragment.columns = colorPrefs.getTextColor(context!!)
          val spannableString = FontSpan.createSpannable(context, currentFragment.getTitle())
          val colorPrefsfont = ColorPrefs()
          val fontColor = colorPrefsfont.getTextColor(context)
          // The color span runs from 0 to the title's length with no flags, covering the whole
          // title over the font span that FontSpan built.
          spannableString.setSpan(
              ForegroundColorSpan(fontColor),
              0,
              currentFragment.getTitle().length,
              0
          )
          currentFragment.activity?.setTitle(spannableString)


          // This is the same 30 by 30 pixel resize as in onCreate, but tinted with the fragment's
          // stored text color.
          val drawable = currentFragment.resources.getDrawable(R.drawable.more,context.theme) as BitmapDrawable
          val sourceBitmap = drawable.bitmap
          val newWidth = 30
          val newHeight = 30
          val resizedBitmap = Bitmap.createScaledBitmap(sourceBitmap,newWidth,newHeight,true)
          val resizedDrawable = BitmapDrawable(currentFragment.resources,resizedBitmap)
          resizedDrawable.setColorFilter(currentFragment.columns,PorterDuff.Mode.SRC_ATOP)
            (currentFragment.activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(resizedDrawable)

        }
    // This runs even when no fragment is added, so the header title always takes titleTextColor
    // here.
    titleTextView?.setTextColor(titleTextColor)

    }

    fun setPlayIcon() {
        menuItem.setIcon(getDrawable(R.drawable.play))
    }

    /**
     * Applies the toolbar color to the toolbar, the card colors of an added fragment, the header
     * background, and finally the drawer text and icons.
     */
    override fun onToolbarColorChanged() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        applyToolbarColor(toolbar)
        val currentFragment = currentFragment
        if (currentFragment != null && currentFragment.isAdded) {
            currentFragment.loadCardColor()
        }

        headerView?.setBackgroundColor(toolbarColor)

        // This also sets the header title to toolbarColor, until onTitleColorChanged runs again.
        applyTextColors();
    }

  /**
   * A ColorStateList picks the first state row that matches, so enabled items always take
   * toolbarColor. The +500 is added to the packed ARGB int, so it lands in the low color bytes and
   * may carry upward.
   */
  fun applyTextColors() {
      val states = arrayOf(
          intArrayOf(android.R.attr.state_enabled),
          intArrayOf(-android.R.attr.state_enabled),
          intArrayOf(-android.R.attr.state_checked),
          intArrayOf(android.R.attr.state_pressed)
      )

      // Every state other than enabled uses the toolbar color shifted by 500
      val colors = intArrayOf(
          toolbarColor,
          toolbarColor+500,
          toolbarColor+500,
          toolbarColor+500
      )

      val colorStateList = ColorStateList(states, colors)

      val navigationView = findViewById<NavigationView>(R.id.nav_view)
      navigationView.itemTextColor = colorStateList

      titleTextView?.setTextColor(toolbarColor)

      // The same list colors both text and icons, so they change together.
      navigationView.itemIconTintList = colorStateList

  }

    /**
     * An ad is requested on every selection. Items either pick a fragment, or run an action and
     * keep the current screen. Unknown ids do nothing, and in every case the drawer closes and
     * true is returned.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        InterstitialAds.showAd(this)
        var fragment: LearningFragment? = null
        val id = item.itemId
        when (id) {
            R.id.nav_home -> {

                fragment = HomeFragment()

            }
            R.id.nav_gallery -> {
                fragment = ColorsFragment()
            }
            R.id.nav_slideshow -> {
                fragment = AnimalsFragment()
            }
            R.id.nav_share -> {
                showBgColorPicker()

            }
            R.id.crockeries -> {

                fragment = CrockeriesFragment()
            }
            R.id.fruit -> {
                fragment = FruitsFragment()
            }
            R.id.nav_send -> {
                showTitleColorPicker()
            }

            R.id.share -> {
                shareApp()
            }

            R.id.dryfruits -> {
                fragment = DryFruitsFragment()
            }

            R.id.electronics -> {
                fragment = ElectronicsFragment()
            }

            R.id.birds -> {
                fragment = BirdsFragment()
            }
            R.id.bathroom -> {
                fragment = BathroomFragment()
            }

            R.id.vegitable -> {
                fragment = VegetablesFragment()
            }
            R.id.furniture -> {
                fragment = FurnitureFragment()
            }
            R.id.groceries -> {
                fragment = GroceriesFragment()
            }
            R.id.vehicles -> {
                fragment = VehiclesFragment()
            }
            R.id.numbers -> {
                fragment = NumbersFragment()
            }
            R.id.rate_me -> {
                // startActivity throws ActivityNotFoundException when nothing handles the URI. The
                // exception is caught and printed, so the drawer still closes.
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Only fragment items reach here. The play icon is reset because a new screen was just
        // swapped in.
        if (fragment != null) {
            currentFragment = fragment

            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction.replace(R.id.content_layout, fragment)


            fragmentTransaction.commit()

            setPlayIcon()
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * The typeface is loaded from assets on each call, once per menu item, and createFromAsset
     * throws if kids.ttf is missing. The span covers the whole title, and the inclusive flags let
     * it also cover text inserted at either end.
     */
    fun applyMenuFont(menuItem: MenuItem) {
        val typeface: Typeface = Typeface.createFromAsset(assets, "kids.ttf")
        val spannableStringBuilder = SpannableString(menuItem.title)
        val typefaceSpan = CustomTypefaceSpan("", typeface)
        spannableStringBuilder.setSpan(
            typefaceSpan,
            0,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        menuItem.title = spannableStringBuilder
    }
    /**
     * The drawer background is recolored every time, and the fragment's background only once the
     * fragment is added.
     */
    override fun onBgColorChanged() {
        findViewById<NavigationView>(R.id.nav_view).setBackgroundColor(bgColor)
        val currentFragment = currentFragment
        if (currentFragment != null && currentFragment.isAdded) {
            currentFragment.loadBackgroundColor()
        }
    }
    /**
     * Sends plain text through a chooser. The link is built from packageName, so it follows
     * whatever package the app is installed as.
     */
    fun shareApp(){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check Out--" + getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check Out-- https://play.google.com/store/apps/details?id=" + packageName)
        startActivity(Intent.createChooser(shareIntent, "Share App"))
    }


}
