package app.format;

/** Something that carries a text summary. */
public interface Labeled
{
}
