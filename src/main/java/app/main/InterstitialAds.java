/*
 * Manages one interstitial ad held in static state. The first showAd call creates the ad, starts a
 * two-minute timer and asks for a load. Later calls show the ad only when it has loaded and
 * adShown is still false. Each time the timer finishes it requests another load.
 */
package app.main;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {

    public static InterstitialAd interstitialAd;
    public static boolean adShown = false;
    public static boolean initialized = false;
    public static boolean adRequestEnabled = true;
    public static AdTimer adTimer;

    // The first call sets up the ad and its reload timer; later calls show a loaded ad once.
    public static void showAd(Activity activity) {
        if (initialized) {
            if (!adShown && interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                adShown = true;
                // Restarts the two-minute countdown, whose finish triggers the next load.
                adTimer.start();
            }
        } else {
            adShown = false;
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // 120000 ms is two minutes, ticking every 1000 ms.
            adTimer = new AdTimer(120000, 1000);
            adTimer.start();
            interstitialAd.setAdListener(new InterstitialListener());
            requestAd();
            // Set last, so every earlier setup step has run before later calls take the show
            // branch.
            initialized = true;
        }
    }

    public static void requestAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // When this flag is false, the request is still built but nothing loads.
            if (adRequestEnabled) {
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static class AdTimer extends CountDownTimer {

        public AdTimer(long timeInMilliseconds, long countDownIntervalSeconds) {
            super(timeInMilliseconds, countDownIntervalSeconds);
        }

        @Override
        public void onTick(long ms) {
            // Prints the remaining whole seconds; for example, 119500 ms prints 119.
            System.out.println("Timer  : " + (ms / 1000));
        }

        @Override
        public void onFinish() {
            cancel();
            requestAd();
            System.out.println("Timer Completed.");
        }
    }
}
