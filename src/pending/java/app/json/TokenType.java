/*
 * Type tags for JSON tokens: nine shared instances, all built with the same argument 2.
 */
package app.json;

import app.common.TypeTag;

public final class TokenType extends TypeTag {
    public static final TokenType TYPE_C = new TokenType(2);
    public static final TokenType TYPE_D = new TokenType(2);
    public static final TokenType TYPE_E = new TokenType(2);
    public static final TokenType TYPE_F = new TokenType(2);
    public static final TokenType TYPE_G = new TokenType(2);
    public static final TokenType TYPE_H = new TokenType(2);
    public static final TokenType TYPE_I = new TokenType(2);
    public static final TokenType TYPE_J = new TokenType(2);
    public static final TokenType TYPE_K = new TokenType(2);

    /**
     * The argument goes straight to TypeTag, and every constant above passes 2.
     */
    public TokenType(int i) {
        super(i);
    }
}
