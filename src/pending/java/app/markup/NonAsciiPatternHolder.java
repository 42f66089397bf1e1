/*
 * Holds one W8.f_2 built from a pattern matching any character outside printable ASCII, space
 * through tilde.
 */
package app.markup;

public abstract class NonAsciiPatternHolder {
    public static final W8.f_2 nonAsciiPattern = new W8.f_2("[^\\x20-\\x7E]");
}
