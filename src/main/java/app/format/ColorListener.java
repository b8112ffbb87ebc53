package app.format;

/** Told of a colour choice. */
public interface ColorListener
{
}
