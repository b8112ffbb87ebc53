package com.torvirio.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import b.b.f.L;

import e.d.b.g_2;

/**
 * Text view that draws its text with the bundled kids.ttf font.
 */
public final class CustomFontTextview extends L {

    /**
     * Shared by all instances: the font loads from assets only once, and later views reuse it.
     * FontSpan caches its own copy separately.
     */
    public static Typeface fontTypeface;

    public CustomFontTextview(Context context) {
        // The null checks run after super, so a null argument reaches the superclass first.
        super(context, null, android.R.attr.textViewStyle);
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        applyFont();
    }

    public CustomFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        if (attrs == null) {
            g_2.a("attrs");
            throw null;
        }
        applyFont();
    }

    public CustomFontTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        if (attrs == null) {
            g_2.a("attrs");
            throw null;
        }
        applyFont();
    }

    public final void applyFont() {
        if (fontTypeface == null) {
            Context context = getContext();
            // Must run after construction, because getContext() is used to reach the assets.
            g_2.a((Object) context, "context");
            fontTypeface = Typeface.createFromAsset(context.getAssets(), "kids.ttf");
        }
        setTypeface(fontTypeface);
    }
}
