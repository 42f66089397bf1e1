/*
 * Stores the arguments of one composable call and replays that call when invoked with a composer
 * and flags, with the call picked by kind. Two constructors fix kind 0, a lazy item's content, and
 * kind 1, a pinnable item. The third constructor takes kind from the caller, along with three
 * untyped values, a changed value and a defaults value. invoke casts first, second and third to
 * the types the chosen call needs and sets bit 0 of the stored changed flags through
 * updateChangedFlags. From kind 2 on, it also passes defaults. Kinds 0 to 14 each have their own
 * call, and any other kind runs subcomposeLayout.
 */
package app.dispatch2

import app.components.AnchoredPopupKt
import app.components.DialogKt
import app.components.LazyItemContentKt
import app.dispatch.LazyItemProvider
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.dispatch3.Density
import app.eld.shipping.CoDriverViewModel
import app.eld.shipping.LogsViewModel
import app.events.DutyStatusEvent
import app.executor.Modifier
import app.forms.FormScreensKt
import app.lifecycle.LifecycleKt
import app.listscreens.ListScreensKt
import app.logscreens.StatusFieldsKt
import app.logscreens.StatusScreensKt
import app.pinnable.PinnableItemKt
import app.properties.NamedProperty
import app.result2.CertDay
import app.result2.GetHosEventList
import app.result2.PrimaryTextField
import app.status.DutyStatus
import app.status.StatusDetails
import app.subcompose.SubcomposeLayoutKt
import app.subcompose.SubcomposeState
import app.ui.ScreenModel
import app.window.DialogOptions
import app.window.Shape
import kotlin.jvm.internal.Lambda

/**
 * Composable call site for a group of composable calls, selected by [kind].
 */
