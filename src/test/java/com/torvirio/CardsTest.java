/*
 * Taps cards on the learning screens and checks what follows. It covers the big overlay, the
 * sounds handed to MediaPlayer, the letter flip to a back picture, the Play menu's walk through
 * every card, and Stop replacing the screen with a fresh one of the same type. The @Before hook
 * wires Robolectric's MediaPlayer shadow so that every data source and every player made is
 * recorded in order. The activity is started and drawer entries opened through MainActivityTest's
 * helpers, and time moves only by idling the main looper.
 */
package com.torvirio;

import static com.torvirio.MainActivityTest.idle;
import static com.torvirio.MainActivityTest.open;
import static com.torvirio.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.animals.HomeFragment;
import app.animals.ui.AnimalsFragment;
import app.animals.ui.BathroomFragment;
import app.animals.ui.BirdsFragment;
import app.animals.ui.ColorsFragment;
import app.animals.ui.CrockeriesFragment;
import app.animals.ui.DryFruitsFragment;
import app.animals.ui.ElectronicsFragment;
import app.animals.ui.FruitsFragment;
import app.animals.ui.FurnitureFragment;
import app.animals.ui.GroceriesFragment;
import app.animals.ui.LearningFragment;
import app.animals.ui.NumbersFragment;
import app.animals.ui.VegetablesFragment;
import app.animals.ui.VehiclesFragment;
import app.model.LetterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /** The sounds handed to MediaPlayer, in order. */
    final List<DataSource> played = new ArrayList<>();

    /** Every player made, in order. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void hearSounds() {
        // Asset file descriptors carry no path, so each becomes "asset@" plus its start offset;
        // sound() builds the same string, so a played source can be compared with a named asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source reports 300 ms with no preparation delay, so sounds end within the
            // looper time the tests let pass.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static DataSource sound(String name) throws IOException {
        return DataSource.toDataSource("asset@" + RuntimeEnvironment.getApplication().getAssets().openFd(name).getStartOffset());
    }

    static void tap(LearningFragment screen, int position) {
        RecyclerView cards = screen.getView().findViewById(R.id.abc_recyclerview);
        // The card at that adapter position must be laid out, or the holder is null and the click
        // throws.
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets time pass, and the real wait some cards make, until the overlay hides. */
    static void untilHidden(LearningFragment screen) throws InterruptedException {
        View overlay = screen.getView().findViewById(R.id.flip_animation_parent);
        // At most 200 steps, each of 100 ms looper time and 50 ms real sleep; the assert fails if
        // the overlay is still showing after about 20 simulated seconds.
        for (int step = 0; step < 200 && overlay.getVisibility() == View.VISIBLE; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, overlay.getVisibility());
    }

    static int icon(MainActivity activity) {
        // The resource id the menu item's current icon was made from, which tells play from stop.
        return shadowOf(activity.getMenuItem().getIcon()).getCreatedFromResId();
    }

    static List<String> tapped() {
        List<String> names = new ArrayList<>();
        // Lines logged under the tag "test" are read as the record of tapped card names, in log
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) names.add(item.msg);
        return names;
    }

    @Test
    public void aTapShowsTheCardBigWithItsSoundsAndIgnoresTapsUntilItHides() throws Exception {
        LearningFragment screen = open(start(), R.id.nav_slideshow);
        View overlay = screen.getView().findViewById(R.id.flip_animation_parent);
        tap(screen, 0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The name sound comes at once; the animal's own sound comes only after the overlay hides,
        // as checked below.
        assertEquals(sound("lion.mp3"), played.get(played.size() - 1));
        int heard = played.size();
        tap(screen, 1);
        // While the overlay shows, a second tap adds no sound at all.
        assertEquals(heard, played.size());

        untilHidden(screen);
        assertEquals(sound("lion_sound.wav"), played.get(played.size() - 1));
        assertFalse(screen.isAnimating);
        tap(screen, 1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(sound("dog.mp3"), played.get(played.size() - 1));

        // each sound's player is released by the next one; the last, done playing, when the screen goes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int made = players.size();
        open((MainActivity) screen.getActivity(), R.id.birds);
        // Only players made before leaving are checked, and leaving the screen must have ended
        // each one.
        for (ShadowMediaPlayer player : players.subList(0, made)) assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void lettersFlipToTheirBackPictureAndTheNextCardStartsAfresh() throws Exception {
        LearningFragment screen = open(start(), R.id.nav_home);
        View front = screen.getView().findViewById(R.id.card_front);
        ImageView back = screen.getView().findViewById(R.id.back_imageview);
        tap(screen, 2);
        assertEquals(sound("c.mp3"), played.get(played.size() - 1));
        untilHidden(screen);
        assertEquals(R.drawable.cc, shadowOf(back.getDrawable()).getCreatedFromResId());
        // Once flipped, the front is fully transparent.
        assertEquals(0f, front.getAlpha(), 0f);

        tap(screen, 3);
        // Tapping the next card resets the front's alpha and rotation, and the back first shows
        // the plain letter picture, turning to the back picture once the overlay hides.
        assertEquals(1f, front.getAlpha(), 0f);
        assertEquals(0f, front.getRotationY(), 0f);
        assertEquals(R.drawable.d, shadowOf(back.getDrawable()).getCreatedFromResId());
        untilHidden(screen);
        assertEquals(R.drawable.dd, shadowOf(back.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playTapsEveryCardOnceInOrderThenShowsPlayAgain() throws Exception {
        MainActivity activity = start();
        LearningFragment screen = open(activity, R.id.electronics);
        // Cleared so that only taps made by Play are counted.
        ShadowLog.clear();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(R.drawable.stop, icon(activity));
        idle();
        // No tap happens right after the click; the first comes once 500 ms have passed.
        assertTrue(tapped().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("AC", tapped().get(0));
        // Up to 300 half-second steps, ending as soon as isPlaying turns false.
        for (int step = 0; step < 300 && screen.isPlaying; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        List<String> names = new ArrayList<>();
        for (LetterItem item : screen.getItems()) names.add(item.name);
        // Every item was tapped exactly once, by name, in list order.
        assertEquals(names, tapped());
        assertEquals(R.drawable.play, icon(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty more seconds bring no extra taps, so Play stops after the last card.
        assertEquals(names.size(), tapped().size());
    }

    @Test
    public void stopPutsAFreshScreenOfTheSameKindInPlace() {
        MainActivity activity = start();
        LearningFragment screen = open(activity, R.id.birds);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isPlaying);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle();
        LearningFragment fresh = activity.getCurrentFragment();
        // Stop swaps in a new instance of the same class, one that is not playing and shows the
        // play icon.
        assertNotSame(screen, fresh);
        assertSame(BirdsFragment.class, fresh.getClass());
        assertFalse(fresh.isPlaying);
        assertEquals(R.drawable.play, icon(activity));

        LearningFragment[] kinds = {new HomeFragment(), new ColorsFragment(), new AnimalsFragment(), new BirdsFragment(),
                new FruitsFragment(), new DryFruitsFragment(), new BathroomFragment(), new CrockeriesFragment(),
                new ElectronicsFragment(), new FurnitureFragment(), new GroceriesFragment(), new VegetablesFragment(),
                new VehiclesFragment(), new NumbersFragment()};
        for (LearningFragment kind : kinds) {
            // createFragment must map each fragment's own card type back to that fragment class,
            // for all fourteen kinds.
            assertSame(kind.getClass(), activity.createFragment(kind.getCardType()).getClass());
        }
    }
}
