/*
 * Creates four o_2 values once at class load, each from a fixed integer key, a false flag and one
 * ComposableSingletons member.
 */
package app.emaillogs;

import X.o_2;

public abstract class ThemeStyleHolderC {
    public static final o_2 styleA;
    public static final o_2 styleB;
    public static final o_2 styleC;
    public static final o_2 styleD;

    static {
        // Each field is assigned exactly once in this block, so every read after class
        // initialization sees the same instance.
        o_2 lambdaA = new o_2(-567869272, false, ComposableSingletons.sendLogsSection);
        styleA = lambdaA;

        o_2 lambdaB = new o_2(1029781673, false, ComposableSingletons.onBackNavIcon);
        styleB = lambdaB;

        o_2 lambdaC = new o_2(809672342, false, ComposableSingletons.commentLabel);
        styleC = lambdaC;

        o_2 lambdaD = new o_2(1055988578, false, ComposableSingletons.dataTransferTypeLabel);
        styleD = lambdaD;
    }
}
