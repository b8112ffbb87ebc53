/*
 * Stand-in for the ad service's interstitial ad. No ad server can be reached, so a request never
 * loads an ad: each one is answered with a failure to its listener, and there is never an ad to show.
 */
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.h.a.uca;

public class i {
    /** Error code of a request that got no ad. */
    public static final int NO_FILL = 3;

    public final Loader a = new Loader();

    public i(Context context) {
    }

    /** Sets the ad unit id; with no ad server it names nothing. */
    public void a(String adUnitId) {
    }

    /** Sets the listener told of the ad's events. */
    public void a(Listener listener) {
        a.listener = listener;
    }

    /** Events of one interstitial ad. */
    public abstract static class Listener {
        public void onAdFailedToLoad(int errorCode) {
        }
    }

    public static final class Loader {
        Listener listener;

        /** Loads an ad for the request: none is served, so the listener hears of the failure. */
        public void a(uca request) {
            if (listener != null) listener.onAdFailedToLoad(NO_FILL);
        }

        /** Whether an ad has loaded. */
        public boolean b() {
            return false;
        }

        /** Shows the loaded ad; there is none. */
        public void c() {
        }
    }
}
