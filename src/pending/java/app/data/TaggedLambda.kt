/*
 * Runs one of many small operations chosen by tag, reading its inputs by casting the two captured
 * values and the call argument. The branches fall into groups: removing posted callbacks, filling
 * builders and parsing URLs, and resolving Java and Kotlin class members and nullability
 * qualifiers. Others place or draw layout items, pick animation specs, drive scrolling, and
 * register listeners or children. Branches that register something return a DisposeHandle carrying
 * the same pair and a distinct code, so disposing that handle reverses the registration. The class
 * keeps no state of its own; every change lands on the captured objects or the argument.
 */
package app.data

import android.content.Context
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import anim.AnimationEntry
import anim.AnimationState
import anim.Converters
import anim.DeferredAnimation
import anim.FiniteSpec
import anim.Section
import anim.Segment
import anim.Specs
import anim.TransitionAnimation
import anim.TransitionModel
import anim.ValueConverter
import annotations.AnnotationModel
import annotations.TargetKind
import binary.BinaryClass
import boxes.TaggedBox
import builtins.BuiltInNames
import builtins.KnownNames
import client.RequestData
import collectionutils.CollectionUtils2
import collectionutils.ListUtils
import com.peldano.shared.data.db.model.DbLangVar
import com.peldano.shared.data.db.model.DbNotification
import components.ResolveComponents
import composables.ComposableFunction
import descriptors.EnumEntryFactory
import descriptors.PropertyModel
import descriptorutil.Descriptors
import dispatch.ItemOptions
import app.dispatch5.LambdaDispatcher
import dispatchers.LooperDispatcher
import app.result2.Notification
import app.result2.NotificationKind
import app.result2.SuccessResult
import drawhelpers.DrawHelpers
import drawing.DrawScopeModel
import effects.DisposeHandle
import effects.InteractionScope
import errors.InvalidValueException
import filekinds.ClassFileKind
import finders.ClassFinderExtensions
import geometry.PackedSize
import headerkinds.HeaderKind
import app.cognito.serialization.AppUtils
import helpers.BinaryClassReader
import helpers.MiscUtils
import helpers.RealmLists
import hosts.IpAddressParser
import insets.InsetsUsage
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.v_2
import javaclasses.ClassRefs
import javaclasses.JavaFieldModel
import javaclasses.LoadedJavaClass
import javascope.ClassRequest
import javascope.FoundResult
import javascope.JavaMemberScope
import javascope.JavaPackageScope
import javascope.LazyAnnotation
import javascope.LazyJavaClass
import javascope.NotFoundResult
import javascope.ScopeLambda
import javascope.SkippedResult
import kotlin.jvm.internal.Lambda
import layout.PlaceScope
import layout.PlacedItem
import listeners.OptionsListener
import lookup.LookupResult
import app.data.convert.EldMapper
import naming.ClassRef
import naming.Identifier
import nodes.GraphicsNode
import nodes.LayerNode
import nodes.PaintBrush
import nodes.ShapeOutline
import nullability.NullabilityEnhancer
import nullability.QualifierTable
import nullability.TypeHolder
import nullability.TypeQualifiers
import pairs.NamedProperty
import parsing.FailureInfo
import platform.ComposeWrapper
import platform.ConfigurationCallbacks
import platform.ContentLambda
import platform.UiDispatcher
import platform.ViewOwners
import policy.WritePolicy
import qualifiers.AnnotationValues
import qualifiers.QualifierPosition
import realmdb.DbSession
import realmdb.LiveRealmHandle
import realmdb.WriteTransaction
import records.HosEventRecord
import reflectannotations.ReflectAnnotation
import resolve.ResolverContext
import scrolling.DragInteraction
import scrolling.ScrollAccumulator
import scrolling.ScrollLogic
import scrolling.ScrollScopeModel
import net.alveto.ConfigSetter
import state.FrameClock
import state.ValueHolder
import storage.RealmWriter
import app.lazy.LazyValue
import storagemgr.LockedStorage
import synthetic.SyntheticGenerator
import text.StringOps
import timing.EpochMillis
import transitions.AnimatedVisibilityState
import transitions.LayerSettings
import transitions.SizeChangeSpec
import transitions.SizeTransformHolder
import types.TypeModel
import units.DpConverter
import urls.ClientConfig
import urls.UrlOptions
import urls.UrlPartParser
import views.InsetsHelpers
import views.ViewHelpers

