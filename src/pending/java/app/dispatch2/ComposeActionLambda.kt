/*
 * Holds one of three composable calls together with its arguments as a two-argument lambda that
 * takes a composer and a flags value. Each constructor fixes kind and stores its arguments in the
 * shared fields target, action, extra and content, and the slot used for each argument differs
 * from kind to kind. invoke casts the fields back to the types that constructor took. It then
 * forwards them, along with the stored defaults and the stored changed flags with bit 0 set. Kind
 * 0 forwards to lazyLayout, kind 1 to a_2.d, and kind 2 to popup.
 */
package app.dispatch2

import app.components.LazyLayoutHostKt
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.executor.Modifier
import app.window.PopupKt
import app.window.Shape
import app.window.Typography
import kotlin.jvm.internal.Lambda

/**
 * Composable action lambda selected by [kind].
 */
class ComposeActionLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set kind, to 0, 1 or 2. invoke handles every value other than 0 and 1
     * as the popup call.
     */
    @JvmField val kind: Int
    /**
     * Slots are shared between kinds. target holds a Modifier for kinds 0 and 1 and a Shape for
     * kind 2. extra holds colors, a second action or typography. content holds a two-argument
     * function for kinds 0 and 2 but a no-argument action for kind 1.
     */
    @JvmField val target: Any?
    @JvmField val action: Function0<*>?
    @JvmField val extra: Any?
    @JvmField val content: Function<*>?
    @JvmField val changed: Int
    /**
     * defaults is passed on unchanged, unlike changed, which has bit 0 set before use.
     */
    @JvmField val defaults: Int

    /**
     * super(2) records arity 2 for Lambda, matching the two-argument invoke.
     */
    constructor(shape: Shape?, action: Function0<*>?, typography: Typography?, content: Function2<*, *, *>?, changed: Int, defaults: Int) : super(2) {
        kind = 2
        target = shape
        this.action = action
        extra = typography
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    constructor(action: Function0<*>?, modifier: Modifier?, colors: Colors?, content: Function2<*, *, *>?, changed: Int, defaults: Int) : super(2) {
        kind = 0
        this.action = action
        target = modifier
        extra = colors
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 1 spreads its three actions over action, extra and content, so content holds a
     * Function0 here instead of the Function2 the other kinds keep.
     */
    constructor(action: Function0<*>?, secondAction: Function0<*>?, thirdAction: Function0<*>?, modifier: Modifier?, changed: Int, defaults: Int) : super(2) {
        kind = 1
        this.action = action
        extra = secondAction
        content = thirdAction
        target = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * composer is cast to Composer? and flags to Number. A null composer passes, but a null or
     * non-numeric flags throws. Every branch returns Unit.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                composer as Composer?
                (flags as Number).toInt()
                // Bit 0 is set before updateChangedFlags sees the value: a stored changed of 6
                // goes in as 7, and 7 stays 7.
                val changedFlags = ComposerKt.updateChangedFlags(changed or 1)
                val colors = extra as Colors?
                val measurePolicy = content as Function2<*, *, *>?
                LazyLayoutHostKt.lazyLayout(action, target as Modifier?, colors, measurePolicy, composer, changedFlags, defaults)
                return Unit
            }
            1 -> {
                composer as Composer?
                (flags as Number).toInt()
                val changedFlags = ComposerKt.updateChangedFlags(changed or 1)
                val thirdAction = content as Function0<*>?
                val modifier = target as Modifier?
                android.support.v4.media.session.a_2.d(action, extra as Function0<*>?, thirdAction, modifier, composer, changedFlags, defaults)
                return Unit
            }
            else -> {
                composer as Composer?
                (flags as Number).toInt()
                val changedFlags = ComposerKt.updateChangedFlags(changed or 1)
                // This branch runs for kind 2. extra and content are cast back to the Typography
                // and two-argument function that its constructor stored.
                val typography = extra as Typography?
                val popupContent = content as Function2<*, *, *>?
                PopupKt.popup(target as Shape?, action, typography, popupContent, composer, changedFlags, defaults)
                return Unit
            }
        }
    }
}
