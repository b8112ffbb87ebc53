/*
 * Checks InterstitialAds against a shadow of InterstitialAd that only counts loadAd calls.
 * Starting MainActivity sets the ad up once and makes one request. Opening a screen neither shows
 * an unloaded ad nor requests again. Two minutes of main-looper time bring a second request, and
 * with adRequestEnabled false, requestAd sends nothing.
 */
package com.torvirio;

import static com.torvirio.MainActivityTest.open;
import static com.torvirio.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.main.InterstitialAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Counts the ad requests sent, in place of the ad service that no test can reach. */
    @Implements(InterstitialAd.class)
    public static class RecordingAd {
        static int requests;

        @Implementation
        protected void loadAd(AdRequest request) {
            requests++;
        }
    }

    @Test
    @Config(shadows = RecordingAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void theFirstCallSetsUpTheAdAndLaterOnesShowOnlyALoadedAd() {
        // The fields are static and outlive a test, so they are reset first; a leftover true
        // initialized would skip the setup this test counts.
        InterstitialAds.initialized = false;
        InterstitialAds.adRequestEnabled = true;
        RecordingAd.requests = 0;
        MainActivity activity = start();
        assertTrue(InterstitialAds.initialized);
        assertNotNull(InterstitialAds.interstitialAd);
        assertEquals(1, RecordingAd.requests);

        open(activity, R.id.birds);
        assertFalse(InterstitialAds.adShown);
        assertEquals(1, RecordingAd.requests);

        // Two minutes on the main looper reach the timed reload, which makes the second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(2, RecordingAd.requests);

        InterstitialAds.adRequestEnabled = false;
        InterstitialAds.requestAd();
        assertEquals(2, RecordingAd.requests);
        // Restored so the static flag is not left false for later tests in the same run.
        InterstitialAds.adRequestEnabled = true;
    }
}
