/*
 * Receives callbacks for a name string and for a JsonValue.
 */
package app.json;

public interface EventHandler {
    void onName(String str);

    void onValue(JsonValue jsonValue);
}
