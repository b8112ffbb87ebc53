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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static int requests() {
        return ShadowLog.getLogsForTag("InterstitialAds").size();
    }

    @Test
    public void theFirstCallSetsUpTheAdAndLaterOnesShowOnlyALoadedAd() {
        InterstitialAds.initialized = false;
        InterstitialAds.adRequestEnabled = true;
        ShadowLog.clear();
        MainActivity activity = start();
        assertTrue(InterstitialAds.initialized);
        assertNotNull(InterstitialAds.interstitialAd);
        assertEquals(1, requests());

        open(activity, R.id.birds);
        assertFalse(InterstitialAds.adShown);
        assertEquals(1, requests());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(2, requests());

        InterstitialAds.adRequestEnabled = false;
        InterstitialAds.requestAd();
        assertEquals(2, requests());
        InterstitialAds.adRequestEnabled = true;
    }
}
