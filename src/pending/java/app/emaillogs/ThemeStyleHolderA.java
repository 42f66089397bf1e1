/*
 * Creates two o_2 values once at class load, each from a fixed integer key, a false flag and one
 * ComposableSingletons member.
 */
package app.emaillogs;

import X.o_2;

public abstract class ThemeStyleHolderA {
    public static final o_2 styleA;
    public static final o_2 styleB;

    static {
        o_2 lambdaA = new o_2(1420481126, false, ComposableSingletons.eldInfoHeader);
        styleA = lambdaA;

        o_2 lambdaB = new o_2(-1194017275, false, ComposableSingletons.backIcon);
        styleB = lambdaB;
    }
}
