/*
 * Holds two colour names fixed at construction; joinPairs writes each pair as first/second.
 */
package app.format;

/** Two colour names that go together. */
public class ColorPair implements ColorItem
{
	public final String first;
	public final String second;

	public ColorPair(final String first, final String second)
	{
		this.first = first;
		this.second = second;
	}
}
