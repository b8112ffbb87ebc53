/*
 * A shared MediaPlayer completion listener whose onCompletion does nothing, so the single INSTANCE
 * serves every caller.
 */
package app.animals.ui;

import android.media.MediaPlayer;

public final class NoOpCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final NoOpCompletionListener INSTANCE = new NoOpCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer player) {
    }
}
