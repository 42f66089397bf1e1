/*
 * Creates a TokenReader for a given ParsedData.
 */
package app.json;

public interface ReaderFactory {
    TokenReader createReader(ParsedData parsedData);
}
