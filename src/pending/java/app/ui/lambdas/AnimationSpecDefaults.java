/*
 * Picks one of three fixed v.l0_2 specs from the current or previous interaction. It hands that
 * spec and the target alpha, wrapped in Q0.e_2, to v.c_2.b. When no spec applies, it calls
 * colorState.e with the target instead. A non-null current interaction always decides the case,
 * and previous is read only when current is null.
 */
package app.ui.lambdas;

import kotlin.Unit;

public abstract class AnimationSpecDefaults {
    public static final v.l0_2 fastSpec = new v.l0_2(120, v.z_2.a, 2);
    public static final v.l0_2 standardSpec = new v.l0_2(150, new v.t_2(0.4F, 0.6F), 2);
    public static final v.l0_2 slowSpec = new v.l0_2(120, new v.t_2(0.4F, 0.6F), 2);

    /**
     * Returns COROUTINE_SUSPENDED when the chosen call suspends, otherwise Unit. Example: current
     * null and previous a y.h_2 selects slowSpec; current y.n_2 selects fastSpec whatever previous
     * is.
     */
    public static final Object animateIndicator(v.c_2 colorState, float alpha, y.k_2 previousInteraction,
        y.k_2 currentInteraction, I_2 continuation) {

        Object value = null;
        v.l0_2 animationSpec = null;

        // Each of the four known types selects fastSpec. A non-null current of any other type
        // leaves the spec null, and previous is then not consulted.
        if (currentInteraction != null) {
            if (currentInteraction instanceof y.n_2) {
                animationSpec = fastSpec;
            } else if (currentInteraction instanceof y.b_2) {
                animationSpec = fastSpec;
            } else {
                if (currentInteraction instanceof y.h_2) {
                    animationSpec = fastSpec;
                } else {
                    if (currentInteraction instanceof y.d_2) {
                        animationSpec = fastSpec;
                    }
                }
            }

        } else if (previousInteraction != null) {
            // Here y.h_2 alone selects slowSpec, which has the same 0.4/0.6 curve as standardSpec
            // but 120 instead of 150; the other three types select standardSpec.
            if (previousInteraction instanceof y.n_2) {
                animationSpec = standardSpec;
            } else if (previousInteraction instanceof y.b_2) {
                animationSpec = standardSpec;
            } else {
                if (previousInteraction instanceof y.h_2) {
                    animationSpec = slowSpec;
                } else {
                    if (previousInteraction instanceof y.d_2) {
                        animationSpec = standardSpec;
                    }
                }
            }
        }

        // A null spec, from no interactions or an unrecognised type, takes the colorState.e path
        // instead of the animated one.
        if (animationSpec != null) {
            value = v.c_2.b(colorState, new Q0.e_2(alpha), animationSpec, null, continuation, 12);
            if (value == y7.a_2.COROUTINE_SUSPENDED) {
                return value;
            } else {
                value = Unit.INSTANCE;
            }

        } else {
            value = colorState.e(new Q0.e_2(alpha), continuation);
            if (value == y7.a_2.COROUTINE_SUSPENDED) {
                return value;
            }
        }

        return Unit.INSTANCE;
    }
}
