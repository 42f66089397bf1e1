/*
 * Packs several Compose bodies into one three-argument function class, picked by type: a measure
 * step that clamps a cached text size to the constraints (1), a modifier that keeps that text-size
 * cache current (2), a composed modifier with a remembered size state (3), the status bar action
 * row (6), a pass-through measure (7), a node modifier setter (8), and a remembered
 * DisposableLambda for any other type, including 0, 4 and 5. Branch 2 builds a type-1 instance
 * around its cache, so those two branches share one TextSizeCache object. Every remember step
 * treats the ComposerDefaults.EMPTY slot as unset.
 */
package app.account.ui

import app.buttons.IconButtons
import app.collections.EmptyEntries
import app.common.PairedAction
import app.core.Colors
import app.core.ComposedModifiers
import app.core.ImageVectorBuilder
import app.core.Modifier
import app.core.ModifierCompanion
import app.core.SizeSpecFixed
import app.core.VectorDefaults
import app.data.TaggedLambda
import app.dispatch3.Composer
import app.dispatch3.ComposerDefaults
import app.dispatch3.ComposerHolder
import app.dispatch3.ComposerKt
import app.dispatch3.MutableState
import app.dispatch3.ObservedState
import app.dispatch3.Policy
import app.eld.shipping.ShippingState
import app.font.FontResolver
import app.font.FontResolverImpl
import app.font.FontWeightValue
import app.foundation.ButtonScope
import app.foundation.DisposableLambda
import app.foundation.NodeState
import app.graphics.PathBuilder
import app.icons.LabelKt
import app.icons.WifiIconCache
import app.cognito.serialization.AppUtils
import app.ui.lambdas.IconKt
import app.material.ProgressKt
import app.measure.MeasureScope
import app.measure.Measurable
import app.navigation.FlagSetterAction
import app.node.NodeSetters
import app.notification2.NotificationCategory
import app.notification2.NotificationView
import app.platform.Inspection
import app.platform.Locals
import app.ranges.RangeKt
import app.selection.HandleState
import app.selection.SelectionDefaults
import app.selection.SizeChangeAction
import app.support.ComposeHelpers
import app.support.PlacementSource
import app.symbols.BluetoothIconCache
import app.text.TextStyling
import app.textfield.ComposedFactory
import app.textfield.PlacementAction
import app.textfield.TextSizeCache
import app.textfield.TextSizing
import app.textstyle.TextStyleResolver
import app.ui.DutyStatusLambda
import app.ui.ScreenModel
import app.ui.StatusBarContent
import app.unit.ConstraintsValue
import app.unit.LayoutDirectionValue
import app.unit.PixelSize
import app.unit.ScreenDensity
import app.util.TextKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Each instance runs one of several bodies, picked by type. Each body takes its three arguments in
 * its own order. captured must have the type that body casts it to, or the cast throws
 * ClassCastException. Any type other than 0 to 8 runs the last branch.
 */
