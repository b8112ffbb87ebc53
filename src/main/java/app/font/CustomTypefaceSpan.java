/*
 * Applies a chosen Typeface to text paint for both drawing and measuring through one shared static
 * routine. That routine compares the style the paint already carries with the style the new
 * typeface provides. It imitates any missing bold or italic with fake bold or a skew before
 * swapping the typeface in.
 */
package app.font;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that applies a given Typeface, faking bold and italic styles the typeface lacks.
 */

@SuppressLint("ParcelCreator")
public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);

        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Drawing and measuring apply the same change, so measured widths match the drawn text.
        applyTypeface(textPaint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, typeface);
    }


    public static void applyTypeface(Paint paint, Typeface type) {
        final Typeface oldType = paint.getTypeface();
        final int oldStyle = oldType == null ? 0 : oldType.getStyle();
        // Keeps only the style bits the paint has that the new typeface lacks; for example,
        // BOLD_ITALIC (3) & ~ITALIC (~2) gives 1, so only bold is faked.
        final int fake_style = oldStyle & ~type.getStyle();

        if ((fake_style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake_style & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyph tops to the right.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(type);
    }
}
