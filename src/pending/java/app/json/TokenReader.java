/*
 * Scalar source that can also read a boxed Integer and skip a value.
 */
package app.json;

public interface TokenReader extends ScalarValueSource {
    Integer getInteger();

    void skipValue();
}
