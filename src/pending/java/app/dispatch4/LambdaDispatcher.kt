/*
 * Packs many small deferred computations into one zero-argument function object. The constructor
 * stores two untyped operands and a kind code, and invoke picks a branch by that code, casts the
 * operands to the types that branch expects and computes the result. The branches build resolver
 * descriptors, format log and warning text, build serialization descriptors and JSON name tables,
 * walk, place and draw UI nodes, update accessibility state after scrolling, and open a native
 * database configuration. Some branches return a value; others write through a Ref passed as an
 * operand and return Unit. An operand of the wrong type for the chosen kind fails with
 * ClassCastException.
 */
package app.dispatch4

import android.support.v4.media.session.a_2
import androidx.compose.ui.node.LayoutNode
import app.annotations.Annotations
import app.builtins.BuiltIns
import app.channels.ValueReceiver
import app.context.ResolverContext
import app.credentials.LegacySso
import app.credentials.NamedSource
import app.credentials.ProcessCredentials
import app.credentials.ProfileLink
import app.credentials.SsoSession
import app.credentials.StaticCredentials
import app.credentials.WebIdentityToken
import app.deserialized.DeserializedTypeAlias
import app.descriptorimpl.ConstructorBase
import app.descriptorimpl.DescriptorWithSource
import app.descriptorimpl.FunctionDescriptorBase
import app.descriptorimpl.TypeAliasBase
import app.descriptorimpl.TypeAliasConstructor
import app.descriptors.AnnotatedDeclaration
import app.descriptors.ClassDescriptor
import app.descriptors.Modality
import app.elements.Annotated
import app.enums.EnumDescriptor
import app.enums.EnumSerializer
import app.focus.FocusEventNode
import app.focus.FocusState
import app.focustarget.FocusTargetNode
import app.graphics.DrawCanvas
import app.helpers.buildDescriptor
import app.helpers.reportWarning
import app.http.Url
import app.identity.IdentityProvider
import app.javalazy.JavaPackageFragment
import app.javalazy.JavaPackageScope
import app.javalazy.LazyJavaClass
import app.javamodel.JavaNamedElement
import app.javaqualifiers.TypeQualifiers
import app.javaresolution.JavaPackageResolver
import app.javaresolution.JavaResolverComponents
import app.javaresolution.TypeParameterResolver
import app.javastructure.JavaPackage
import app.json.JsonFormat
import app.json.JsonNameAliases
import app.json.NamingStrategy
import app.jsonnames.namingStrategy
import app.jsonnames.putName
import app.lambdas.SettingsLambda
import app.layout.LayoutLocals
import app.locals.ValueConsumerNode
import app.lookup.MissingClasses
import app.modifier.ModifierNode
import app.node.ChainHeadNode
import app.node.DelegateHostNode
import app.node.NodeCoordinator
import app.node.PlacementDelegate
import app.node.PlacementResult
import app.node.SemanticsProviderNode
import app.node.currentValueOf
import app.node.popNode
import app.node.requireOwner
import app.parsing.DigitRun
import app.platformui.AccessibilityBridge
import app.platformui.AndroidOwnerView
import app.platformui.NodeWithBounds
import app.platformui.ScrollObservation
import app.profile.ConfigSection
import app.profile.ProfileParseContext
import app.realm.ConfigurationImpl
import app.realm.OpenedRealm
import app.realm.RealmHandle
import app.resolve.findClassAcrossDependencies
import app.runtime.NodeVector
import app.semantics.SemanticsConfig
import app.semantics.appendAndBuild
import app.serial.DescriptorLambda
import app.serial.ElementDescriptor
import app.serial.PolymorphicKinds
import app.serial.SerialKinds
import app.serial.StructureKinds
import app.serializers.PolySerializer
import app.serializers.SerializerLambda
import app.storage.StorageManager
import app.types.TypeSubstitutor
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.v_2
import java.net.InetSocketAddress
import java.net.Proxy
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The operands are fixed at construction, so each instance always runs the same branch. What first
 * and second must be depends entirely on kind, and any kind outside 0 to 28 falls to the warning
 * branch at the end.
 */
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached between calls, so each call computes again and any side effect in the
     * chosen branch happens again.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The customizer gets the module read from first, the storage manager from second and
            // a settings computation built over the same builtIns.
            val builtIns: BuiltIns = first as PlatformBuiltIns
            val builtInsModule = builtIns.builtInsModule
            val settingsComputation = SettingsLambda(19, builtIns)
            BuiltInsCustomizer(builtInsModule, second as StorageManager, settingsComputation)
        }

        1 -> {
            val customizer = first as BuiltInsCustomizer
            // The lookup searches from the owner module for the fixed built-in class id, passing a
            // MissingClasses built from the storage manager in second, and returns the found
            // class's default type.
            val ownerModule = customizer.settings().ownerModule
            val classId = BuiltInClassIds.classId
            val module = customizer.settings().ownerModule
            findClassAcrossDependencies(ownerModule, classId, MissingClasses(second as StorageManager, module)).defaultType
        }

        2 -> {
            val classDescriptor = first as LazyJavaClass
            val context = classDescriptor.context
            val components = context.components as JavaResolverComponents
            // Builds a new JavaResolverComponents from the existing one's fields, passed in the
            // same order, so the new class gets its own components object with the same contents.
            val copiedComponents = JavaResolverComponents(
                components.storageManager,
                components.finder,
                components.kotlinClassFinder,
                components.deserializedDescriptorResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.javaPropertyInitializerEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.typeQualifierResolver,
                components.signatureEnhancement,
                components.javaClassesTracker,
                components.settings,
                components.kotlinTypeChecker,
                components.javaTypeEnhancementState,
                components.javaModuleResolver
            )
            // The new context reuses the type parameter resolver and the qualifier lazy of the
            // original context.
            @Suppress("UNCHECKED_CAST")
            val copiedContext = ResolverContext(
                copiedComponents,
                context.typeParameterResolver as TypeParameterResolver,
                context.qualifiersLazy as Lazy<Nothing>
            )
            // The rebuilt class keeps the original containing declaration and Java class, with
            // second as the last argument.
            LazyJavaClass(
                copiedContext,
                classDescriptor.containingDeclaration,
                classDescriptor.jClass,
                second as ClassDescriptor
            )
        }

        3 -> {
            val typeAliasConstructor = first as TypeAliasConstructor
            val underlyingConstructor = second as ConstructorBase
            val annotations = (underlyingConstructor as Annotated).annotations
            val underlying = second as FunctionDescriptorBase
            val callableKind = underlying.kind
            val typeAliasDescriptor = typeAliasConstructor.typeAliasDescriptor
            val source = (typeAliasDescriptor as DescriptorWithSource).source
            // The copy takes the storage manager and type alias from first, plus the underlying
            // constructor's annotations and kind and the type alias's source.
            val copy: FunctionDescriptorBase = TypeAliasConstructor(
                typeAliasConstructor.storageManager,
                typeAliasConstructor.typeAliasDescriptor,
                underlyingConstructor,
                typeAliasConstructor,
                annotations,
                callableKind,
                source
            )
            // This cast throws if the type alias is not a DeserializedTypeAlias; a null class
            // descriptor on it means no substitutor, and the branch returns null.
            val deserializedTypeAlias = typeAliasDescriptor as DeserializedTypeAlias
            val substitutor = if (deserializedTypeAlias.classDescriptor == null) {
                null
            } else {
                TypeSubstitutor.create(deserializedTypeAlias.expandedType)
            }
            // Only the receivers are substituted. The value parameters and return type come
            // unchanged from typeAliasConstructor, and a null returnType makes the !! throw.
            if (substitutor != null) {
                val dispatchReceiver = underlying.dispatchReceiverParameter?.substitute(substitutor)
                val contextReceivers = underlying.contextReceiverParameters.map { it.substitute(substitutor) }
                val typeAlias = typeAliasDescriptor as TypeAliasBase
                // The initialized copy is always FINAL and takes the alias's declared type
                // parameters and visibility.
                copy.initialize(
                    null, dispatchReceiver, contextReceivers,
                    typeAlias.declaredTypeParameters, typeAliasConstructor.valueParameters,
                    typeAliasConstructor.returnType!!, Modality.FINAL, typeAlias.visibility
                )
                copy
            } else {
                null
            }
        }

        // Produces 'Resolving credentials from ' followed by a description of the linked source.
        // Only a named source adds its name: a NamedSource called dev gives 'Resolving credentials
        // from named source dev'.
        4 -> buildString {
            append("Resolving credentials from ")
            val source = (second as ProfileLink).source
            // A source of any type other than the six listed throws NoWhenBranchMatchedException.
            val sourcee: String =
                when (source) {
                    is NamedSource -> "named source " + source.name
                    is StaticCredentials -> "static credentials"
                    is WebIdentityToken -> "web identity token"
                    is SsoSession -> "single sign-on (session)"
                    is LegacySso -> "single sign-on (legacy)"
                    is ProcessCredentials -> "process"
                    else -> throw NoWhenBranchMatchedException()
                }
            append(sourcee)
        }

        // Hands the focus state in second to the node's event callback.
        5 -> {
            (first as FocusEventNode).onEvent.invoke(second as FocusState)
            Unit
        }

        // Finds the built-in class whose fully qualified name matches the Java element in second
        // and returns its default type.
        6 -> ((first as ResolverContext).components as JavaResolverComponents).module.builtIns
            .getBuiltInClassByFqName((second as JavaNamedElement).fqName).defaultType

        7 -> {
            // The result goes back through the ObjectRef in first rather than as the return value,
            // which is always Unit.
            val properties = (second as FocusTargetNode).fetchProperties()
            @Suppress("UNCHECKED_CAST")
            (first as Ref.ObjectRef<Any?>).element = properties
            Unit
        }

        8 -> {
            val configuration = first as ConfigurationImpl
            // Each call creates a new native config pointer and wraps it so the configuration's
            // initializer can fill it in.
            val configPointer = realmcJNI.realm_config_new()
            val wrapper = LongPointerWrapper<Nothing>(configPointer)
            val pointer = configuration.configInitializer.invoke(wrapper) as NativePointer<*>
            val realm = second as RealmHandle
            // What goes on from here, together with the scheduler pointer of the realm in second,
            // is the pointer returned by the initializer, not the raw config pointer.
            val livePointer = v_2.h(pointer, realm.scheduler.pointer as NativePointer<*>).r as NativePointer<*>
            OpenedRealm(realm, livePointer)
        }

        9 -> {
            // Reading the lazy type qualifiers forces them on first use. The defaults are merged
            // with the annotations of the declaration in second.
            val annotations = (second as AnnotatedDeclaration).annotations
            val context = first as ResolverContext
            (context.components as JavaResolverComponents).typeQualifierResolver.mergeDefaultQualifiers(
                (context.typeQualifiersLazy as Lazy<*>).value as TypeQualifiers,
                annotations
            )
        }

        10 -> {
            // Same merge as kind 9, except that the annotations are passed directly as second.
            val context = first as ResolverContext
            val additionalAnnotations = second as Annotations
            (context.components as JavaResolverComponents).typeQualifierResolver.mergeDefaultQualifiers(
                (context.typeQualifiersLazy as Lazy<*>).value as TypeQualifiers,
                additionalAnnotations
            )
        }

        // Builds a package fragment over the resolver's context for the Java package in second.
        11 -> JavaPackageFragment((first as JavaPackageResolver).context, second as JavaPackage)

        12 -> {
            val finder = ((first as ResolverContext).components as JavaResolverComponents).finder
            val packageFqName = (second as JavaPackageScope).ownerPackage.fqName
            // The finder resolves no Java package for packageFqName.
            null
        }

        // Kinds 13 to 16 and 18 only format a message from their operands and do no other work.
        13 -> "starting connection: addr=${first as InetSocketAddress}; proxy=${second as Proxy}"
        14 -> "dns resolved: domain=${first as String}; records=${second as List<*>}"
        15 -> "proxy select end: url=${first as Url}; proxies=${second as List<*>}"
        // With an IntRef holding 3 and a run of length 5, the text reads 'Only found 3 digits in a
        // row, but need to parse 5'.
        16 -> "Only found ${(first as Ref.IntRef).element} digits in a row, but need to parse ${(second as DigitRun).length()}"
        // first is the serial name. The OPEN polymorphic descriptor has no elements and gets a
        // builder lambda over the serializer in second.
        17 -> buildDescriptor(
            first as String,
            PolymorphicKinds.OPEN, arrayOf<ElementDescriptor>(), SerializerLambda(second as PolySerializer, 1)
        )

        18 -> "unable to resolve identity from ${first as IdentityProvider}: ${(second as Exception).message}"
        19 -> {
            val serializer = first as EnumSerializer
            // An overridden descriptor on the serializer wins. Otherwise a new EnumDescriptor
            // named by second is built with one element per constant, in the order of the values
            // array: constants A and B give A at index 0 and B at index 1.
            var descriptor = serializer.overriddenDescriptor as ElementDescriptor?
            if (descriptor == null) {
                @Suppress("UNCHECKED_CAST")
                val values = serializer.values as Array<Enum<*>>
                val enumDescriptor = EnumDescriptor(second as String, values.size)
                // The built descriptor is only returned, not stored back, so each call without an
                // override builds a new one.
                descriptor = enumDescriptor
                for (value in values) {
                    enumDescriptor.addElement(value.name, false)
                }
            }
            descriptor
        }

        // Builds an OBJECT descriptor named by first with no elements.
        20 -> buildDescriptor(first as String, StructureKinds.OBJECT, arrayOf<ElementDescriptor>(), DescriptorLambda(7, second as EnumSerializer))
        21 -> {
            (first as ValueReceiver).receive(second)
            Unit
        }

        22 -> {
            // Reads the current value of the default layout local as seen from the consumer node
            // in second and returns it through the ObjectRef in first.
            val local = LayoutLocals.defaultLocal
            val value = currentValueOf(second as ValueConsumerNode, local)
            @Suppress("UNCHECKED_CAST")
            (first as Ref.ObjectRef<Any?>).element = value
            Unit
        }

        23 -> {
            val chain = (first as LayoutNode).nodes
            // The head node's aggregate child kind set covers the whole chain, so checking bit 8
            // here skips the walk when no node in the chain carries that kind.
            if (((chain.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                // Walks the chain from its head through child links, and inspects only nodes whose
                // own kind set has bit 8.
                var node: ModifierNode? = chain.head as ChainHeadNode
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var current: ModifierNode? = node
                        // The stack is created only when a delegating node has more than one
                        // matching delegate; a single match is followed directly without it.
                        var stack: NodeVector? = null
                        while (current != null) {
                            if (current is SemanticsProviderNode) {
                                @Suppress("UNCHECKED_CAST")
                                val configRef = second as Ref.ObjectRef<Any?>
                                if (current.shouldMergeDescendants()) {
                                    val config = SemanticsConfig()
                                    configRef.element = config
                                    config.isMergingDescendants = true
                                }
                                if (current.shouldClearDescendants()) {
                                    (configRef.element as SemanticsConfig).isClearingDescendants = true
                                }
                                // Each provider applies its semantics to the current config, so
                                // later providers write into the config set by the most recent
                                // merging node.
                                current.applySemantics(configRef.element as SemanticsConfig)
                            } else if ((current.kindSet and 8) != 0 && current is DelegateHostNode) {
                                var delegate = current.delegate
                                var count = 0
                                // Counts delegates that have bit 8. For delegates A (bit 8), B
                                // (none) and C (bit 8), A becomes current at count 1. At count 2,
                                // A and C both go on the stack and current is cleared.
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.next
                                }
                                // With exactly one match, continue goes back to process that
                                // delegate as current. With no match or several, the next node is
                                // popped from the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = popNode(stack)
                        }
                    }
                    node = node.child
                }
            }
            Unit
        }

        24 -> {
            val delegate = first as PlacementDelegate
            // The lookahead delegate's placement scope is used when there is one. Otherwise the
            // scope comes from the layout node's owner, which must be an AndroidOwnerView.
            val lookahead = delegate.outerCoordinator().lookaheadDelegate
            val placementScope = lookahead?.placementScope
                ?: (requireOwner(delegate.layoutNode) as AndroidOwnerView).placementScope
            val result = second as PlacementResult
            val layerBlock = result.layerBlock
            // A null layer block means plain placement; otherwise the node is placed with that
            // layer block.
            if (layerBlock == null) {
                placementScope.place(delegate.outerCoordinator(), result.position, result.zIndex)
            } else {
                placementScope.placeWithLayer(delegate.outerCoordinator(), result.position, result.zIndex, layerBlock)
            }
            Unit
        }

        // Draws the coordinator onto the canvas in second.
        25 -> {
            (first as NodeCoordinator).draw(second as DrawCanvas)
            Unit
        }

        26 -> {
            // Builds a map from alternative JSON names to element indexes; LinkedHashMap keeps
            // insertion order.
            val map = LinkedHashMap<String, Int>()
            val json = second as JsonFormat
            val decodeCaseInsensitive = json.configuration.decodeEnumsCaseInsensitive
            val descriptor = first as ElementDescriptor
            // Names are lowercased only for enum descriptors, and only when the format decodes
            // enums case-insensitively.
            val ignoreCase = decodeCaseInsensitive && descriptor.kind == SerialKinds.ENUM
            val strategy = namingStrategy(descriptor, json)
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                // Aliases from the first JsonNameAliases annotation go in first. The element's own
                // name follows if it is lowercased or the naming strategy gives one; with neither,
                // only the aliases are added.
                val aliases = descriptor.getElementAnnotations(index).filterIsInstance<JsonNameAliases>().firstOrNull()
                aliases?.names()?.forEach { alias ->
                    putName(map, descriptor, if (ignoreCase) alias.lowercase() else alias, index)
                }
                // For an enum element Red at index 0 with alias Crimson, under case-insensitive
                // decoding, the map gets crimson to 0 and red to 0.
                val name = if (ignoreCase) {
                    descriptor.getElementName(index).lowercase()
                } else {
                    strategy?.serialNameForJson(descriptor, descriptor.getElementName(index))
                }
                if (name != null) {
                    putName(map, descriptor, name, index)
                }
            }
            // An empty result comes back as emptyMap() rather than the empty LinkedHashMap.
            if (map.isEmpty()) emptyMap() else map
        }

        27 -> {
            val descriptor = first as ElementDescriptor
            val count = descriptor.elementsCount
            // Slot i holds the naming strategy's JSON name for element i, so the array follows
            // element order exactly.
            val names = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                val elementName = descriptor.getElementName(index)
                names[index] = (second as NamingStrategy).serialNameForJson(descriptor, elementName)
            }
            names
        }

        28 -> {
            val observation = first as ScrollObservation
            val horizontalRange = observation.horizontalRange
            val verticalRange = observation.verticalRange
            val oldX = observation.oldX
            val oldY = observation.oldY
            // A delta is computed only when both the range and the previous value exist. For
            // example, oldX 10 and a current horizontal value of 25 give deltaX 15, while a
            // missing oldX gives 0.
            val deltaX =
                if (horizontalRange != null && oldX != null) (horizontalRange.value.invoke() as Number).toFloat() - oldX else 0f
            val deltaY =
                if (verticalRange != null && oldY != null) (verticalRange.value.invoke() as Number).toFloat() - oldY else 0f
            // With no movement on either axis nothing is notified, but the stored old values below
            // are still updated.
            if (deltaX != 0f || deltaY != 0f) {
                val bridge = second as AccessibilityBridge
                val virtualViewId = bridge.toVirtualViewId(observation.nodeId)
                // The focused node's screen bounds are updated first. An IllegalStateException
                // from that is swallowed, so the rest of the update still runs.
                val focusedNode = bridge.currentSemanticsNodes()[bridge.focusedVirtualViewId] as NodeWithBounds?
                if (focusedNode != null) {
                    try {
                        bridge.focusedNodeInfo?.setBoundsInScreen(bridge.boundsInScreen(focusedNode))
                    } catch (e: IllegalStateException) {
                        // Ignored.
                    }
                }
                bridge.view.invalidate()
                val scrolledNode = bridge.currentSemanticsNodes()[virtualViewId] as NodeWithBounds?
                val layoutNode = scrolledNode?.semanticsEntry?.layoutNode
                // Pending ranges are recorded, and the subtree change is reported, only when the
                // scrolled node maps to a layout node.
                if (layoutNode != null) {
                    if (horizontalRange != null) {
                        bridge.pendingHorizontalRanges[virtualViewId] = horizontalRange
                    }
                    if (verticalRange != null) {
                        bridge.pendingVerticalRanges[virtualViewId] = verticalRange
                    }
                    bridge.notifySubtreeChanged(layoutNode)
                }
            }
            // The current values become the baselines that the next call subtracts from.
            if (horizontalRange != null) {
                observation.oldX = horizontalRange.value.invoke() as Float?
            }
            if (verticalRange != null) {
                observation.oldY = verticalRange.value.invoke() as Float?
            }
            Unit
        }

        else -> {
            // Any other kind builds an 'Ignoring property under invalid' warning that ends with
            // the section's name in single quotes. It reports that warning to the sink of the
            // ProfileParseContext in first.
            val builder = StringBuilder("Ignoring property under invalid ")
            @Suppress("UNCHECKED_CAST")
            val sectionRef = second as Ref.ObjectRef<Any?>
            val message = appendAndBuild(
                builder.append(a_2.h(sectionRef.element as ConfigSection)).append(" '"),
                (sectionRef.element as ConfigSection).name,
                '\''
            )
            reportWarning((first as ProfileParseContext).sink, message)
        }
    }
}
