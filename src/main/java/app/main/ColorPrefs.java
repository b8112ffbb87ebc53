/*
 * Stores and reads three colour ints (background, text and header) in one private
 * SharedPreferences file. Each getter falls back to a fixed default when nothing is stored. Every
 * method first rejects a null context through Kotlin's Intrinsics check, which throws. Setters
 * write with commit, so the value is on disk when the call returns.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPrefs {
    /**
     * These names are static and not final, so reassigning one redirects every later read and
     * write of that setting.
     */
    public static String prefsName = "info";
    public static String backgroundColorKey = "selected_background_color";
    public static String textColorKey = "selected_text_color";
    public static String headerColorKey = "selected_header_color";

    public final int getBackgroundColor(Context context) {
        if (context == null) {
            // checkParameterIsNotNull throws on null, so the throw after it is not reached.
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The stored int is read as-is; with no stored value the default from the hex string is
        // returned.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(backgroundColorKey, Color.parseColor("#215E21"));
    }

    public final void setBackgroundColor(Context context, int color) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, unlike apply.
        prefs.edit().putInt(backgroundColorKey, color).commit();
    }

    public final void setTextColor(Context context, int color) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // Shares the file name with the getters, so getTextColor reads this value back.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(textColorKey, color).commit();
    }

    public final int getHeaderColor(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(headerColorKey, Color.parseColor("#FFFDE7"));
    }

    public final int getTextColor(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(textColorKey, Color.parseColor("#000000"));
    }
}
