/*
 * Stand-in for the crash-report service, which no registry here serves: a reported exception is
 * written to the log instead of being sent.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
