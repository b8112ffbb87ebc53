/*
 * Tests MainActivity's shell and holds helpers that the other test classes import statically.
 * start builds and sets up the activity, then drains the main looper. open picks a drawer entry,
 * lets the drawer's slide settle, and returns the fragment then showing. The tests cover the
 * opening screen; each drawer entry's title, font span, analytics event, item count, column count
 * and card colours; the font on drawer items and header; back handling; and the share and rate
 * intents.
 */
package com.torvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animals.adapter.AnimalAdapter.CardType;
import app.animals.ui.LearningFragment;
import app.font.CustomTypefaceSpan;
import app.font.FontSpan;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.views.CustomFontTextview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The default card background and the default header colour, which tints the pictures on ABC
     * and number cards.
     */
    static final int BACKGROUND = 0xFF215E21, HEADER = 0xFFFFFDE7;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass frame by frame, drawing each, so that a drawer's slide settles. */
    static void settle(Activity activity) {
        // The canvas only gives the draws something to paint on; its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each, about one second of looper time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static MainActivity start() {
        // setup takes the activity through create, start, post-create, resume and visible; idle
        // then runs what those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Picks a drawer entry as a user does and returns the screen then showing. */
    static LearningFragment open(MainActivity activity, int entry) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer's selection handler just as a tap on the entry
        // would.
        drawer.getMenu().performIdentifierAction(entry, 0);
        settle(activity);
        return activity.getCurrentFragment();
    }

    static DrawerLayout drawer(Activity activity) {
        return activity.findViewById(R.id.drawer_layout);
    }

    /** Records the events the app hands to FirebaseAnalytics. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        /**
         * Static, so it is cleared before each entry to hold only that entry's events.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle params) {
            events.add(name);
        }
    }

    @Test
    public void startsWithDrawerOpenOnTheAbcScreen() {
        MainActivity activity = start();
        assertTrue(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertEquals("ABCD", activity.getTitle().toString());
        RecyclerView cards = activity.findViewById(R.id.abc_recyclerview);
        assertEquals(26, cards.getAdapter().getItemCount());
        assertTrue(cards.getChildCount() > 0);
    }

    @Test
    @Config(shadows = RecordingAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void everyDrawerEntryOpensItsScreenAndLogsItsEvent() {
        // Each row holds the entry id, shown title, card count, column count and expected event
        // name.
        Object[][] screens = {
                {R.id.nav_home, "ABCD", 26, 5, "ABC"}, {R.id.nav_gallery, "Colours", 12, 4, "colors"},
                {R.id.nav_slideshow, "Animals", 16, 4, "animals"}, {R.id.birds, "Birds", 17, 4, "birds"},
                {R.id.fruit, "Fruits", 19, 4, "fruits"}, {R.id.dryfruits, "Dry Fruits", 11, 4, "dry_fruits"},
                {R.id.bathroom, "Bathroom", 14, 4, "bathroom"}, {R.id.crockeries, "Crockery", 11, 4, "crockeries"},
                {R.id.electronics, "Electronics", 17, 4, "electronics"}, {R.id.furniture, "Furniture", 11, 4, "furniture"},
                {R.id.groceries, "Groceries", 15, 4, "groceries"}, {R.id.vegitable, "Vegetables", 18, 4, "vegetables"},
                {R.id.vehicles, "Vehicles", 21, 4, "vehicles"}, {R.id.numbers, "Numbers", 10, 4, "numbers"}};
        MainActivity activity = start();
        for (Object[] screen : screens) {
            // Opened without animation, so each entry starts from an open drawer and its closing
            // can be checked.
            drawer(activity).openDrawer(GravityCompat.START, false);
            RecordingAnalytics.events.clear();
            LearningFragment fragment = open(activity, (int) screen[0]);
            String title = (String) screen[1];
            assertFalse(title, drawer(activity).isDrawerOpen(GravityCompat.START));
            assertTrue(title, RecordingAnalytics.events.contains(screen[4]));
            Spanned shown = (Spanned) activity.getTitle();
            assertEquals(title, shown.toString());
            // The title carries exactly one FontSpan, with a black ForegroundColorSpan over its
            // full length.
            assertEquals(1, shown.getSpans(0, title.length(), FontSpan.class).length);
            assertEquals(Color.BLACK, shown.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
            RecyclerView cards = fragment.getView().findViewById(R.id.abc_recyclerview);
            assertEquals(title, screen[2], cards.getAdapter().getItemCount());
            assertEquals(title, screen[3], ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
            View card = cards.getChildAt(0);
            ImageView picture = card.findViewById(R.id.raw_imageview);
            CardType type = fragment.getCardType();
            // Pictures on ABC and number cards are tinted with the header colour and those on
            // colour cards red, while other cards carry no tint; every kind but colour cards keeps
            // the default background.
            if (type == CardType.Abc.INSTANCE || type == CardType.Numbers.INSTANCE) {
                assertEquals(title, HEADER, picture.getImageTintList().getColorForState(picture.getDrawableState(), 0));
                assertEquals(title, BACKGROUND, ((ColorDrawable) card.getBackground()).getColor());
            } else if (type == CardType.Colors.INSTANCE) {
                assertEquals(Color.RED, picture.getImageTintList().getColorForState(picture.getDrawableState(), 0));
            } else {
                assertNull(title, picture.getImageTintList());
                assertEquals(title, BACKGROUND, ((ColorDrawable) card.getBackground()).getColor());
            }
        }
    }

    @Test
    public void drawerItemsAndTitlesUseTheKidsFont() {
        MainActivity activity = start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
            if (menu.getItem(i).hasSubMenu()) {
                for (int j = 0; j < menu.getItem(i).getSubMenu().size(); j++) items.add(menu.getItem(i).getSubMenu().getItem(j));
            }
        }
        // 19 counts the top-level entries together with those inside submenus, and each title must
        // hold exactly one CustomTypefaceSpan.
        assertEquals(19, items.size());
        for (MenuItem item : items) {
            Spanned title = (Spanned) item.getTitle();
            assertEquals(title.toString(), 1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
        }
        TextView header = activity.findViewById(R.id.title_textview);
        assertTrue(header instanceof CustomFontTextview);
        assertNotNull(CustomFontTextview.fontTypeface);
        // The header text view uses the one static typeface that CustomFontTextview holds.
        assertSame(CustomFontTextview.fontTypeface, header.getTypeface());
    }

    @Test
    public void backClosesTheOpenDrawerBeforeLeaving() {
        MainActivity activity = start();
        // The first back press only closes the open drawer; the second finishes the activity.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() {
        MainActivity activity = start();
        LearningFragment screen = activity.getCurrentFragment();
        // Share leaves the current screen in place.
        assertSame(screen, open(activity, R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser titled "Share App" that wraps a plain-text SEND, whose text
        // ends in a store details link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.torvirio"));
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateOpensTheStoreAndSurvivesWhenNothingHandlesIt() {
        MainActivity activity = start();
        open(activity, R.id.rate_me);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.torvirio", rate.getDataString());

        // checkActivities(true) makes startActivity throw when nothing resolves the intent; the
        // activity must catch this, record no started intent and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(activity, R.id.rate_me);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
