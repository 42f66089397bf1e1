/*
 * Defines three shared TokenKind instances that differ only in an ordinal value from 0 to 2.
 */
package app.markup;

import app.adapter.h_2;

public final class TokenKind extends h_2 {
    public static final TokenKind TOKEN_KIND_FIRST = new TokenKind(0);
    public static final TokenKind TOKEN_KIND_SECOND = new TokenKind(1);
    public static final TokenKind TOKEN_KIND_THIRD = new TokenKind(2);

    /**
     * Set once in the constructor; the three constants use 0, 1 and 2.
     */
    public final int ordinalValue;

    public TokenKind(int ordinalValue) {
        this.ordinalValue = ordinalValue;
    }

    @Override
    public final int y() {
        switch (this.ordinalValue) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }
}
