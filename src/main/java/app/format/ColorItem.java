package app.format;

/** One entry of a colour set. */
public interface ColorItem
{
}