class ComposeCallSite : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 and 1 come from the first two constructors, and any other value comes from the third.
     * Every value outside 0 to 14, negative ones included, reaches the subcomposeLayout branch.
     */
    @JvmField val kind: Int
    /**
     * first, second and third are untyped, and invoke casts them per kind. A non-null value of
     * another type therefore throws ClassCastException only when the lambda runs, not when it is
     * built.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    // Index for kinds 0 and 1, changed flags for the others
    @JvmField val firstInt: Int
    @JvmField val third: Any?

    // Changed flags for kinds 0 and 1, default flags for the others
    @JvmField val secondInt: Int

    /**
     * For kind 0, first is the item provider, second the key and third the content. The index goes
     * in firstInt and changed in secondInt, and no defaults value is kept.
     */
    constructor(itemProvider: LazyItemProvider?, key: Any?, index: Int, content: Any?, changed: Int) : super(2) {
        kind = 0
        first = itemProvider
        second = key
        firstInt = index
        third = content
        secondInt = changed
    }

    /**
     * Kind 1 uses first for the pinned item list, whereas kind 0 uses first for the provider. The
     * key and index sit in the same slots as in kind 0.
     */
    constructor(key: Any?, index: Int, pinnedItems: PinnedItemList?, content: Function2<*, *, *>?, changed: Int) : super(2) {
        kind = 1
        second = key
        firstInt = index
        first = pinnedItems
        third = content
        secondInt = changed
    }

    /**
     * Every kind built here puts changed in firstInt and defaults in secondInt, whereas kinds 0
     * and 1 keep changed in secondInt.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, defaults: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        firstInt = changed
        secondInt = defaults
    }

    /**
     * Both arguments are cast first. A null composer passes, while flags must be a non-null Number
     * or the call throws. Every branch returns Unit.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                composer as Composer?
                (flags as Number).toInt()
                // Kinds 0 and 1 read changed from secondInt and pass no defaults argument. For
                // example, secondInt 4 reaches updateChangedFlags as 5.
                val changed = ComposerKt.updateChangedFlags(secondInt or 1)
                val index = firstInt
                val content = third
                LazyItemContentKt.itemContent(first as LazyItemProvider?, second, index, content, composer, changed)
                return Unit
            }
            1 -> {
                composer as Composer?
                (flags as Number).toInt()
                val changed = ComposerKt.updateChangedFlags(secondInt or 1)
                // The pinned list comes from first and the key from second. firstInt goes through
                // unchanged as the index.
                val pinnedItems = first as PinnedItemList?
                val content = third as Function2<*, *, *>?
                PinnableItemKt.pinnableItem(second, firstInt, pinnedItems, content, composer, changed)
                return Unit
            }
            2 -> {
                composer as Composer?
                (flags as Number).toInt()
                // From kind 2 on, changed comes from firstInt with bit 0 set, so 0 becomes 1 and 3
                // stays 3. secondInt is passed last as the defaults.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val secondAction = second as Function0<*>?
                val certDay = third as CertDay?
                android.support.v4.media.session.a_2.c(first as Function0<*>?, secondAction, certDay, composer, changed, secondInt)
                return Unit
            }
            3 -> {
                composer as Composer?
                (flags as Number).toInt()
                // The List<*> cast checks only that first is a list, not its element type. Kinds
                // 10 and 13 do the same.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val action = second as Function0<*>?
                val callback = third as Function1<*, *>?
                ListScreensKt.itemList(first as List<*>?, action, callback, composer, changed, secondInt)
                return Unit
            }
            4 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 4, first is a no-argument action, second the logs view model and third
                // the event list.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val logsViewModel = second as LogsViewModel?
                val hosEvents = third as GetHosEventList?
                ListScreensKt.logsScreen(first as Function0<*>?, logsViewModel, hosEvents, composer, changed, secondInt)
                return Unit
            }
            5 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 5, first must be a String or null. The event and modifier follow in
                // second and third.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val event = second as DutyStatusEvent?
                val modifier = third as Modifier?
                StatusFieldsKt.statusField(first as String?, event, modifier, composer, changed, secondInt)
                return Unit
            }
            6 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 6, the details object comes from first, with the action in second and
                // the callback in third.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val action = second as Function0<*>?
                val callback = third as Function1<*, *>?
                StatusScreensKt.statusDetails(first as StatusDetails?, action, callback, composer, changed, secondInt)
                return Unit
            }
            7 -> {
                composer as Composer?
                (flags as Number).toInt()
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                // For kind 7, the no-argument action comes from third, while second holds a
                // one-argument function. In kinds 3, 6, 11 and 12 the action is in second instead.
                val action = third as Function0<*>?
                val defaults = secondInt
                LifecycleKt.lifecycleHandler(first as androidx.lifecycle.q?, second as Function1<*, *>?, action, composer, changed, defaults)
                return Unit
            }
            8 -> {
                composer as Composer?
                (flags as Number).toInt()
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val shape = second as Shape?
                val content = third as Function2<*, *, *>?
                AnchoredPopupKt.anchoredPopup(first as Function0<*>?, shape, content, composer, changed, secondInt)
                return Unit
            }
            9 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 9, first is cast to the imported Density type, which is not the same as
                // the file-private alias of that name in ComposeScopeLambda.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val textField = second as PrimaryTextField?
                val modifier = third as Modifier?
                FormScreensKt.textFieldRow(first as Density?, textField, modifier, composer, changed, secondInt)
                return Unit
            }
            10 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 10, the list in first is paired with the current DutyStatus in second
                // and a one-argument callback in third.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val status = second as DutyStatus?
                val callback = third as Function1<*, *>?
                FormScreensKt.statusPicker(first as List<*>?, status, callback, composer, changed, secondInt)
                return Unit
            }
            11 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 11, the screen model comes from first, with the action in second and
                // the modifier in third.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val action = second as Function0<*>?
                val modifier = third as Modifier?
                FormScreensKt.screenContent(first as ScreenModel?, action, modifier, composer, changed, secondInt)
                return Unit
            }
            12 -> {
                composer as Composer?
                (flags as Number).toInt()
                // Kind 12 takes two no-argument actions, from first and second, and a co-driver
                // view model from third.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val action = second as Function0<*>?
                val coDriverViewModel = third as CoDriverViewModel?
                StatusScreensKt.coDriverScreen(first as Function0<*>?, action, coDriverViewModel, composer, changed, secondInt)
                return Unit
            }
            13 -> {
                composer as Composer?
                (flags as Number).toInt()
                // Kind 13 has the same layout as kind 10, except that second holds a NamedProperty
                // instead of a status.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val property = second as NamedProperty?
                val callback = third as Function1<*, *>?
                StatusScreensKt.propertyPicker(first as List<*>?, property, callback, composer, changed, secondInt)
                return Unit
            }
            14 -> {
                composer as Composer?
                (flags as Number).toInt()
                // For kind 14, first is the dialog's no-argument action, second its options and
                // third its content.
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val options = second as DialogOptions?
                val content = third as Function2<*, *, *>?
                DialogKt.dialog(first as Function0<*>?, options, content, composer, changed, secondInt)
                return Unit
            }
            else -> {
                // This branch runs for kind 15 and for every other value outside 0 to 14. first
                // must be a SubcomposeState or null.
                composer as Composer?
                (flags as Number).toInt()
                val changed = ComposerKt.updateChangedFlags(firstInt or 1)
                val modifier = second as Modifier?
                val measurePolicy = third as Function2<*, *, *>?
                SubcomposeLayoutKt.subcomposeLayout(first as SubcomposeState?, modifier, measurePolicy, composer, changed, secondInt)
                return Unit
            }
        }
    }
}
