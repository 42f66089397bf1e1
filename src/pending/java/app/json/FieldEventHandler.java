/*
 * EventHandler that also receives each field as two strings.
 */
package app.json;

public interface FieldEventHandler extends EventHandler {
    void onField(String str, String str2);
}