/**
 * Single function object whose behaviour is picked by tag; first and second are the captured
 * values and p1 is the call argument. Each branch casts them to its own types, so a tag paired
 * with the wrong captures fails with ClassCastException at call time.
 */
@Suppress("ALL")
class TaggedLambda(val first: Any?, val tag: Int, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Lets a String capture pick this overload explicitly; it forwards unchanged to the primary
   * constructor.
   */
  constructor(first: String, tag: Int, second: Any?) : this(first as Any?, tag, second)

  /**
   * Wraps a two-argument callback with tag 16 and the default converter, so each call reports the
   * animation's current value and its velocity as converted by that converter.
   */
  constructor(function: Function2<*, *, *>) : this(function, 16, Converters.defaultConverter)

  /**
   * Returns Unit for side-effect branches and otherwise a value: a list, a descriptor or null,
   * qualifiers, a Boolean, a spec, a pair or a DisposeHandle.
   */
  override fun invoke(p1: Any?): Any? {
    // Tags 0–28 are handled explicitly; any other tag falls through to the insets branch.
    when (tag) {
      // Handler.removeCallbacks drops any pending posts of that runnable from the dispatcher's
      // handler; if none are pending, nothing changes.
      2 -> {
        (first as LooperDispatcher).handler.removeCallbacks(second as Runnable)
        return Unit
      }

      3 -> {
        val builder = p1 as builders.OptionsBuilder
        val options = first as ItemOptions
        // Label and listener overwrite the builder's values, while the option values are merged
        // into the builder's existing ones.
        builder.label = options.label
        builder.values.merge(options.values)
        builder.listener = second as OptionsListener
        return Unit
      }

      4 -> {
        val scheduler = p1 as NativePointer<*>
        // The opened pair carries the realm pointer and whether the realm was newly created. A
        // snapshot is taken before the handle is closed, so the caller gets data that does not
        // depend on the open handle.
        val opened = v_2.h(first as NativePointer<*>, scheduler)
        val realmPointer = opened.name as NativePointer<*>
        val created = opened.value as Boolean
        val session = second as DbSession
        val handle = LiveRealmHandle(session, realmPointer)
        val snapshot = handle.snapshot(session)
        AppUtils.closeRealm(handle)
        // The pair holds the snapshot first, then the created flag read from the opened pair.
        return NamedProperty(snapshot, created)
      }

      5 -> {
        val scope = p1 as PlaceScope
        // Tags 5 and 6 differ only in where the layer block comes from, a LayerNode here and a
        // GraphicsNode in tag 6; both place the item at offset 0, 0.
        val layerBlock = (second as LayerNode).layerBlock
        // Mask 4 leaves the remaining placement argument at its default
        PlaceScope.placeWithLayerDefault(scope, first as PlacedItem, 0, 0, layerBlock, 4)
        return Unit
      }

      6 -> {
        val scope = p1 as PlaceScope
        val layerLambda = (second as GraphicsNode).layerLambda
        PlaceScope.placeWithLayerDefault(scope, first as PlacedItem, 0, 0, layerLambda, 4)
        return Unit
      }

      7 -> {
        val accessorName = p1 as Identifier
        val property = first as PropertyModel
        val list: List<*>
        // A property whose own name equals the accessor name resolves to itself alone; otherwise
        // methods of that name come from this scope, followed by those from supertypes.
        if (property.getName() == accessorName) {
          list = MiscUtils.singletonList(property)
        } else {
          val scope = second as JavaMemberScope
          // The scope's own methods come first in the combined list, with supertype methods after
          // them.
          list = ListUtils.plus(
            JavaMemberScope.searchMethods(scope, accessorName),
            JavaMemberScope.searchSupertypeMethods(scope, accessorName)
          )
        }
        return list
      }

      8 -> {
        val name = p1 as Identifier
        val scope = first as JavaMemberScope
        val contains = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
        val context = second as ResolverContext
        val ownerClass = scope.ownerClass
        var result: Any? = null
        // Names are checked in a fixed order: real nested classes, then generated names, then enum
        // entries. A name in more than one set resolves by the first match.
        if (contains) {
          val classFinder = (context.components as ResolveComponents).classFinder
          // The !! throws NullPointerException when the owner class has no class ref.
          val ownerRef = Descriptors.classRefOf(ownerClass)!!
          val nestedRef = ownerRef.nested(name)
          val packageName = nestedRef.packageName()
          // Nested names use '$' in the class loader name, as JVM binary names do. For example
          // package a.b, class Outer.Inner loads as "a.b.Outer$Inner"; in the root package no
          // prefix or dot is added.
          val relativeName = StringOps.replaceChars(nestedRef.relativeName().asText(), '.', '$')
          val className = if (!packageName.isRoot()) packageName.asText() + "." + relativeName else relativeName
          // A class the loader cannot find gives null, which leaves result null rather than
          // failing.
          val loaded = MiscUtils.loadClassOrNull(classFinder.classLoader as ClassLoader, className)
          val javaClass = if (loaded != null) LoadedJavaClass(loaded) else null
          if (javaClass != null) {
            result = LazyJavaClass(context, ownerClass, javaClass, null)
          }
        } else if ((scope.generatedNames.invoke() as Set<*>).contains(name)) {
          // The synthetic generator fills this builder with every class it generates for the name;
          // the resulting count decides the outcome below.
          val builder = MiscUtils.newListBuilder()
          ((context.components as ResolveComponents).syntheticGenerator as SyntheticGenerator)
            .generateNestedClass(context, ownerClass, name, builder)
          val generated = MiscUtils.buildList(builder)
          val size = generated.count()
          // No generated class gives null, and more than one with the same name is an error rather
          // than a silent pick.
          if (size != 0) {
            if (size != 1) {
              throw IllegalStateException("Multiple classes with same name are generated: $generated")
            }
            // The single generated entry is cast to ClassModel, so an entry of another type throws
            // ClassCastException.
            result = ListUtils.single(generated) as model.ClassModel
          }
        } else {
          // A name missing from the enum entry index leaves result null, just as a name found in
          // none of the three sets does.
          val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as JavaFieldModel?
          if (field != null) {
            val storage = (context.components as ResolveComponents).storage
            val computation = ScopeLambda(scope, 2)
            val lockedStorage = storage as LockedStorage
            // The enum entry's value is computed lazily under the storage lock, so it is not
            // evaluated while the scope is still resolving.
            val lazyValue = LazyValue(lockedStorage, computation)
            val components = context.components as ResolveComponents
            val entryStorage = components.storage
            val annotations = DpConverter.resolveAnnotations(context, field)
            val source = components.sourceFactory.sourceFor(field)
            result = EnumEntryFactory.create(entryStorage, scope.ownerClass, name, lazyValue, annotations, source)
          }
        }
        return result
      }

      9 -> {
        val request = p1 as ClassRequest
        val packageScope = first as JavaPackageScope
        val packageName = packageScope.packageModel.qualifiedName
        val requestedName = request.name
        val classRef = ClassRef(packageName, requestedName)
        val context = second as ResolverContext
        // When the request already carries a Java class, the binary class is read from the class
        // loaded by its qualified name. Otherwise the Kotlin class finder looks up the ClassRef
        // built from this package and the requested name.
        var javaClass = request.javaClass
        val box: TaggedBox?
        if (javaClass != null) {
          val classFinder = (context.components as ResolveComponents).kotlinClassFinder
          val metadataVersion = JavaPackageScope.metadataVersion(packageScope)
          val qualifiedName = javaClass.qualifiedName().asText()
          val loaded = MiscUtils.loadClassOrNull(classFinder.classLoader as ClassLoader, qualifiedName)
          if (loaded != null) {
            val binary = BinaryClassReader.read(loaded)
            box = if (binary != null) TaggedBox(18, binary) else null
          } else {
            box = null
          }
        } else {
          box = (context.components as ResolveComponents).kotlinClassFinder
            .findByClassRef(classRef, JavaPackageScope.metadataVersion(packageScope))
        }
        // A missing box or value makes binaryClass null, which still passes the check below
        // because binaryRef is then null too.
        val binaryClass = if (box != null) box.value as BinaryClass? else null
        val binaryRef = if (binaryClass != null) ClassRefs.classRefOf(binaryClass.klass) else null
        var result: Any? = null
        // Only top-level, non-local binary classes are resolved here
        if (binaryRef == null || binaryRef.relativeClassName.parent().isRoot() && !binaryRef.isLocal) {
          var lookup: LookupResult = NotFoundResult.instance
          if (binaryClass != null) {
            if (binaryClass.header.kind as HeaderKind == HeaderKind.CLASS) {
              // The resolver comes from the package scope's own context, not from the captured
              // context.
              val resolver = (packageScope.context.components as ResolveComponents).descriptorResolver
              val classData = resolver.readClassData(binaryClass)
              // When no class data is read, lookup stays NotFound, so a CLASS-header binary
              // without data still reaches the Java class fallback.
              val classModel = if (classData == null) {
                null
              } else {
                val parts = resolver.parts()
                val ref = ClassRefs.classRefOf(binaryClass.klass)
                parts.classDeserializer.deserialize(ref, classData)
              }
              if (classModel != null) {
                lookup = FoundResult(classModel)
              }
            } else {
              lookup = SkippedResult.instance
            }
          }
          // Found returns the deserialized descriptor and Skipped (a non-CLASS header) returns
          // null. Only NotFound goes on to the Java class fallback; any other result type is
          // rejected.
          if (lookup is FoundResult) {
            result = lookup.descriptor
          } else if (lookup !is SkippedResult) {
            if (lookup !is NotFoundResult) {
              throw InvalidValueException(0)
            }
            // Without a Java class from the request, one is loaded by name, using '$' for nesting
            // as in tag 8; it may still be null.
            if (javaClass == null) {
              val classFinder = (context.components as ResolveComponents).classFinder
              val refPackage = classRef.packageName()
              val relativeName = StringOps.replaceChars(classRef.relativeName().asText(), '.', '$')
              val className = if (!refPackage.isRoot()) refPackage.asText() + "." + relativeName else relativeName
              val loaded = MiscUtils.loadClassOrNull(classFinder.classLoader as ClassLoader, className)
              javaClass = if (loaded != null) LoadedJavaClass(loaded) else null
            }
            if (ClassFileKind.BINARY == null) {
              val message = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                .append(javaClass).append("\nClassId: ").append(classRef)
                .append("\nfindKotlinClass(JavaClass) = ")
              val classFinder = (context.components as ResolveComponents).kotlinClassFinder
              val metadataVersion = JavaPackageScope.metadataVersion(packageScope)
              val qualifiedName = javaClass!!.qualifiedName().asText()
              val loaded = MiscUtils.loadClassOrNull(classFinder.classLoader as ClassLoader, qualifiedName)
              var binaryBox: TaggedBox? = null
              if (loaded != null) {
                val binary = BinaryClassReader.read(loaded)
                if (binary != null) {
                  binaryBox = TaggedBox(18, binary)
                }
              }
              val errorText = message.append(if (binaryBox != null) binaryBox.value as BinaryClass? else result)
                .append("\nfindKotlinClass(ClassId) = ")
                .append(
                  ClassFinderExtensions.findByClassRef(
                    (context.components as ResolveComponents).kotlinClassFinder,
                    classRef,
                    JavaPackageScope.metadataVersion(packageScope)
                  )
                ).append('\n').toString()
              throw IllegalStateException(errorText)
            }
            val qualifiedName = javaClass?.qualifiedName()
            // The Java class is only wrapped when its direct parent name equals this package.
            // Classes from a subpackage or nested classes give null.
            if (qualifiedName != null && !qualifiedName.isRoot()) {
              val parent = qualifiedName.parent()
              val packageModel = packageScope.packageModel
              if (parent == packageModel.qualifiedName) {
                result = LazyJavaClass(context, packageModel, javaClass, null)
              }
            }
          }
        }
        // Null when the binary ref is nested or local, when the header kind is not CLASS, or when
        // the fallback finds no Java class directly in this package.
        return result
      }

      10 -> {
        // Lookup order is the table's per-index map, then the defaults array, then NONE. For
        // example, with no map entry, index 2 and a defaults array of length 2 (last index 1) give
        // NONE.
        val index = (p1 as Number).toInt()
        val table = first as QualifierTable?
        if (table != null) {
          val byIndex = table.byIndex
          if (byIndex != null) {
            val qualifiers = (byIndex as Map<*, *>)[index] as TypeQualifiers?
            if (qualifiers != null) return qualifiers
          }
        }
        // A negative index never reads the defaults array, so without a map entry it always gives
        // NONE.
        if (index >= 0) {
          val defaults = second as Array<TypeQualifiers>
          if (index <= CollectionUtils2.lastIndex(defaults)) return defaults[index]
        }
        return TypeQualifiers.NONE
      }

      11 -> {
        // type may be null; then only the lazy-annotation rules below can return true.
        val type = (second as TypeHolder).type
        val enhancer = first as NullabilityEnhancer
        val annotation = p1 as AnnotationModel
        if (annotation is ReflectAnnotation) {
          val reflectAnnotation: ReflectAnnotation = annotation
        }
        val isLazy = annotation is LazyAnnotation
        val context = enhancer.context
        // A type-use annotation, or any lazy annotation in type-parameter-bound position, always
        // applies to the type.
        if (isLazy) {
          if ((annotation as LazyAnnotation).isTypeUse) return true
          val boundsPosition = QualifierPosition.TYPE_PARAMETER_BOUNDS
          if (enhancer.position == boundsPosition) return true
        }
        if (type != null) {
          val typeModel = type as TypeModel
          val baseName = BuiltInNames.baseName
          // A null classifier or a non-primitive one skips the target check and ends in false.
          val classifier = typeModel.typeConstructor().declaration()
          // Otherwise the annotation only applies when the type is primitive and its @Target lists
          // TYPE; a missing or empty target list gives false.
          if (classifier != null && BuiltInNames.primitiveTypeOf(classifier) != null) {
            val targetValue = AnnotationValues.find(annotation, KnownNames.target)
            if (targetValue != null) {
              val targets = AnnotationValues.enumNames(targetValue, false)
              if (!targets.isEmpty()) {
                val iterator = targets.iterator()
                while (iterator.hasNext()) {
                  // Returns at the first target whose name equals TYPE; the remaining entries are
                  // not read.
                  if (iterator.next() as String == TargetKind.TYPE.name) return true
                }
              }
            }
          }
        }
        return false
      }

      12 -> {
        val builder = p1 as ClientConfig
        val request = second as RequestData
        val scheme = request.url.protocol
        builder.protocol = scheme
        val url = request.url
        val authority = url.authority
        val targetAuthority = builder.authority
        // User and password are written into the builder's existing authority object rather than
        // replacing it.
        targetAuthority.user = authority.user
        targetAuthority.password = authority.password
        // The host comes from the captured string rather than the request URL; scheme,
        // credentials, port, path, parameters and header are copied from the request.
        builder.host = IpAddressParser.parse(first as String)
        builder.port = url.port
        // Path segments are filled before parameters are appended, so the builder ends up with the
        // request's path.
        LambdaDispatcher(24, request).invoke(builder.pathSegments)
        builder.parameters.appendAll(url.parameters)
        val header = url.header
        var headerValue: String? = null
        if (header != null) {
          headerValue = header.value
        }
        // A URL without a header still leads to this call, with null as the value.
        builder.setHeaderValue(headerValue)
        return Unit
      }

      13 -> {
        val scope = p1 as PlaceScope
        // The z-index is read on every call, so each placement uses the current LayerSettings
        // value; the item goes at offset 0, 0.
        val zIndex = (second as LayerSettings).zIndex.floatValue()
        PlaceScope.placeAt(first as PlacedItem, 0, 0, zIndex)
        return Unit
      }

      14 -> {
        val segment = p1 as Segment
        val visibilityState = first as AnimatedVisibilityState
        val initialSize = visibilityState.sizeMap[segment.initialState()] as ValueHolder?
        var targetPacked = 0L
        // A state with no recorded size counts as a packed size of 0 for both ends.
        val initialPacked = if (initialSize != null) (initialSize.getValue() as PackedSize).packedValue else 0L
        val targetSize = visibilityState.sizeMap[segment.targetState()] as ValueHolder?
        if (targetSize != null) {
          targetPacked = (targetSize.getValue() as PackedSize).packedValue
        }
        val transform = (second as SizeTransformHolder).state.getValue() as SizeChangeSpec?
        if (transform != null) {
          // The factory receives both packed sizes, and a missing transform or a null spec falls
          // back to the default spring. For example, a segment whose initial state has no recorded
          // size passes PackedSize(0) as the initial size.
          val spec = transform.specFactory.invoke(PackedSize(initialPacked), PackedSize(targetPacked)) as FiniteSpec?
          if (spec != null) return spec
        }
        return Specs.springDefault(0.0f, null, 7)
      }

      15 -> {
        val section = first as Section
        val entries = section.entries
        val entry = second as AnimationEntry
        entries.add(entry)
        // The section is flagged running as soon as any entry is added. The returned handle undoes
        // the add when disposed.
        section.isRunning.setValue(true)
        return DisposeHandle(section, 5, entry)
      }

      16 -> {
        val state = p1 as AnimationState
        // Value and velocity are read at call time; the callback's return value is discarded and
        // Unit is returned.
        val value = state.valueState.getValue()
        val velocity = (second as ValueConverter).fromVector.invoke(state.velocityVector)
        (first as (Any?, Any?) -> Any?).invoke(value, velocity)
        return Unit
      }

      17 -> {
        val owner = first as TransitionModel
        val children = owner.children
        val child = second as TransitionModel
        children.add(child)
        // Tags 15, 17, 18, 19 and 24 all return a DisposeHandle tied to the same pair, so cleanup
        // mirrors the registration done here.
        return DisposeHandle(owner, 6, child)
      }

      18 -> {
        // Unlike tags 17 and 19, nothing is added to the owner here; only the handle is made.
        return DisposeHandle(first as TransitionModel, 7, second as DeferredAnimation)
      }

      19 -> {
        val owner = first as TransitionModel
        val animations = owner.animations
        val animation = second as TransitionAnimation
        animations.add(animation)
        return DisposeHandle(owner, 8, animation)
      }

      20 -> {
        val drawScope = p1 as DrawScopeModel
        // Content is drawn first, so the outline is painted over it.
        drawScope.drawContent()
        DrawHelpers.drawOutlineDefault(drawScope, first as ShapeOutline, second as PaintBrush, 0.0f, null, 60)
        return Unit
      }

      21 -> {
        (first as InteractionScope).interactions.release(second as DragInteraction)
        return Unit
      }

      22 -> {
        val offset = (p1 as EpochMillis).value
        val scrollLogic = first as ScrollLogic
        // In reverse direction the offset is negated before dispatch and the consumed amount is
        // negated back. This keeps the caller's sign, e.g. offset 10 dispatches as -10 and
        // consumed -4 is reported as 4.
        val adjusted = if (scrollLogic.reverseDirection) EpochMillis.times(offset, -1.0f) else offset
        val consumed = scrollLogic.dispatchScroll(second as ScrollScopeModel, adjusted, 2)
        val consumedAdjusted = if (scrollLogic.reverseDirection) EpochMillis.times(consumed, -1.0f) else consumed
        // The result is wrapped back into EpochMillis, so the caller gets the same type it passed
        // in.
        return EpochMillis(consumedAdjusted)
      }

      23 -> {
        (p1 as Number).toLong()
        val accumulator = first as ScrollAccumulator
        // The pending delta is read and reset before the callback runs, so a delta is delivered
        // once, and scroll added during the callback is kept for the next frame.
        val delta = accumulator.pendingDelta
        accumulator.pendingDelta = 0.0f
        (second as (Float) -> Any?).invoke(delta)
        return Unit
      }

      24 -> {
        val context = first as Context
        val applicationContext = context.applicationContext
        val callbacks = second as ConfigurationCallbacks
        // Callbacks go on the application context so they live independently of the given context.
        // The handle keeps the original context so it can be unregistered later.
        applicationContext.registerComponentCallbacks(callbacks)
        return DisposeHandle(context, 9, callbacks)
      }

      25 -> {
        val dispatcher = first as UiDispatcher
        val frameCallback = second as Choreographer.FrameCallback
        // The callback list is shared across threads, so removal holds the dispatcher's lock.
        synchronized(dispatcher.lock) {
          dispatcher.frameCallbacks.remove(frameCallback)
        }
        return Unit
      }

      26 -> {
        ((first as FrameClock).choreographer as Choreographer)
          .removeFrameCallback(second as Choreographer.FrameCallback)
        return Unit
      }

      27 -> {
        val owners = p1 as ViewOwners
        val wrapper = first as ComposeWrapper
        // A disposed wrapper ignores new content.
        if (!wrapper.disposed) {
          val lifecycle = owners.lifecycleOwner.lifecycle
          // Content is stored on every call to a live wrapper, including the first, so the latest
          // content is held even when it is not set yet.
          wrapper.lastContent = second as Function2<*, *, *>
          val content = wrapper.lastContent
          // The first call only stores the lifecycle and observes it; content is set later through
          // the observer. Later calls set content directly once the lifecycle is at least CREATED.
          if (wrapper.addedLifecycle == null) {
            wrapper.addedLifecycle = lifecycle
            lifecycle.addObserver(wrapper)
          } else if ((lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val contentLambda = ContentLambda(wrapper, content, 1)
            val composable = ComposableFunction(-2000640158, true, contentLambda)
            wrapper.original.setContent(composable)
          }
        }
        return Unit
      }

      28 -> {
        val builder = p1 as ClientConfig
        val urlText = first as String

        val cursor = FailureInfo(urlText)
        val schemeSeparators = arrayOf("://")
        val schemeSetter = ConfigSetter(builder, 1)
        val schemeMatch = cursor.findAny(schemeSeparators)
        // The scheme separator is required, so a string without "://" throws
        // IllegalArgumentException; the user info below is optional.
        if (schemeMatch == null) {
          throw IllegalArgumentException("Cannot find any of " + CollectionUtils2.displayList(schemeSeparators))
        }

        val schemeSeparator = schemeMatch.name as String
        val schemeEnd = (schemeMatch.value as Number).toInt()
        val scheme = urlText.substring(cursor.position, schemeEnd)
        cursor.position = schemeEnd
        schemeSetter.invoke(scheme)
        val schemeStart = cursor.position
        cursor.position = schemeSeparator.length + schemeStart

        // User info is optional; when an "@" is found, the text before it is stored and the cursor
        // moves past it.
        val userSeparators = arrayOf("@")
        val userSetter = ConfigSetter(builder, 2)
        val userMatch = cursor.findAny(userSeparators)
        // Without an "@", the cursor stays just after "://", so the host starts there.
        if (userMatch != null) {
          val userSeparator = userMatch.name as String
          val userEnd = (userMatch.value as Number).toInt()
          val userInfo = urlText.substring(cursor.position, userEnd)
          cursor.position = userEnd
          userSetter.invoke(userInfo)
          val userStart = cursor.position
          cursor.position = userSeparator.length + userStart
        }
        // The host part runs until the first "/", "?" or "#".
        cursor.consumeUntil(arrayOf("/", "?", "#"), ConfigSetter(builder, 3))

        val options = second as UrlOptions
        // The path, query and fragment parsers share one cursor, so each check and parse starts
        // where the previous one stopped.
        val pathParser = UrlPartParser(cursor, builder, options, 0)
        // Path, query and fragment are parsed in that order, each only when the cursor sits on its
        // leading character.
        if (StringOps.startsWithAt(cursor.position, 0, 1, urlText, "/", false)) {
          pathParser.invoke()
        }

        val queryParser = UrlPartParser(cursor, builder, options, 1)
        if (StringOps.startsWithAt(cursor.position, 0, 1, urlText, "?", false)) {
          queryParser.invoke()
        }

        val fragmentParser = UrlPartParser(cursor, builder, options, 2)
        if (StringOps.startsWithAt(cursor.position, 0, 1, urlText, "#", false)) {
          // The "#" is skipped before parsing so the fragment excludes it; path and query parsers
          // get their leading character.
          cursor.position = 1 + cursor.position
          fragmentParser.invoke()
        }
        return Unit
      }

      else -> {
        val usage = first as InsetsUsage
        val useCount = usage.useCount
        val view = second as View
        // The listener is only attached for the first user
        if (useCount == 0) {
          val cachedField = ViewHelpers.cachedField
          val listener = usage.listener
          InsetsHelpers.setInsetsListener(view, listener)
          // An attached view is asked for insets at once; the same listener is also registered for
          // attach-state changes and as the animation callback.
          if (view.isAttachedToWindow) {
            view.requestApplyInsets()
          }
          view.addOnAttachStateChangeListener(listener)
          ViewHelpers.setAnimationCallback(view, listener)
        }
        // The count rises on every call; the returned handle is what lets a later dispose balance
        // it.
        usage.useCount++
        return DisposeHandle(usage, 10, view)
      }
    }
  }
}
