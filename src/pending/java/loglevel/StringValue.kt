/*
 * A Value whose String constructor only delegates to the no-argument constructor.
 */
package loglevel

public class StringValue() : Value {
    public constructor(string: String) : this()
}
