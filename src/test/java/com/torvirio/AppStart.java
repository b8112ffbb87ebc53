/*
 * Relies on NATIVE graphics mode so that drawing the decor view fills real pixels rather than
 * leaving a blank bitmap.
 */
package com.torvirio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under its host, Robolectric: not a test (surefire runs it only when named, as the
 * README's start command does). Sets MainActivity up, saves a picture of the screen to
 * target/screen.png and prints the screen's title and how many cards it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted work so that layout and the card list are done before the screen is
        // measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view itself; a zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Try-with-resources closes the stream even if compress throws; FileOutputStream creates
        // no folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView cards = activity.findViewById(R.id.abc_recyclerview);
        // getChildCount counts only laid-out cards while getItemCount counts every item, so the
        // two differ when cards lie off screen.
        System.out.println("Screen: " + activity.getTitle() + ", cards shown: " + cards.getChildCount()
                + " of " + cards.getAdapter().getItemCount());
    }
}
