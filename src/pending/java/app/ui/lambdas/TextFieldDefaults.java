/*
 * Holds layout constants, two functions that use per-parameter bit masks to choose between running
 * their body and skipping it, and three small readers for text-field state. TextFieldImpl resolves
 * omitted parameters, recomputes the transformed text through filter when needed, and picks a
 * focus phase. It then derives label colours from the typography and colorProvider and passes all
 * of it to L0_2.a with an x0_2 content block. PlaceholderImpl wraps content with a colour and
 * alpha and applies a style only when one is given. Both functions finish by storing an object
 * holding their arguments in the scope that composer.x() returns, if there is one.
 */
package app.ui.lambdas;

import P.X0_2;

import kotlin.jvm.functions.Function2;

public abstract class TextFieldDefaults {
    public static final float MinWidth = 16.0f;
    public static final float MinHeight = 12.0f;
    public static final b0.o_2 DefaultPadding = androidx.compose.foundation.layout.d_2.a(b0.l_2.r, 48.0f, 48.0f);
    public static final long ContentPadding = u2.o_2.b(0, 0, 0, 0);

    /**
     * defaults has one bit per parameter in declaration order, bit 0 for value through bit 14 for
     * border. A set bit means the argument was omitted. changed packs three bits per parameter
     * from bit 1 for the first ten parameters, and changed1 does the same for the last five.
     */
    public static final void TextFieldImpl(M0_2 value, String text, Function2 content,
                                           K0.F_2 filter, Function2 label, Function2 vars,
                                           Function2 prefix, Function2 suffix, boolean singleLine,
                                           boolean enabled, boolean isError, y.l_2 interactionSource,
                                           z.N_2 padding, ColorScheme scheme, Function2 border,
                                           P.p_2 composer, int changed, int changed1, int defaults) {

        composer.a0(-712568069);

        int dirty;
        // Each block fills one three-bit slot of dirty. An omitted parameter forces 6 in the slot.
        // A slot the caller left at 0 gets 4 when composer.g returns true and 2 otherwise. A
        // nonzero caller slot is kept. Example for text, slot bits 4 to 6: g true adds 32, false
        // adds 16.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.g(text) ? 32 : 16;
        }

