/*
 * Reads the current value as a boolean, int, long or string.
 */
package app.json;

public interface ScalarValueSource {
    boolean getBoolean();

    int getInt();

    long getLong();

    String getString();
}