class ContentLambda(
    @JvmField val type: Int,
    @JvmField val captured: Any?
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    /**
     * Lookups shared by several branches. noAlignmentLines is passed to every layout call here, so
     * no alignment lines are reported.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val noAlignmentLines = EmptyEntries.INSTANCE
        val modifier = ModifierCompanion.INSTANCE
        // Slots are compared with empty by identity; a slot still equal to it has never been
        // written, so the branch builds the value and stores it with updateRememberedValue.
        val empty = ComposerDefaults.EMPTY
        // Every startReplaceableGroup in a branch has its own end(false) on the same path. The
        // composer relies on groups being balanced, so add or remove them only in pairs.
        return when (type) {
            // Measure step that gives the child a fixed text size, taken from the cache that
            // branch 2 fills in.
            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // The raw constraints value is unwrapped once; copy and the min and max readers
                // below all take this unwrapped form.
                val constraints = (p3 as ConstraintsValue).value
                androidx.compose.foundation.layout.d_2.b(modifier, 0.0f, 0.0f, 3)
                // Packed size: width in the high 32 bits, height in the low 32 bits.
                val size = (captured as TextSizeCache).size
                // Example: a size packed as (200L shl 32) or 50 means 200 wide and 50 high. If
                // maxWidth is 120, the width is clamped to 120, so the child never gets a size
                // outside the parent's range.
                val placeable = measurable.measure(
                    ConstraintsValue.copy(
                        constraints,
                        RangeKt.coerceIn(
                            (size shr 32).toInt(),
                            ConstraintsValue.minWidth(constraints),
                            ConstraintsValue.maxWidth(constraints)
                        ),
                        0,
                        RangeKt.coerceIn(
                            (size and 0xffffffffL).toInt(),
                            ConstraintsValue.minHeight(constraints),
                            ConstraintsValue.maxHeight(constraints)
                        ),
                        0,
                        10
                    )
                )
                // The layout takes the child's measured size, so it matches the clamped
                // constraints.
                scope.layout(
                    placeable.width, placeable.height,
                    noAlignmentLines, PlacementAction(placeable, 0)
                )
            }

            // Builds a modifier whose size follows the text style. It reads density, font resolver
            // and layout direction from the composition.
            2 -> {
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer group stays open across the three inner remember groups and is closed
                // only by the end(false) just before result is returned.
                composer.startReplaceableGroup(1582736677)
                // Density, font resolver and direction are read from composition locals on every
                // pass, so a change in any of them reaches both the remember keys and the cache
                // check below.
                val density = composer.consume(Locals.DENSITY) as ScreenDensity
                val fontResolver = composer.consume(Locals.FONT_RESOLVER) as FontResolver
                val direction = composer.consume(Locals.LAYOUT_DIRECTION) as LayoutDirectionValue
                composer.startReplaceableGroup(511388516)
                // captured must be a TextStyling here; this unresolved style is a remember key and
                // also feeds the first cache size.
                val style = captured as TextStyling
                // The resolved style is recomputed only when the captured style or the layout
                // direction changes. Otherwise the remembered result is reused.
                val styleChanged = composer.changed(style) or composer.changed(direction)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle === empty) {
                    rememberedStyle = TextStyleResolver.resolveDefaults(style, direction)
                    composer.updateRememberedValue(rememberedStyle)
                }
                composer.end(false)
                // The cast holds because this slot is written here only with results of
                // resolveDefaults.
                val resolvedStyle = rememberedStyle as TextStyling
                // This group uses the same key as the one above it; the two are kept apart only by
                // their position, so their order must not change.
                composer.startReplaceableGroup(511388516)
                // The typeface lookup depends on the resolved style, so it must come after the
                // step above. It is redone when either the resolver or the resolved style changes.
                val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (fontChanged || rememberedTypeface === empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val weight = spanStyle.fontWeight
                    // A null weight falls back to the default weight. A null font style passes 0
                    // and a null synthesis passes 1, so the resolver always gets non-null values.
                    val fontWeight = if (weight == null) FontWeightValue.DEFAULT else weight
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = if (fontStyle != null) fontStyle.value else 0
                    val synthesis = spanStyle.fontSynthesis
                    val synthesisValue = if (synthesis != null) synthesis.value else 1
                    // The resolver is cast to FontResolverImpl for this call, so a FontResolver of
                    // any other class makes the cast throw the first time the typeface is
                    // resolved.
                    rememberedTypeface = (fontResolver as FontResolverImpl).resolve(
                        fontFamily, fontWeight, styleValue, synthesisValue
                    )
                    composer.updateRememberedValue(rememberedTypeface)
                }
                composer.end(false)
                val typeface = rememberedTypeface as ObservedState
                composer.startReplaceableGroup(-492369756)
                var rememberedCache = composer.rememberedValue()
                // The cache object is created once and then updated in place. The measure lambda
                // in step 201 keeps a reference to this same instance.
                if (rememberedCache === empty) {
                    // The typeface value is read once to seed the new cache; the comparison
                    // further down reads it again on every pass.
                    val initialTypeface = typeface.getValue()
                    val cache = TextSizeCache()
                    rememberedCache = cache
                    // The cache keeps the very objects read above, so the identity and equality
                    // checks below compare against them.
                    cache.layoutDirection = direction
                    cache.density = density
                    cache.fontResolver = fontResolver
                    cache.style = style
                    cache.typeface = initialTypeface
                    // This first size uses the captured style as given, not the resolved one. The
                    // check below compares against resolvedStyle.
                    cache.size = TextSizing.computeSize(style, density, fontResolver)
                    composer.updateRememberedValue(rememberedCache)
                }
                composer.end(false)
                val sizeCache = rememberedCache as TextSizeCache
                // The typeface's current value is read on every pass, so a typeface that arrives
                // later still reaches the cache check.
                val value = typeface.getValue()
                // Layout direction is compared by identity and the other inputs by equality. If
                // any of them differs, every field is overwritten and the size is recomputed from
                // the resolved style.
                if (direction !== sizeCache.layoutDirection || density != sizeCache.density ||
                    fontResolver != sizeCache.fontResolver || resolvedStyle != sizeCache.style ||
                    value != sizeCache.typeface
                ) {
                    // Example: on the first pass the cache holds the captured style, so when
                    // resolveDefaults returned a different style, this check fires in that same
                    // pass and replaces the size with one computed from the resolved style; later
                    // passes with unchanged inputs skip this block.
                    sizeCache.layoutDirection = direction
                    sizeCache.density = density
                    sizeCache.fontResolver = fontResolver
                    sizeCache.style = resolvedStyle
                    sizeCache.typeface = value
                    sizeCache.size = TextSizing.computeSize(resolvedStyle, density, fontResolver)
                }
                // The measure lambda reads sizeCache.size when it runs, so an in-place update
                // above changes the next measurement.
                val result = androidx.compose.ui.layout.a_2.b(
                    modifier,
                    ContentLambda(1, sizeCache)
                )
                // Pairs with the outer group opened at the start of this branch; result is
                // returned only after it closes.
                composer.end(false)
                result
            }

            // Builds a composed modifier from the captured handle state and a size state held in
            // this composition.
            3 -> {
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(1980580247)
                // Density is read here so the remembered size callback below can be keyed on it.
                val density = composer.consume(Locals.DENSITY) as ScreenDensity
                composer.startReplaceableGroup(-492369756)
                // The size state lives in this composition's slot, not in captured, so it is kept
                // across passes even when captured is a new HandleState.
                var rememberedSize = composer.rememberedValue()
                if (rememberedSize === empty) {
                    // The size state is created once and starts at PixelSize(0L). Later writes go
                    // through the size-change callback.
                    rememberedSize = ComposerKt.mutableStateOf(PixelSize(0L), Policy.DEFAULT)
                    composer.updateRememberedValue(rememberedSize)
                }
                composer.end(false)
                // The slot is written here only with the mutableStateOf result, so this cast
                // holds.
                val sizeState = rememberedSize as MutableState
                // captured must be a HandleState in this branch, or the cast throws
                // ClassCastException.
                val handleState = captured as HandleState
                // This action is built again on every pass. Only the size callback below is
                // remembered.
                val action = PairedAction(handleState, 9, sizeState)
                composer.startReplaceableGroup(-753410549)
                // A new callback is made when the size state or the density changes, so it never
                // writes with an outdated density.
                val changed = composer.changed(sizeState) or composer.changed(density)
                var rememberedCallback = composer.rememberedValue()
                if (changed || rememberedCallback === empty) {
                    // The callback is given the exact density and state it was keyed on, so a
                    // density change yields a new callback object and, with it, a new factory
                    // below.
                    rememberedCallback = SizeChangeAction(density, sizeState, 1)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val function1 = rememberedCallback as Function1<*, *>
                composer.end(false)
                val spec = SelectionDefaults.SPEC
                // The factory is rebuilt on every pass from the fresh action and the remembered
                // callback.
                val factory = ComposedFactory(action, function1)
                // The factory is applied through composed. It carries both the paired action and
                // the remembered callback.
                val result = ComposedModifiers.composed(receiver, Inspection.NONE, factory)
                // Closes the outer group opened at the start of this branch, after all inner
                // groups have closed.
                composer.end(false)
                result
            }

            // captured must be the ScreenModel whose notice, wifiConnected and bluetoothConnected
            // values are read on every full pass, so each pass shows their current values.
            6 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                // changed carries the caller's change flags; only its bits under the 0x51 mask are
                // tested below.
                val changed = (p3 as Number).toInt()
                // When the masked flags equal 16 and the composer is skipping, the earlier output
                // is kept, and none of the groups in the else part are opened.
                if ((changed and 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Status bar actions, in this order: an optional update button, then a Wi-Fi
                    // icon, then a Bluetooth icon or a connect button.
                    val screenModel = captured as ScreenModel
                    // A null notice means no update button; only the group start and end around
                    // this section run.
                    val value =
                        screenModel.notice.getValue() as NotificationView?
                    composer.startReplaceableGroup(1398396915)
                    if (value != null) {
                        // Opened only for a non-null notice and closed before Unit, whether or not
                        // the category matches.
                        composer.startReplaceableGroup(1398397583)
                        val update = NotificationCategory.Update
                        // The update button appears only for a notice whose category is Update.
                        // Other notices add nothing here.
                        if (value.category == update) {
                            // The remember group for the click action closes before iconButton, so
                            // the button is composed outside it.
                            composer.startReplaceableGroup(-1160566121)
                            val modelChanged = composer.changed(screenModel)
                            var remembered = composer.rememberedValue()
                            // A new click action is made when screenModel changes, so the button
                            // always acts on the current model.
                            if (modelChanged || remembered === empty) {
                                remembered = DutyStatusLambda(screenModel, 4)
                                composer.updateRememberedValue(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composer.end(false)
                            IconButtons.iconButton(
                                onClick, null, false, null, null, StatusBarContent.updateIcon,
                                composer, 196608, 30
                            )
                        }
                        composer.end(false)
                        Unit
                    }
                    composer.end(false)
                    // The cast to Boolean throws if wifiConnected holds anything else; each side
                    // of this if opens and closes its own group with its own key, so the structure
                    // stays balanced whichever side runs.
                    if (screenModel.wifiConnected.getValue() as Boolean) {
                        composer.startReplaceableGroup(400989581)
                        // The vector is built only the first time. It is then kept in
                        // WifiIconCache.icon and reused by every later composition.
                        var wifiIcon = WifiIconCache.icon
                        if (wifiIcon == null) {
                            // The builder uses a 24 by 24 size and a 24 by 24 viewport. The path
                            // coordinates below are in that 0 to 24 space.
                            val builder = ImageVectorBuilder(
                                "Filled.Wifi", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val fillType = VectorDefaults.fillType
                            val fill = Colors.defaultFill
                            // One brush wrapping the default fill is used for the whole path of
                            // this icon.
                            val brush = SizeSpecFixed(fill)
                            val path = PathBuilder(3, false)
                            // The three closed subpaths, one per moveTo, all go into this one
                            // PathBuilder and are added together as one path.
                            path.moveTo(1f, 9f)
                            path.lineToRelative(2f, 2f)
                            path.curveToRelative(
                                4.97f,
                                -4.97f, 13.03f, -4.97f, 18f, 0f
                            )
                            path.lineToRelative(2f, -2f)
                            path.curveTo(16.93f, 2.93f, 7.08f, 2.93f, 1f, 9f)
                            path.close()
                            path.moveTo(9f, 17f)
                            path.lineToRelative(3f, 3f)
                            path.lineToRelative(3f, -3f)
                            path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6f, 0f)
                            path.close()
                            path.moveTo(5f, 13f)
                            path.lineToRelative(2f, 2f)
                            path.curveToRelative(2.76f, -2.76f, 7.24f, -2.76f, 10f, 0f)
                            path.lineToRelative(2f, -2f)
                            path.curveTo(15.14f, 9.14f, 8.87f, 9.14f, 5f, 13f)
                            path.close()
                            // The path is added before build, so the built vector contains it.
                            ImageVectorBuilder.addPath(builder, path.nodes, brush)
                            wifiIcon = builder.build()
                            WifiIconCache.icon = wifiIcon
                        }
                        val tint = Colors.connectedTint
                        // Both connection icons use the same size modifier. Only the tint
                        // separates the connected and disconnected looks.
                        IconKt.icon(
                            wifiIcon, "BluetoothConnected",
                            androidx.compose.foundation.layout.c_2.e(modifier, 10),
                            tint, composer, 3504, 0
                        )
                        composer.end(false)
                    } else {
                        // Opened only when Wi-Fi is not connected; the matching end(false) closes
                        // it after the icon is drawn.
                        composer.startReplaceableGroup(401240619)
                        // Same build-once pattern as the Wi-Fi icon, but stored in LabelKt.icon.
                        var wifiOffIcon = LabelKt.icon
                        if (wifiOffIcon == null) {
                            val builder = ImageVectorBuilder(
                                "Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val fillType = VectorDefaults.fillType
                            val fill = Colors.defaultFill
                            val brush = SizeSpecFixed(fill)
                            val path = PathBuilder(3, false)
                            // Four closed subpaths follow, all in this one PathBuilder and added
                            // together by addPath.
                            path.moveTo(22.99f, 9f)
                            path.curveTo(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f)
                            path.lineToRelative(2.52f, 2.52f)
                            path.curveToRelative(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f)
                            path.lineToRelative(2f, -2f)
                            path.close()
                            path.moveTo(18.99f, 13f)
                            path.curveToRelative(
                                -1.29f,
                                -1.29f, -2.84f, -2.13f, -4.49f, -2.56f
                            )
                            path.lineToRelative(3.53f, 3.53f)
                            path.lineToRelative(0.96f, -0.97f)
                            path.close()
                            path.moveTo(2f, 3.05f)
                            path.lineTo(5.07f, 6.1f)
                            path.curveTo(3.6f, 6.82f, 2.22f, 7.78f, 1f, 9f)
                            path.lineToRelative(1.99f, 2f)
                            path.curveToRelative(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f)
                            path.lineToRelative(2.24f, 2.24f)
                            path.curveTo(7.81f, 10.89f, 6.27f, 11.73f, 5f, 13f)
                            path.verticalLineToRelative(0.01f)
                            path.lineTo(6.99f, 15f)
                            path.curveToRelative(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f)
                            path.lineTo(18.98f, 20f)
                            path.lineToRelative(1.27f, -1.26f)
                            path.lineTo(3.29f, 1.79f)
                            path.lineTo(2f, 3.05f)
                            path.close()
                            path.moveTo(9f, 17f)
                            path.lineToRelative(3f, 3f)
                            path.lineToRelative(3f, -3f)
                            path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6f, 0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, brush)
                            wifiOffIcon = builder.build()
                            LabelKt.icon = wifiOffIcon
                        }
                        val tint = Colors.disconnectedTint
                        IconKt.icon(
                            wifiOffIcon, "Localized description",
                            androidx.compose.foundation.layout.c_2.e(modifier, 10),
                            tint, composer, 3504, 0
                        )
                        composer.end(false)
                    }
                    // When Bluetooth is connected, only an icon is shown. When it is not, a
                    // clickable connect button takes its place.
                    if (screenModel.bluetoothConnected.getValue() as Boolean) {
                        // Opened only when Bluetooth is connected, and closed after the icon is
                        // drawn.
                        composer.startReplaceableGroup(401447265)
                        // Built once and kept in BluetoothIconCache.icon. Later passes skip the
                        // path building.
                        var bluetoothIcon = BluetoothIconCache.icon
                        if (bluetoothIcon == null) {
                            val builder = ImageVectorBuilder(
                                "Filled.BluetoothConnected", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96
                            )
                            val fillType = VectorDefaults.fillType
                            val fill = Colors.defaultFill
                            val brush = SizeSpecFixed(fill)
                            val path = PathBuilder(3, false)
                            // Five closed subpaths follow, one per moveTo, all added together as
                            // one path.
                            path.moveTo(7f, 12f)
                            path.lineToRelative(-2f, -2f)
                            path.lineToRelative(-2f, 2f)
                            path.lineToRelative(2f, 2f)
                            path.lineToRelative(2f, -2f)
                            path.close()
                            path.moveTo(17.71f, 7.71f)
                            path.lineTo(12f, 2f)
                            path.horizontalLineToRelative(-1f)
                            path.verticalLineToRelative(7.59f)
                            path.lineTo(6.41f, 5f)
                            path.lineTo(5f, 6.41f)
                            path.lineTo(10.59f, 12f)
                            path.lineTo(5f, 17.59f)
                            path.lineTo(6.41f, 19f)
                            path.lineTo(11f, 14.41f)
                            path.lineTo(11f, 22f)
                            path.horizontalLineToRelative(1f)
                            path.lineToRelative(5.71f, -5.71f)
                            path.lineToRelative(-4.3f, -4.29f)
                            path.lineToRelative(4.3f, -4.29f)
                            path.close()
                            path.moveTo(13f, 5.83f)
                            path.lineToRelative(1.88f, 1.88f)
                            path.lineTo(13f, 9.59f)
                            path.lineTo(13f, 5.83f)
                            path.close()
                            path.moveTo(14.88f, 16.29f)
                            path.lineTo(13f, 18.17f)
                            path.verticalLineToRelative(-3.76f)
                            path.lineToRelative(1.88f, 1.88f)
                            path.close()
                            path.moveTo(19f, 10f)
                            path.lineToRelative(-2f, 2f)
                            path.lineToRelative(2f, 2f)
                            path.lineToRelative(2f, -2f)
                            path.lineToRelative(-2f, -2f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, brush)
                            bluetoothIcon = builder.build()
                            BluetoothIconCache.icon = bluetoothIcon
                        }
                        val tint = Colors.connectedTint
                        IconKt.icon(
                            bluetoothIcon, "BluetoothConnected",
                            androidx.compose.foundation.layout.c_2.e(modifier, 10),
                            tint, composer, 3504, 0
                        )
                        composer.end(false)
                    } else {
                        // Two groups open here: the outer one for the disconnected side and an
                        // inner one around remembering the connect action; the inner one closes
                        // before iconButton and the outer one after it.
                        composer.startReplaceableGroup(401619315)
                        composer.startReplaceableGroup(1398429843)
                        val modelChanged = composer.changed(screenModel)
                        var remembered = composer.rememberedValue()
                        // As with the update button, the connect action is rebuilt when
                        // screenModel changes.
                        if (modelChanged || remembered === empty) {
                            remembered = DutyStatusLambda(screenModel, 5)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.end(false)
                        IconButtons.iconButton(
                            onClick, null, false, null, null, StatusBarContent.connectIcon,
                            composer, 196608, 30
                        )
                        composer.end(false)
                    }
                }
                // Both the skipping path and the full path end here and return Unit.
                Unit
            }

            // Measures the child with the incoming constraints unchanged and lays out at the
            // child's own size. The captured source is only passed on to the placement step.
            7 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure((p3 as ConstraintsValue).value)
                val width = placeable.width
                val height = placeable.height
                val source = captured as PlacementSource
                // The layout takes the child's own size, so any size the constraints allow passes
                // through unchanged; for example, a child measured at 80 by 40 gives an 80 by 40
                // layout.
                scope.layout(
                    width, height,
                    noAlignmentLines,
                    TaggedLambda(placeable, 13, source)
                )
            }

            // Applies a modifier to the node being composed and records the composite key hash on
            // it.
            8 -> {
                // p1 supplies the composer that writes to the node, while p2 is the composing one
                // whose key hash and materialization are used.
                val updater = (p1 as ComposerHolder).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The hash comes from the composing composer, not from the updater, so the value
                // stored on the node matches where it is being composed.
                val keyHash = composer.compoundKeyHash
                // The captured modifier is materialized against the current composer before it is
                // set on the node.
                val materialized = ComposedModifiers.materialize(
                    composer,
                    captured as Modifier
                )
                updater.startReplaceableGroup(509942095)
                // The modifier setter runs on every call; only the key-hash write below is
                // conditional.
                ComposerKt.applySetter(updater, materialized, NodeSetters.SET_MODIFIER)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only when the node is new or the stored value differs,
                // so unchanged nodes are not updated again.
                if (updater.inserting || updater.rememberedValue() != keyHash) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash)
                }
                // Closes the group started on the updater, so the updater's groups also stay
                // balanced.
                updater.end(false)
                Unit
            }

            else -> {
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Types 0, 4 and 5 also land here, so their callers must pass a Modifier, a
                // Composer and a Number, with a NodeState captured.
                composer.startReplaceableGroup(-1415685722)
                composer.startReplaceableGroup(1157296644)
                // captured must be a NodeState; it is both the remember key and the argument of a
                // new DisposableLambda.
                val state = captured as NodeState
                val stateChanged = composer.changed(state)
                var remembered = composer.rememberedValue()
                // A new element is made when the captured node state changes. Otherwise the
                // remembered one is returned.
                if (stateChanged || remembered === empty) {
                    remembered = DisposableLambda(state)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                // The slot is written here only with a DisposableLambda, so the cast holds; the
                // element is returned after both groups have closed.
                val element = remembered as DisposableLambda
                composer.end(false)
                element
            }
        }
    }
}
