/*
 * Builds a one-line text summary of a set of colour pairs and keeps it together with a
 * ColorListener. The summary is fixed at construction.
 */
package app.format;

import java.util.Iterator;
import java.util.Set;

public class ColorPairSummary implements Labeled
{
	public final String summary;
	public final ColorListener listener;

	public ColorPairSummary(final Set<ColorItem> colorItems, final ColorListener colorListener)
	{
		summary = joinPairs(colorItems);
		listener = colorListener;
	}

	// Joins every pair as "first/second", separated by single spaces
	public static String joinPairs(final Set<ColorItem> colorItems)
	{
		final StringBuilder builder = new StringBuilder();
		for (final Iterator<ColorItem> iterator = colorItems.iterator(); iterator.hasNext();)
		{
			// Every element must be a ColorPair, or the cast throws ClassCastException. For
			// example, pairs (a,b) then (c,d) give "a/b c/d", and an empty set gives "".
			final ColorPair pair = (ColorPair) iterator.next();
			builder.append(pair.first).append('/').append(pair.second);
			if (iterator.hasNext()) builder.append(' ');
		}
		return builder.toString();
	}
}
