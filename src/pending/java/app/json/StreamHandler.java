/*
 * EventHandler that also receives booleans, strings and objects tagged with an ElementKey, and
 * also receives nulls.
 */
package app.json;

public interface StreamHandler extends EventHandler {
    void onBoolean(ElementKey elementKey, boolean z);

    void onNull();

    void onObject(ElementKey elementKey, JsonValue jsonValue);

    void onStringValue(ElementKey elementKey, String str);
}
