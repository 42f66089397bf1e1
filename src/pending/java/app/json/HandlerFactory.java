/*
 * EventHandler that can also build a StreamHandler from ParsedData.
 */
package app.json;

public interface HandlerFactory extends EventHandler {
    StreamHandler createHandler(ParsedData parsedData);
}
