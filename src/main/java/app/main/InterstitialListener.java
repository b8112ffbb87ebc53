package app.main;

import android.util.Log;

import c.c.b.a.a.i;

/**
 * Hears of the interstitial ad's events; a failed load waits for AdTimer's next request.
 */
public class InterstitialListener extends i.Listener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("InterstitialAds", "no ad loaded: " + errorCode);
    }
}
