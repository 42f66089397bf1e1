/*
 * Creates four o_2 values once at class load, each from its own fixed integer key, a false flag
 * and a shared lambda instance.
 */
package app.emaillogs;

import X.o_2;

public abstract class ThemeStyleHolderB {
    public static final o_2 styleA;
    public static final o_2 styleB;
    public static final o_2 styleC;
    public static final o_2 styleD;

    static {
        o_2 lambdaA = new o_2(-97408153, false, ComposableSingletons.emailLogsSection);
        styleA = lambdaA;

        o_2 lambdaB = new o_2(-351855384, false, ComposableSingletons.onBackIcon);
        styleB = lambdaB;

        o_2 lambdaC = new o_2(-2050474411, false, ComposableSingletons.recipientEmailLabel);
        styleC = lambdaC;

        // Unlike the other three fields, this one wraps SendButtonLambda.sendButtonInstance rather
        // than a ComposableSingletons member.
        o_2 lambdaD = new o_2(769719233, false, SendButtonLambda.sendButtonInstance);
        styleD = lambdaD;
    }
}
