/*
 * Logs the error code under the InterstitialAds tag when an ad fails to load, and does nothing
 * else.
 */
package app.main;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Hears of the interstitial ad's events; a failed load waits for AdTimer's next request.
 */
public class InterstitialListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("InterstitialAds", "no ad loaded: " + errorCode);
    }
}
