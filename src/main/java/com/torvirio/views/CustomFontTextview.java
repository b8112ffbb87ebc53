/*
 * Text view that sets its typeface from the kids.ttf asset during construction. The typeface is
 * loaded once into a static field shared by every instance, so later views reuse it without
 * reading the asset again. The constructors that take attributes reject null attrs, and every
 * constructor rejects a null context.
 */
package com.torvirio.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text view that draws its text with the bundled kids.ttf font.
 */
public final class CustomFontTextview extends AppCompatTextView {

    /**
     * Static and lazily filled, so it lives for the process once any view of this class is built.
     */
    public static Typeface fontTypeface;

    public CustomFontTextview(Context context) {
        // Uses the platform text view style as the default, like the attribute constructor below.
        super(context, null, android.R.attr.textViewStyle);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        applyFont();
    }

    public CustomFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
        applyFont();
    }

    public CustomFontTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        }
        applyFont();
    }

    public final void applyFont() {
        if (fontTypeface == null) {
            Context context = getContext();
            // Throws if getContext returns null, before the asset is read.
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            // Loaded from this view's context assets; later views skip this branch because the
            // field is already set.
            fontTypeface = Typeface.createFromAsset(context.getAssets(), "kids.ttf");
        }
        // Runs after super, so any typeface from XML attributes is replaced.
        setTypeface(fontTypeface);
    }
}
