/*
 * Loads a font from the app assets and applies it, with subpixel text positioning, for both
 * drawing and measuring. Loaded typefaces go into a static LRU cache holding up to 12 entries,
 * keyed by asset name and shared by every span, so repeated spans for one font reuse a single
 * Typeface. createSpannable covers a whole string with a span of one bundled font.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

/**
 * Use for adding custom font in spannable string
 */

public class FontSpan extends MetricAffectingSpan {

    //key is the fontName and value is the Typeface
    public static LruCache<String, Typeface> fontCache = new LruCache<>(12);

    public Typeface typeface;

    public FontSpan(Context context, String typefaceName) {
        typeface = fontCache.get(typefaceName);
        if (typeface == null) {
            // The asset path is the name as given, since "%s" formats it unchanged; if loading
            // throws, nothing is cached.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("%s", typefaceName));
            fontCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        // The flag is OR-ed in, so other paint flags are kept.
        textPaint.setFlags(textPaint.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setFlags(textPaint.getFlags() | TextPaint.SUBPIXEL_TEXT_FLAG);
    }

    public static SpannableString createSpannable(Context context, String str) {
        SpannableString s = new SpannableString(str);
        String fontName = "kids.ttf";
        // With exclusive-exclusive bounds, text inserted at either end is not covered by the font
        // span.
        s.setSpan(new FontSpan(context, fontName), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