        // bit128, bit2048 and bit16384 are reused for padding, scheme and border in dirty1, whose
        // slots sit at the same bit offsets.
        int bit128 = 128;
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // Function parameters are tested with composer.i and booleans with composer.h instead
            // of composer.g, with the same 4-or-2 choice shifted into the slot.
            dirty |= composer.i(content) ? 256 : 128;
        }

        int bit2048 = 2048;
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.g(filter) ? 2048 : 1024;
        }

        int bit16384 = 16384;
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composer.i(label) ? 16384 : 8192;
        }

        int varsDefault = defaults & 0x20;
        if (varsDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.i(vars) ? 131072 : 65536;
        }

        int prefixDefault = defaults & 0x40;
        if (prefixDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.i(prefix) ? 1048576 : 524288;
        }

        int suffixDefault = defaults & 0x80;
        if (suffixDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.i(suffix) ? 8388608 : 4194304;
        }

        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composer.h(singleLine) ? 67108864 : 33554432;
        }

        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composer.h(enabled) ? 536870912 : 268435456;
        }

        int isErrorDefault = defaults & 0x400;
        int dirty1;
        // isError starts a second mask, because dirty's ten slots already fill bits 1 to 30.
        if (isErrorDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composer.h(isError) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composer.g(interactionSource) ? 32 : 16;
        }

        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composer.g(padding) ? 256 : bit128;
        }

        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            // The negated test still gives 2048 when composer.g is true and 1024 when it is false,
            // like the other slots.
            dirty1 |= !composer.g(scheme) ? 1024 : bit2048;
        }

        int borderDefault = defaults & 0x4000;
        if (borderDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= !composer.i(border) ? 8192 : bit16384;
        }

        Function2 varsValue;
        Function2 prefixValue;
        Function2 suffixValue;
        Function2 borderValue;
        // Skips only when composer.G() is true, bit 0 of both masks is clear, and every slot has
        // its low bit set and its high bit clear. Values 2 and 6 meet that but 4 does not, so a
        // single true from composer.g, i or h forces the body to run. Example: text adding 32
        // fails the check.
        if ((dirty & 0x5b6db6db) == 306783378 && (0xb6db & dirty1) == 9362 && composer.G()) {
            composer.U();
            // On the skip path the passed-in arguments are kept unchanged, including omitted ones,
            // and they are what the scope update below receives.
            varsValue = vars;
            prefixValue = prefix;
            suffixValue = suffix;
            borderValue = border;
        } else {
            // On the run path omitted arguments resolve to these values: vars, prefix, suffix and
            // border become null, singleLine false, enabled true and isError false.
            if (varsDefault != 0) {
                varsValue = null;
            } else {
                varsValue = vars;
            }

            if (prefixDefault != 0) {
                prefixValue = null;
            } else {
                prefixValue = prefix;
            }

            if (suffixDefault != 0) {
                suffixValue = null;
            } else {
                suffixValue = suffix;
            }

            if (singleLineDefault != 0) {
                singleLine = false;
            }

            if (enabledDefault != 0) {
                enabled = true;
            }

            if (isErrorDefault != 0) {
                isError = false;
            }

            if (borderDefault != 0) {
                borderValue = null;
            } else {
                borderValue = border;
            }

            composer.Z(511388516);

            // Recompute the transformed text only when the input or the filter changed
            boolean inputChanged = composer.g(text) | composer.g(filter);
            // The cached value is also recomputed when it equals P.l_2.a. filter.c receives an
            // E0.g_2 built from text, and composer.l0 stores the result back.
            Object transformed = composer.P();
            if (inputChanged || transformed == P.l_2.a) {
                transformed = filter.c(new E0.g_2(text, null, 6));
                composer.l0(transformed);
            }

            composer.t(false);
            // The empty check below tests this transformed string, not the raw text.
            String transformedText = ((K0.D_2) transformed).a.r;
            S_2 phase;
            // Focus takes precedence, then emptiness. Example: unfocused, with a filter that
            // returns an empty string, gives UnfocusedEmpty even when text is not empty. dirty1 >>
            // 3 & 0xe moves interactionSource's slot from bits 4 to 6 down to bits 1 to 3 for the
            // call.
            if ((Boolean) z2.x_2.R(interactionSource, composer, dirty1 >> 3 & 0xe).getValue()) {
                phase = S_2.Focused;
            } else if (transformedText.length() == 0) {
                phase = S_2.UnfocusedEmpty;
            } else {
                phase = S_2.UnfocusedNotEmpty;
            }

            // Built once here and invoked below with the phase, to supply any label colour that is
            // unspecified.
            D.b_2 colorProvider = new D.b_2(scheme, enabled, isError, interactionSource, 1);
            X0_2 localTypography = S0.b;
            R0_2 typography = (R0_2) composer.m(localTypography);
            E0.A_2 primaryStyle = typography.g;
            long primaryColor = primaryStyle.b();
            long unspecified = h0.q.l;
            boolean primaryUnspecified = h0.q.c(primaryColor, unspecified);
            E0.A_2 secondaryStyle = typography.l;
            // True when exactly one of the two styles leaves its color unspecified
            boolean oneColorUnspecified;
            if (primaryUnspecified && !h0.q.c(secondaryStyle.b(), unspecified)
                    || !h0.q.c(primaryStyle.b(), unspecified) && h0.q.c(secondaryStyle.b(), unspecified)) {
                oneColorUnspecified = true;
            } else {
                oneColorUnspecified = false;
            }

            L0_2 decorator = L0_2.a;
            composer.Z(2129140935);
            long secondaryColor = ((R0_2) composer.m(localTypography)).l.b();
            // Uses colorProvider's colour for the phase only when exactly one style lacks a colour
            // and that style is the secondary one. Otherwise the typography's own secondary colour
            // stands.
            long secondaryTextColor = oneColorUnspecified && secondaryColor == unspecified
                    ? ((h0.q) colorProvider.invoke(phase, composer, Integer.valueOf(0))).a
                    : secondaryColor;
            composer.t(false);

            composer.Z(2129141126);
            long primaryTextColor = ((R0_2) composer.m(localTypography)).g.b();
            boolean labelFallback;
            // Same rule for the primary colour: it is replaced only when it is the one unspecified
            // style.
            if (oneColorUnspecified && primaryTextColor == unspecified) {
                labelFallback = false;
                primaryTextColor = ((h0.q) colorProvider.invoke(phase, composer, 0)).a;
            } else {
                labelFallback = false;
            }

            composer.t(false);
            // The boolean argument is true exactly when a label is given. The block built by
            // X.t_2.b captures the resolved vars, prefix, suffix and border values, so the
            // defaults chosen above take effect inside it.
            decorator.a(phase, secondaryTextColor, primaryTextColor, colorProvider, label != null ? true : labelFallback,
                    X.t_2.b(composer, 341865432,
                    new x0_2(label, varsValue, transformedText, scheme, enabled, isError, interactionSource, prefixValue,
                    suffixValue, value, content, singleLine, padding, oneColorUnspecified, borderValue)),
                    composer, 1769472);
        }

        // composer.x() may return null. When it does not, its d field receives a y0 with the
        // passed-in masks and defaults, on both the skip and run paths.
        P.q0_2 scopeUpdate = composer.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new y0(value, text, content, filter, label, varsValue, prefixValue, suffixValue, singleLine,
                    enabled, isError, interactionSource, padding, scheme, borderValue, changed, changed1, defaults);
        }
    }

    /**
     * Uses the same mask scheme as TextFieldImpl over four parameters, with defaults bits 0 to 3
     * for color, style, alpha and content. The long color is tested with composer.f.
     */
    public static final void PlaceholderImpl(long color, E0.A_2 style, Float alpha, Function2 content,
                                             P.p_2 composer, int changed, int defaults) {

        composer.a0(-399493340);

        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.f(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // styleValue and alphaValue take the argument in every branch here; only the run path
        // below replaces an omitted one with null.
        int styleDefault = defaults & 2;
        E0.A_2 styleValue;
        if (styleDefault != 0) {
            dirty |= 0x30;
            styleValue = style;
        } else if ((changed & 0x70) == 0) {
            styleValue = style;
            dirty |= composer.g(style) ? 32 : 16;
        } else {
            styleValue = style;
        }

        int alphaDefault = defaults & 4;
        Float alphaValue;
        if (alphaDefault != 0) {
            dirty |= 0x180;
            alphaValue = alpha;
        } else if ((changed & 0x380) == 0) {
            alphaValue = alpha;
            dirty |= composer.g(alpha) ? 256 : 128;
        } else {
            alphaValue = alpha;
        }

        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.i(content) ? 2048 : 1024;
        }

        // Skips only when composer.G() is true and all four slots hold 2 or 6 in their low two
        // bits with the high bit clear, as in TextFieldImpl.
        if ((dirty & 0x16db) == 1170 && composer.G()) {
            composer.U();
        } else {
            if (styleDefault != 0) {
                styleValue = null;
            }

            if (alphaDefault != 0) {
                alphaValue = null;
            }

            X.o_2 decorated = X.t_2.b(composer, 494684590, new A0_2(color, alphaValue, content));

            // With a style, Q0_2.a gets a mask in which dirty >> 3 & 0xe moves style's slot to
            // bits 1 to 3, with 0x30 added for the second argument. Without a style, decorated is
            // invoked directly with 6.
            if (styleValue != null) {
                composer.Z(-2009953423);
                Q0_2.a(styleValue, decorated, composer, dirty >> 3 & 0xe | 0x30);
            } else {
                composer.Z(-2009953371);
                decorated.invoke(composer, Integer.valueOf(6));
            }
            // One t(false) follows whichever of the two Z keys ran, so both branches stay paired.
            composer.t(false);
        }

        // When composer.x() is non-null, its d field receives a z0_2 with the resolved style and
        // alpha and the passed-in masks.
        P.q0_2 scopeUpdate = composer.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new z0_2(color, styleValue, alphaValue, content, changed, defaults);
        }
    }

    /**
     * Returns the E field when node.l() yields a u0.s_2, and null for any other result, including
     * null.
     */
    public static final Object findTextFieldState(u0.G_2 node) {
        Object obj = node.l();
        Object result = null;
        u0.s_2 data = obj instanceof u0.s_2 ? (u0.s_2) obj : null;
        if (data != null) {
            result = data.E;
        }

        return result;
    }

    /**
     * A null state gives 0; otherwise the result is state.s.
     */
    public static final int selectionStart(u0.S_2 state) {
        int result;
        if (state != null) {
            result = state.s;
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Reads state.r rather than s, and also gives 0 for a null state.
     */
    public static final int selectionEnd(u0.S_2 state) {
        int result;
        if (state != null) {
            result = state.r;
        } else {
            result = 0;
        }

        return result;
    }
}
