/*
 * Checks the colour pickers and how stored colours are applied again. The background and title
 * dialogs open from drawer entries and keep their values in the "info" preferences under
 * selected_background_color, selected_header_color and selected_text_color. The tests follow the
 * repaint of drawer, cards, toolbar and card tint after a pick, on a new start, on resume and on
 * return from a theme screen. Colours are read back from ColorDrawable backgrounds and from tint
 * lists resolved for the current drawable state.
 */
package com.torvirio;

import static com.torvirio.MainActivityTest.idle;
import static com.torvirio.MainActivityTest.open;
import static com.torvirio.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.ThemeActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColoursTest {

    static final int NAVY = 0xFF000080;

    static SharedPreferences prefs(MainActivity activity) {
        // Mode 0 is MODE_PRIVATE; this is the same "info" file whose keys the tests read and
        // write.
        return activity.getSharedPreferences("info", 0);
    }

    /** Opens a colour entry and returns its dialog's swatches. */
    static ViewGroup picker(MainActivity activity, int entry) {
        open(activity, entry);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view is the set of swatches, one child per colour.
        return (ViewGroup) shadowOf(dialog).getView();
    }

    static int color(View view) {
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static View firstCard(MainActivity activity) {
        // The first laid-out card; nothing scrolls in these tests, so it is the first item.
        return ((RecyclerView) activity.findViewById(R.id.abc_recyclerview)).getChildAt(0);
    }

    static int tint(MainActivity activity) {
        ImageView picture = firstCard(activity).findViewById(R.id.raw_imageview);
        // The tint is resolved for the picture's current state, falling back to 0 if no state
        // matches.
        return picture.getImageTintList().getColorForState(picture.getDrawableState(), 0);
    }

    static int toolbarTitleColor(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Toolbar gives no direct access to its title view, so its children are searched for
            // the first TextView.
            if (toolbar.getChildAt(i) instanceof TextView) return ((TextView) toolbar.getChildAt(i)).getCurrentTextColor();
        }
        throw new AssertionError("no title");
    }

    @Test
    public void backgroundPickerSavesPaintsAndIsKeptForTheNextStart() {
        MainActivity activity = start();
        ViewGroup swatches = picker(activity, R.id.nav_share);
        assertEquals(9, swatches.getChildCount());
        // Before any pick, swatch 1 is marked selected.
        assertTrue(swatches.getChildAt(1).isSelected());
        swatches.getChildAt(0).performClick();
        idle();
        int purple = Color.parseColor("#7D26CD");
        // A swatch click alone closes the dialog, saves the colour and repaints; no confirm button
        // is needed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(purple, prefs(activity).getInt("selected_background_color", 0));
        assertEquals(purple, color(activity.findViewById(R.id.nav_view)));
        assertEquals(purple, color(firstCard(activity)));

        // A second start reads the saved purple back from preferences.
        MainActivity next = start();
        assertEquals(purple, color(next.findViewById(R.id.nav_view)));
        assertEquals(purple, color(firstCard(next)));
        picker(next, R.id.nav_share);
        // Cancelling leaves both the stored and the live background as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(purple, prefs(next).getInt("selected_background_color", 0));
        assertEquals(purple, next.getBgColor());
    }

    @Test
    public void titlePickerPaintsTheHeaderAndPicksAReadableTitle() {
        MainActivity activity = start();
        picker(activity, R.id.nav_send).getChildAt(7).performClick();
        idle();
        assertEquals(NAVY, prefs(activity).getInt("selected_header_color", 0));
        // Picking navy also stores white text, a readable title on a dark header; swatch 1 below
        // stores black instead.
        assertEquals(Color.WHITE, prefs(activity).getInt("selected_text_color", 0));
        assertEquals(NAVY, color(activity.findViewById(R.id.toolbar)));
        assertEquals(Color.WHITE, toolbarTitleColor(activity));
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        assertEquals(NAVY, color(drawer.getHeaderView(0)));
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.title_textview)).getCurrentTextColor());
        assertEquals(NAVY, drawer.getItemTextColor().getDefaultColor());
        assertEquals(NAVY, drawer.getItemIconTintList().getDefaultColor());
        // The card picture tint follows the header colour.
        assertEquals(NAVY, tint(activity));

        picker(activity, R.id.nav_send).getChildAt(1).performClick();
        idle();
        assertEquals(Color.BLACK, prefs(activity).getInt("selected_text_color", 0));
        assertEquals(Color.BLACK, toolbarTitleColor(activity));
        // Swatch 1 gives a yellow header, so the title turns black and the tint yellow.
        assertEquals(Color.parseColor("#Ffff00"), tint(activity));
    }

    @Test
    public void coloursChangedWhileAwayRepaintOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        // Preferences changed while the activity is stopped must show after restart and resume.
        controller.pause().stop();
        prefs(activity).edit().putInt("selected_background_color", Color.BLUE)
                .putInt("selected_header_color", Color.RED).putInt("selected_text_color", Color.WHITE).commit();
        controller.restart().resume();
        idle();
        assertEquals(Color.BLUE, color(activity.findViewById(R.id.nav_view)));
        assertEquals(Color.BLUE, color(firstCard(activity)));
        assertEquals(Color.RED, color(activity.findViewById(R.id.toolbar)));
        assertEquals(Color.RED, tint(activity));
        assertEquals(Color.WHITE, toolbarTitleColor(activity));

        controller.pause();
        // A stored -111, the placeholder named below, is not applied on resume, so the last real
        // colour stays.
        prefs(activity).edit().putInt("selected_background_color", -111).commit();
        controller.resume();
        idle();
        assertEquals(Color.BLUE, activity.getBgColor());

        // back from a theme screen: the stored background is taken up, the placeholder is not
        activity.onActivityResult(ThemeActivity.REQUEST_THEME, Activity.RESULT_OK, null);
        assertEquals(Color.BLUE, activity.getBgColor());
        prefs(activity).edit().putInt("selected_background_color", Color.GREEN).commit();
        // With green stored, the same result repaints the root parent and the drawer.
        activity.onActivityResult(ThemeActivity.REQUEST_THEME, Activity.RESULT_OK, null);
        assertEquals(Color.GREEN, color(activity.findViewById(R.id.parent)));
        assertEquals(Color.GREEN, color(activity.findViewById(R.id.nav_view)));
    }
}
