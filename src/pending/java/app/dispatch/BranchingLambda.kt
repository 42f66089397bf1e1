/*
 * Packs many unrelated zero-argument bodies into one Function0 class: kind picks the body, and
 * first, second and third hold the values that body casts and reads. The bodies build a lazy item
 * provider, copy or clean certificate lists, shift a local rect for bring-into-view, parse a
 * message with an extension registry, write two states, look up a Java supertype by reflection,
 * swap composer state around a block, build a conflict message, run a lookahead child placement
 * pass, detach view listeners and report a duplicate schema field. Nothing is kept between calls;
 * each invoke reads the captured fields again, so side effects land only on the objects those
 * fields point to.
 */
package app.dispatch

import android.view.View
import androidx.compose.ui.node.LayoutNode
import app.attach.AttachListener
import app.changes.ChangeList
import app.collections.ArrayUtils
import app.collections.CollectionUtils
import coroutines.CoroutineLauncher
import app.descriptors.ClassModel
import app.deserialization.DeserializationScope
import app.dispatch2.SaveableStateHolderImpl
import app.dispatch3.Composer
import app.dispatch3.MutableState
import app.dispatch3.SlotReader
import app.dispatch3.State
import app.dispatch3.StateHolder
import app.errors.ReflectionError
import app.fields.MappedField
import app.foundation.NearestRangeState
import app.geometry.OffsetKt
import app.inspection.InspectionType
import app.layout.Modifier
import app.logging2.AppLog
import app.model.Property
import app.node.CoordinatorNode
import app.node.MeasurePassDelegate
import app.node.NodeCoordinator
import app.node.ParentUsage
import app.node.PlacementHost
import app.pooling.ContainerListener
import app.protobuf.BaseMessageParser
import app.ranges.IndexRange
import app.reflect.ReflectedClass
import app.reflect.ReflectedOwner
import app.reflect.ReflectionUtils
import layouts.Renderer
import app.reporting.ErrorReporter
import app.result2.CertDay
import app.rules.DutyInterval
import app.rules.RulesData
import app.model.SettingItem
import app.schema.SchemaField
import app.schema.SchemaSource
import app.schema.SchemaType
import app.scrolling.BringIntoViewRequester
import app.serialization.SerializerProtocol
import app.shapes.EpochMillis
import app.shapes.Rect
import app.unit.Direction
import app.unit.SizeUtils
import app.view.HostView
import app.viewtags.ViewTags
import java.io.ByteArrayInputStream
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * One zero-argument function object that runs one of several unrelated bodies, picked by kind;
 * first, second and third are cast inside each branch, so each kind expects fixed argument types
 * and a mismatch fails with ClassCastException at invoke time, not at construction.
 */
class BranchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The holder argument is not stored; this always builds kind 12 with composer, change list and
     * reader as first, second and third.
     */
    constructor(composer: Composer, changeList: ChangeList, reader: SlotReader, holder: StateHolder) :
        this(composer, changeList, reader, 12)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch either returns or throws. Kinds with no branch of their own, such as 3, 5,
        // 7, 8, negative values or values above 15, all run the schema body in else.
        when (kind) {
            0 -> {
                // The state's value is read once per invoke, so a later change to the state is
                // seen only by the next invoke.
                val key = (first as State<*>).value as IntervalList
                val host = second as ContentHost
                // The holder is built from the current nearest range and the same interval list,
                // and it becomes the provider's fourth argument.
                val mutableVectorWithMutationTracking =
                    SaveableStateHolderImpl((host.scrollPosition.nearestRangeState as NearestRangeState).value as IndexRange, key)
                val factory = third as ItemContentFactory
                // The provider receives the host, the interval list, the item content factory and
                // the holder built above, in that order.
                return LazyItemProvider(host, key, factory, mutableVectorWithMutationTracking)
            }
            1 -> {
                val rulesData = first as RulesData
                val d0 = rulesData.chainCleaner
                // The list is typed only as List<*>, so element types are checked later, one at a
                // time, in the copy loop.
                var result = second as List<*>
                // Without a chain cleaner the given list is converted as is; otherwise the cleaned
                // list for the host in third replaces it.
                if (d0 != null) {
                    result = d0.clean(third as String, result)
                }
                // Sizes the copy from the list, falling back to 10; every element must be an
                // X509Certificate or the cast throws.
                val destination = ArrayList<X509Certificate>(CollectionUtils.collectionSizeOrDefault(result, 10))
                for (item in result) {
                    destination.add(item as X509Certificate)
                }
                return destination
            }
            // This kind returns the rect to bring into view, or null when there is none to
            // compute.
            2 -> {
                val content = second as Modifier
                val boundsProvider = third as Function0<Rect?>
                val requester = first as BringIntoViewRequester
                // computeLocalRect uses both the modifier content and the bounds provider; a null
                // result sends this branch straight to the null return.
                val localRect = BringIntoViewRequester.computeLocalRect(requester, content, boundsProvider)
                if (localRect != null) {
                    val bringIntoView = requester.node
                    val rect = localRect
                    // A zero placed size means the node has not been placed yet, so any offset
                    // computed from it would be meaningless.
                    if (SizeUtils.isEqual(bringIntoView.placedSize, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // relativeOffset yields one value, and EpochMillis reads its x and y parts
                    // back out below. For example, an offset of (10, 4) moves a rect at left 15,
                    // top 20 to left 5, top 16.
                    val d0 = bringIntoView.relativeOffset(rect, bringIntoView.placedSize)
                    // Shifts the rect back by the node's relative offset, turning a rect in local
                    // coordinates into one relative to the requester node.
                    val rect3: Rect? = rect.translate(
                        OffsetKt.offset(
                            -EpochMillis.getX(d0),
                            -EpochMillis.getY(d0),
                        ),
                    )
                    return rect3
                }
                return null
            }
            4 -> {
                val data = first as RulesData
                // This kind assumes a chain cleaner is present; a null one throws
                // NullPointerException.
                val cleaner = data.chainCleaner!!
                // certificates() supplies the interval's list, which the cleaner gets together
                // with the host part of the setting's URL.
                val typedList = (second as DutyInterval).certificates()
                val utValue = third as SettingItem
                return cleaner.clean(utValue.url.host, typedList)
            }
            6 -> {
                // The extension registry comes from the protocol held by the scope's components,
                // and the cast throws if that protocol is not a SerializerProtocol.
                val registry = ((third as DeserializationScope).components.protocol as SerializerProtocol).extensionRegistry
                // The parser reads from the given stream with the registry, and whatever it
                // returns becomes the result.
                return (first as BaseMessageParser).parseFrom(second as ByteArrayInputStream, registry)
            }
            9 -> {
                (first as MutableState<Property?>).value = second as Property?
                (third as MutableState<Boolean?>).value = true
                return Unit
            }
            10 -> {
                val direction = third as Direction
                (first as Renderer).update(second as Function0<Unit?>, direction)
                return Unit
            }
            11 -> {
                val supertypeJava: java.lang.reflect.Type
                // The supertype's constructor descriptor must be a ClassModel, and any other
                // descriptor stops here with a ReflectionError that names it.
                val st = (first as TypeModel).typeConstructor().descriptor()
                if (st !is ClassModel) {
                    throw ReflectionError("Supertype not a class: $st")
                }
                // toJavaClass may return null, and that case is rejected below with the owner
                // named in the message.
                val clazz = ReflectionUtils.toJavaClass(st)
                val owner = second as ReflectedOwner
                if (clazz == null) {
                    throw ReflectionError("Unsupported superclass of $owner: $st")
                }
                // jClass is the Java class whose direct supertypes are searched for clazz.
                val jClass = (third as ReflectedClass).jClass
                // A direct superclass match uses the generic superclass; otherwise the class must
                // be among the interfaces, and the generic interface at the same index is used,
                // which relies on both arrays sharing order.
                if (jClass.superclass == clazz) {
                    // genericSuperclass keeps the type arguments. superclass is used only for the
                    // comparison above.
                    supertypeJava = jClass.genericSuperclass
                } else {
                    val interfaces = jClass.interfaces
                    // For example, if clazz is the second entry of interfaces, index 1 picks the
                    // second entry of genericInterfaces.
                    val superclassIndex = ArrayUtils.indexOf(clazz, interfaces)
                    if (superclassIndex < 0) {
                        throw ReflectionError("No superclass of $owner in Java reflection for $st")
                    }
                    supertypeJava = jClass.genericInterfaces[superclassIndex]
                }
                return supertypeJava
            }
            12 -> {
                val composer = first as Composer
                val changeListWriter = composer.changeListWriter
                val changeList = second as ChangeList
                val reader = third as SlotReader
                // The change list that was active before the swap is saved first, because the
                // outermost finally puts it back last.
                val savedChangeList = changeListWriter.changeList
                // Nested try/finally blocks restore state in reverse order of setting it, so the
                // composer's change list, reader, node count overrides, provider updates and
                // implicit root flag all go back to their saved values even though the body always
                // throws.
                try {
                    changeListWriter.changeList = changeList
                    val savedReader = composer.reader
                    val savedCountOverrides = composer.nodeCountOverrides
                    val savedProviderUpdates = composer.providerUpdates
                    // Overrides and provider updates are cleared for the duration so the
                    // swapped-in reader is not mixed with state belonging to the outer
                    // composition.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        composer.reader = reader
                        val savedImplicitRootStart = changeListWriter.implicitRootStart
                        try {
                            changeListWriter.implicitRootStart = false
                            // The wrapped block never completes normally.
                            throw NullPointerException()
                        } finally {
                            changeListWriter.implicitRootStart = savedImplicitRootStart
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCountOverrides = savedCountOverrides
                        composer.providerUpdates = savedProviderUpdates
                    }
                } finally {
                    changeListWriter.changeList = savedChangeList
                }
            }
            13 -> {
                // Builds the conflict message only; the caller decides whether to throw it.
                return "Attempting to assign conflicting values '" + this.first + "' and '" + this.second + "' to field '" + (this.third as MappedField).name + "'"
            }
            14 -> {
                val a = first as NodeCoordinator
                val layoutDelegate = a.layoutDelegate
                // nextChildPlaceOrder goes back to 0 for this pass before any child's place order
                // is reset below.
                layoutDelegate.nextChildPlaceOrder = 0
                // Each loop below walks the vector from layoutNode.t() once, index by index, and
                // skips its body when the vector is empty.
                val vectorContent = layoutDelegate.layoutNode.t()
                val count = vectorContent.size
                if (count > 0) {
                    var i = 0
                    val content = vectorContent.content
                    do {
                        val aVar = content[i] as LayoutNode
                        // Every child placed in this pass is expected to have a lookahead
                        // delegate; a child without one throws NullPointerException here.
                        val measurePassDelegate = aVar.P_3.lookaheadPassDelegate!!
                        measurePassDelegate.previousPlaceOrder = measurePassDelegate.placeOrder
                        // MAX_VALUE marks a child as not yet placed; placing it during
                        // placeChildren gives it a real order, and any child still at MAX_VALUE
                        // afterwards is detected below.
                        measurePassDelegate.placeOrder = Integer.MAX_VALUE
                        // A child measured inside the layout block is reset to NotUsed so only a
                        // measure seen in this pass re-marks it.
                        if (measurePassDelegate.measuredByParent == ParentUsage.InLayoutBlock) {
                            measurePassDelegate.measuredByParent = ParentUsage.NotUsed
                        }
                    } while (++i < count)
                }
                val vectorContent2 = layoutDelegate.layoutNode.t()
                val count2 = vectorContent2.size
                if (count2 > 0) {
                    var i = 0
                    val content = vectorContent2.content
                    do {
                        val aVar = content[i] as LayoutNode
                        // Cleared before placing so the flag afterwards shows only alignment-line
                        // reads made during this layout.
                        aVar.P_3.lookaheadPassDelegate!!.alignmentLines.usedDuringParentLayout = false
                    } while (++i < count2)
                }
                // Children's alignment flags are copied only when the inner coordinator has a
                // lookahead delegate; otherwise placeChildren runs without the flags being
                // touched.
                val lookahead = a.innerCoordinator().lookaheadDelegate
                val it = third as MeasurePassDelegate
                if (lookahead != null) {
                    // Children inherit the parent's placing-for-alignment flag only while
                    // placeChildren runs; the loop after it resets them to false.
                    val placing = lookahead.placingForAlignment
                    val children = it.layoutNode.m()
                    val childCount = children.size
                    for (index in 0 until childCount) {
                        // Only children whose coordinator has a lookahead get the flag, and the
                        // others are skipped.
                        val childLookahead = ((children[index] as LayoutNode).O.d as CoordinatorNode).lookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placing
                        }
                    }
                }
                (second as PlacementHost).measureResult().placeChildren()
                // The delegate is read again instead of reusing lookahead, so the reset follows
                // whichever delegate is present after placement.
                if (a.innerCoordinator().lookaheadDelegate != null) {
                    val children = it.layoutNode.m()
                    val childCount = children.size
                    for (index in 0 until childCount) {
                        val childLookahead = ((children[index] as LayoutNode).O.d as CoordinatorNode).lookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val layoutNode = layoutDelegate.layoutNode
                val vectorContent3 = layoutNode.t()
                val count3 = vectorContent3.size
                if (count3 > 0) {
                    var i = 0
                    val content = vectorContent3.content
                    do {
                        val aVar = content[i] as LayoutNode
                        val measurePassDelegate2 = aVar.P_3.lookaheadPassDelegate!!
                        // For example, a previous order of 2 with a current MAX_VALUE marks the
                        // child not placed. Previous and current both MAX_VALUE, or a current
                        // order of 0, leave it alone.
                        val oldIndexBeforeMeasure = measurePassDelegate2.previousPlaceOrder
                        val newIndexAfterMeasure = measurePassDelegate2.placeOrder
                        // A child that had a place order before and is still at MAX_VALUE was
                        // skipped this time, so it is marked not placed; a child unplaced both
                        // times is left as is.
                        if (oldIndexBeforeMeasure != newIndexAfterMeasure && newIndexAfterMeasure == Integer.MAX_VALUE) {
                            measurePassDelegate2.markNotPlaced()
                        }
                    } while (++i < count3)
                }
                val vectorContent4 = layoutNode.t()
                val count4 = vectorContent4.size
                if (count4 > 0) {
                    var i = 0
                    val content = vectorContent4.content
                    do {
                        val aVar = content[i] as LayoutNode
                        val alignmentLines = aVar.P_3.lookaheadPassDelegate!!.alignmentLines
                        // Saves this pass's usage so the next pass can compare against it after
                        // the reset above.
                        alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                    } while (++i < count4)
                }
                return Unit
            }
            15 -> {
                val view: View = first as HostView
                // Two listeners are detached here: the attach listener from the view itself and,
                // on the next lines, the container listener from the listener set held in the
                // view's tags.
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val observer = third as ContainerListener
                ViewTags.listenerHolder(view).listeners.remove(observer)
                return Unit
            }
            else -> {
                // This body builds a duplicate-definition message. For example, a field id in a
                // type named User gives 'id' defined multiple times in, then the text from a_2.h,
                // then 'User'.
                val trimmedStack = (second as SchemaField).name
                val holder = third as kotlin.jvm.internal.v_2
                val classDescription = android.support.v4.media.session.a_2.h(holder.r as SchemaType)
                val message = "'" + trimmedStack + "' defined multiple times in " + classDescription + " '" + (holder.r as SchemaType).name + "'"
                // The message and the schema source's source go to ErrorReporter.error, and its
                // return value becomes this invoke's result.
                return ErrorReporter.error((first as SchemaSource).source, message)
            }
        }
    }
}
