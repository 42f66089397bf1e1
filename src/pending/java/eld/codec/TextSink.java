/*
 * The base sink interface, whose one method appends a piece of text.
 */
package eld.codec;

public interface TextSink {
    void appendText(String text);
}
