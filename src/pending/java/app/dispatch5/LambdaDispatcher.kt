/*
 * Routes one single-argument call to one of many unrelated bodies chosen by switchId. Each
 * instance pairs a switchId with a captured value, and invoke hands that value to the body as p2
 * and the caller's argument as p1. Each body casts both to the types it expects, so an instance
 * built with a capture of the wrong type fails with ClassCastException on its first call. The
 * bodies fill builders, resolve types and annotations, copy layer properties, build URLs and react
 * to completion, cancellation or status events. Bodies run only for their side effects return
 * Unit; the rest return a computed value or null.
 */
package app.dispatch5

import annotationmapping.AnnotationMapper
import builder.TargetBuilder
import context.AnnotationContext
import context.ResolveComponents
import core.Couple
import core.LazyValue
import descriptor.AnnotatedOwner
import descriptor.ClassItem
import descriptor.FunctionItem
import descriptorutils.DescriptorHelpers
import devices.Device
import drawing.DrawTarget
import enhancement.MemberAnnotationCollector
import enhancement.SignatureEnhancer
import enhancement.StringLambda
import enhancement.TypeAndQualifiers
import errors.SaveError
import flow.StateHolder
import impl.FunctionImpl
import impl.ParameterImpl
import input.InputEvent
import input.InputHandler
import io.ktor.utils.io.jvm.javaio.c_2
import javastructure.JavaAnnotationItem
import javastructure.JavaClassItem
import javastructure.JavaClassifierTypeItem
import javastructure.JavaMethodItem
import javastructure.JavaTypeParameterItem
import javastructure.ReflectClassUtils
import javatypes.ErasureAttributes
import javatypes.ErasureContext
import javatypes.RawTypeItem
import job.Cancellable
import layer.LayerModifier
import layer.LayerScope
import layer.LayerStrategy
import lazydescriptors.ClassMemberScope
import lazydescriptors.LazyClassItem
import lazydescriptors.LazyTypeParameter
import lazydescriptors.MemberIndex
import listeners.ListenerEntry
import listeners.ListenerGroup
import loader.AnnotationLoader
import loader.PackageMap
import loading.BuiltinSignatures
import logging.Log
import names.QualifiedName
import names.SimpleName
import names.SpecialNames
import naming.NameUtils
import net.Connection
import net.Endpoint
import node.NodeElement
import nodes.ModifierNode
import nodes.PendingNode
import protocol.UrlScheme
import reflecttypes.TypeArgument
import reflecttypes.Variance
import reflection.AnnotationArguments
import reflection.ValueComparator
import refiner.TypeRefiner
import registry.Registries
import request.RequestContext
import resolve.ResolveUtils
import resolvecontext.ResolveContext
import runtime.ReflectAnnotationSource
import runtime.ReflectKotlinClass
import schemes.SchemeRegistry
import services.NetworkObserver
import services.PowerObserver
import signatures.AnnotationsStore
import signatures.MemberSignature
import status.NetworkStatus
import status.PowerState
import support.Task
import text.TextUtils
import traversal.TraversalAction
import typeops.TypeOps
import typeparams.TypeParameterResolver
import types.KotlinTypeItem
import types.SimpleTypeItem
import url.PathBuilder
import url.UrlBuilder
import url.UserInfo
import url.UserInfoBuilder
import java.lang.reflect.Method
import java.net.URI
import kotlin.jvm.internal.Ref

class LambdaDispatcher(
    @JvmField val switchId: Int,
    @JvmField val captured: Any?
) : (Any?) -> Any? {

    /**
     * Keeps only classItem and fixes switchId at 10, so a call on this instance runs the
     * inspection body for that class; the other three arguments are not stored.
     */
    constructor(
        classItem: ClassItem,
        erasureContext: ErasureContext,
        simpleType: SimpleTypeItem,
        erasureAttributes: ErasureAttributes
    ) : this(10, classItem)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Read once so every body sees the same captured value as p2.
        val p2: Any? = captured

        when (switchId) {
            0 -> {
                // Copies the captured target and data onto the builder and leaves the builder's
                // other state unchanged; body 1 does the same from a different settings type.
                val genericSignature = p1 as TargetBuilder
                val captured = p2 as TargetConfig
                genericSignature.target = captured.target
                genericSignature.data = captured.data
                return Unit
            }
            1 -> {
                val genericSignature = p1 as TargetBuilder
                val captured = p2 as TargetSettings
                genericSignature.target = captured.target
                genericSignature.data = captured.data
                return Unit
            }
            2 -> {
                // Attaches the captured node to the draw target and always returns true.
                val genericSignature3 = p1 as DrawTarget
                genericSignature3.attach(p2 as NodeElement)
                return true
            }
            3 -> {
                // The argument is only cast-checked; the result depends on the captured function
                // alone and is true when its signature is a key of the builtin signature map.
                p1 as FunctionItem
                val function = p2 as FunctionImpl
                val result = ResolveUtils.signatureOf(function)
                return BuiltinSignatures.signatureMap.containsKey(result)
            }
            4 -> {
                // Looks up the value stored for a name in the captured package map, using entries
                // keyed by the name itself or by its direct parent.
                val genericSignature = p1 as QualifiedName
                val s = p2 as PackageMap
                val originalCharSequence = s.values as Map<QualifiedName, Any?>
                // Keeps the entries whose key is the name itself or its parent
                val filteredMap = LinkedHashMap<QualifiedName, Any?>()
                for ((key, value) in originalCharSequence) {
                    if (genericSignature != key) {
                        // A root name has no parent, so the parent comparison is against null and
                        // only an exact key match can survive the filter.
                        if ((if (genericSignature.isRoot()) null else genericSignature.parent()) != key) {
                            continue
                        }
                    }
                    filteredMap[key] = value
                }
                // With no matching key, f is null and the body returns null.
                val f = filteredMap.ifEmpty { null }

                // Picks the entry whose key gives the shortest string from NameUtils.tail with the
                // looked-up name; on a tie minByOrNull keeps the first in map order, which
                // LinkedHashMap preserves.
                val closestEntry = f?.minByOrNull { (key, _) ->
                    NameUtils.tail(key, genericSignature).asString().length
                }
                return closestEntry?.value
            }
            5 -> {
                val annotation = p1 as JavaAnnotationItem
                val context = p2 as AnnotationContext
                // Maps one Java annotation with the resolve context and frozen flag held by the
                // captured annotation context.
                return AnnotationMapper.mapAnnotation(context.resolveContext, annotation, context.frozen)
            }
            6 -> {
                // Builds a lazy descriptor for a type parameter of the captured resolver's owner,
                // or returns null when the parameter is not in its index map.
                val typeParameter = p1 as JavaTypeParameterItem
                val g = p2 as TypeParameterResolver
                val index = (g.indexMap as LinkedHashMap<*, *>)[typeParameter] as Int? ?: return null
                val s = g.context as ResolveContext
                val components = s.components as ResolveComponents
                val deferred = s.deferred as LazyValue
                // A child resolve context is made with the resolver itself, so bounds resolved
                // inside see this owner's type parameters, then the owner's annotations are added.
                val childContext = ResolveContext(components, g, deferred)
                val owner = g.owner as AnnotatedOwner
                val annotatedContext = ResolveUtils.withAnnotations(childContext, owner.annotations)
                // The stored index is shifted by indexOffset; with an offset of 2, a parameter at
                // index 1 gets index 3.
                return LazyTypeParameter(annotatedContext, typeParameter, g.indexOffset + index, owner)
            }
            7 -> {
                // Copies every property of the captured modifier onto the layer scope; properties
                // set through setters are handled by the scope, while rotationX, rotationY,
                // cameraDistance, clip and strategy are compared here.
                val c = p1 as LayerScope
                val instance0 = p2 as LayerModifier
                c.setScaleX(instance0.scaleX)
                c.setScaleY(instance0.scaleY)
                c.setAlpha(instance0.alpha)
                c.setTranslationX(instance0.translationX)
                c.setTranslationY(instance0.translationY)
                c.setShadowElevation(instance0.shadowElevation)
                val rotationX = instance0.rotationX
                // The changed flag bit is ORed in only when the value differs, so an unchanged
                // property leaves changedFlags as it was.
                if (c.rotationX != rotationX) {
                    c.changedFlags = c.changedFlags or 0x100
                    c.rotationX = rotationX
                }
                val rotationY = instance0.rotationY
                if (c.rotationY != rotationY) {
                    c.changedFlags = c.changedFlags or 0x200
                    c.rotationY = rotationY
                }
                c.setRotationZ(instance0.rotationZ)
                val cameraDistance = instance0.cameraDistance
                if (c.cameraDistance != cameraDistance) {
                    c.changedFlags = c.changedFlags or 2048
                    c.cameraDistance = cameraDistance
                }
                c.setTransformOrigin(instance0.transformOrigin)
                c.setShape(instance0.shape)
                val clip = instance0.clip
                if (c.clip != clip) {
                    c.changedFlags = c.changedFlags or 16384
                    c.clip = clip
                }
                if (null != null) {
                    c.changedFlags = c.changedFlags or 131072
                }
                c.setAmbientColor(instance0.ambientColor)
                c.setSpotColor(instance0.spotColor)
                val strategy = instance0.strategy
                // Strategies are compared with LayerStrategy.sameAs instead of plain equality
                // before the flag is set and the strategy replaced.
                if (!LayerStrategy.sameAs(c.strategy, strategy)) {
                    c.changedFlags = c.changedFlags or 32768
                    c.strategy = strategy
                }
                return Unit
            }
            8 -> {
                // Returns true for a method that passes the captured index's method filter and is
                // not an interface redeclaration of an Object method.
                val method = p1 as JavaMethodItem
                val instance1 = p2 as MemberIndex
                val result = if (instance1.methodFilter.invoke(method) as Boolean) {
                    val declaringClass = (method.member() as Method).declaringClass
                    // Methods of java.lang.Object declared again in an interface are left out
                    val isObjectMethod = if (declaringClass.isInterface) {
                        when (method.name().asString()) {
                            "equals" -> {
                                val classifierType =
                                    method.valueParameters().singleOrNull()?.type as? JavaClassifierTypeItem
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    classifier is JavaClassItem &&
                                        classifier.qualifiedName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> method.valueParameters().isEmpty()
                            "toString" -> method.valueParameters().isEmpty()
                            else -> false
                        }
                    } else {
                        // Methods declared in classes are never treated as Object redeclarations
                        // here, so the filter result alone decides.
                        false
                    }
                    !isObjectMethod
                } else {
                    false
                }
                return result
            }
            9 -> {
                // The type refiner argument is only cast-checked; the scope is built from the
                // captured lazy class.
                p1 as TypeRefiner
                val i1 = p2 as LazyClassItem
                // hasOuter is true exactly when the class has an outer reference.
                val hasOuter = i1.outer != null
                return ClassMemberScope(i1.context, i1, i1.sourceClass, hasOuter, i1.parentScope)
            }
            10 -> {
                p1 as TypeRefiner
                // The capture may be null; the class is inspected only when present, and the body
                // always returns null.
                val s2 = p2 as ClassItem?
                if (s2 != null) {
                    DescriptorHelpers.inspect(s2)
                }
                return null
            }
            11 -> {
                // The throwable, null or not, is ignored; the captured job is cancelled on every
                // call.
                p1 as Throwable?
                val i2 = p2 as Cancellable
                i2.cancel()
                return Unit
            }
            12 -> {
                // Acts only on failure: a non-null throwable resumes the captured continuation
                // with that failure, while null does nothing.
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    val c3 = p2 as c_2
                    c3.b.resumeWith(Result.failure(throwable))
                }
                return Unit
            }
            13 -> {
                // Renders a type argument as text: no variance means a star projection, shown as
                // "*".
                val x = p1 as TypeArgument
                val type3: Variance = x.variance ?: return "*"
                val type = x.type
                // Falls back to toString when the type is not of the class cast to here.
                val j = (type as? kotlin.jvm.internal.C_2)?.j(true) ?: type.toString()
                return when (type3) {
                    // An in-projected String argument renders as "in " followed by the type text,
                    // and an invariant one as the type text alone.
                    Variance.INVARIANT -> j
                    Variance.IN -> "in $j"
                    Variance.OUT -> "out $j"
                }
            }
            14 -> {
                // The handler processes the event before the optional listener sees it, so the
                // listener observes the handler's effects.
                val event = p1 as InputEvent
                val handler = p2 as InputHandler
                handler.handle(event)
                handler.listener?.invoke(event)
                return Unit
            }
            15 -> {
                // The completion cause is ignored; the captured task is completed whether the work
                // failed or not.
                p1 as Throwable?
                val task = p2 as Task
                task.complete()
                return Unit
            }
            16 -> {
                // Pairs each type parameter of the argument's type constructor with that type's
                // matching argument and the qualifiers derived for it.
                val intArgType = p1 as TypeAndQualifiers
                val abbreviation = p2 as SignatureEnhancer
                val type = intArgType.type
                // When enhancement is enabled, a non-Kotlin type is rejected with an exception and
                // a raw type yields null, before any further work.
                if (abbreviation.enabled && type != null) {
                    if (type !is KotlinTypeItem) {
                        throw IllegalArgumentException(
                            "ClassicTypeSystemContext couldn't handle: " + type + ", " + type::class,
                        )
                    }
                    if (type is RawTypeItem) {
                        return null
                    }
                }
                if (type == null) {
                    return null
                }
                // A type that is neither simple nor flexible reaches asSimple again with a
                // non-null assertion, which throws if it still gives null.
                var simpleType = TypeOps.asSimple(type)
                if (simpleType == null) {
                    val flexibleType = TypeOps.asFlexible(type)
                    simpleType = if (flexibleType != null) {
                        // For a flexible type the lower bound supplies the constructor, falling
                        // back to the simple form when no lower bound is given.
                        TypeOps.lowerBound(flexibleType) ?: TypeOps.asSimple(type)!!
                    } else {
                        TypeOps.asSimple(type)!!
                    }
                }
                val constructor = TypeOps.constructorOf(simpleType) ?: return null
                // zip stops at the shorter list, so extra parameters or arguments are dropped
                // without error.
                return TypeOps.parametersOf(constructor).zip(TypeOps.argumentsOf(type)) { typeParameter, typeArgument ->
                    val qualifiers = intArgType.qualifiers
                    // Star projections carry no type; they keep the incoming qualifiers unchanged,
                    // while other arguments get qualifiers extracted from their own annotations.
                    if (TypeOps.isStar(typeArgument)) {
                        TypeAndQualifiers(null, qualifiers, typeParameter)
                    } else {
                        val type5 = TypeOps.typeOf(typeArgument)
                        val components = abbreviation.context.components as ResolveComponents
                        TypeAndQualifiers(
                            type5,
                            components.qualifierExtractor.extractQualifiers(qualifiers, type5.annotations),
                            typeParameter
                        )
                    }
                }
            }
            17 -> {
                val function = p1 as FunctionItem
                val parameter = p2 as ParameterImpl
                // Returns the type of the function's parameter at the captured parameter's index;
                // an index past the list throws IndexOutOfBoundsException.
                return function.parameterList()[parameter.index].type
            }
            18 -> {
                // Collects the annotations of the methods, constructors and fields of the class
                val kotlinClass = p1 as ReflectKotlinClass
                val loader = p2 as AnnotationLoader
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationDefaults = HashMap<Any?, Any?>()
                // The collector writes into memberAnnotations and propertyConstants, which the
                // returned store holds.
                val classWriter = MemberAnnotationCollector(loader, memberAnnotations, propertyConstants)
                val annotatedElement = kotlinClass.klass
                for (method in annotatedElement.declaredMethods) {
                    val methodName = SimpleName.identifier(method.name)
                    // Builds a descriptor of the form "(" plus each parameter type's descriptor in
                    // order, then ")" and the return descriptor, so the method's visitor is keyed
                    // by name and full signature.
                    val builder = StringBuilder()
                    builder.append('(')
                    for (cls in method.parameterTypes) {
                        builder.append(ReflectClassUtils.descriptorOf(cls))
                    }
                    builder.append(')')
                    builder.append(ReflectClassUtils.descriptorOf(method.returnType))
                    val desc2 = builder.toString()
                    val methodVisitor = classWriter.visitMethod(methodName, desc2)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val desc = ReflectClassUtils.classKeyOf(annotationClass)
                        val visitor = ReflectAnnotationSource(annotation)
                        val collector = methodVisitor.collector as MemberAnnotationCollector
                        val annotationVisitor = (collector.loader as AnnotationLoader)
                            .loadAnnotation(desc, visitor, methodVisitor.annotations as ArrayList<Any?>)
                            ?: continue
                        AnnotationArguments.process(annotationVisitor, annotation, annotationClass)
                    }
                    for ((parameterIndex, parameterAnnotations) in method.parameterAnnotations.withIndex()) {
                        for (annotation in parameterAnnotations) {
                            val annotationClass = annotation.annotationClass.java
                            val desc = ReflectClassUtils.classKeyOf(annotationClass)
                            val visitor = ReflectAnnotationSource(annotation)
                            val param = methodVisitor.visitParameterAnnotation(parameterIndex, desc, visitor)
                            if (param == null) continue
                            AnnotationArguments.process(param, annotation, annotationClass)
                        }
                    }
                    // visitEnd closes the method's visitor after its method and parameter
                    // annotations are collected, and comes before the next member.
                    methodVisitor.visitEnd()
                }
                for (constructor in annotatedElement.declaredConstructors) {
                    val initName = SpecialNames.constructorName
                    val builder = StringBuilder()
                    builder.append('(')
                    for (cls in constructor.parameterTypes) {
                        builder.append(ReflectClassUtils.descriptorOf(cls))
                    }
                    builder.append(')')
                    // Constructors share the special constructor name and always end their
                    // descriptor with the void return.
                    builder.append('V')
                    val ctorDesc = builder.toString()
                    val methodVisitor = classWriter.visitMethod(initName, ctorDesc)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val desc = ReflectClassUtils.classKeyOf(annotationClass)
                        val visitor = ReflectAnnotationSource(annotation)
                        val collector = methodVisitor.collector as MemberAnnotationCollector
                        val annotationVisitor = (collector.loader as AnnotationLoader)
                            .loadAnnotation(desc, visitor, methodVisitor.annotations as ArrayList<Any?>)
                            ?: continue
                        AnnotationArguments.process(annotationVisitor, annotation, annotationClass)
                    }
                    val paramAnnotations = constructor.parameterAnnotations
                    // A constructor with no annotation arrays skips this block entirely.
                    if (paramAnnotations.isNotEmpty()) {
                        // Annotations may be missing for leading synthetic parameters
                        val firstVisibleParamIndex =
                            constructor.parameterTypes.size - paramAnnotations.size
                        for (adjustedIndex in paramAnnotations.indices) {
                            for (annotation in paramAnnotations[adjustedIndex]) {
                                val annotationClass = annotation.annotationClass.java
                                val desc = ReflectClassUtils.classKeyOf(annotationClass)
                                val visitor = ReflectAnnotationSource(annotation)
                                val param = methodVisitor.visitParameterAnnotation(
                                    adjustedIndex + firstVisibleParamIndex, desc, visitor
                                )
                                if (param == null) continue
                                AnnotationArguments.process(param, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                for (field in annotatedElement.declaredFields) {
                    val fieldName = SimpleName.identifier(field.name)
                    val desc3 = ReflectClassUtils.descriptorOf(field.type)

                    // Fields are keyed by name, '#', then the type descriptor, so a field named
                    // count becomes "count#" followed by its type's descriptor.
                    val key = MemberSignature(
                        StringBuilder()
                            .append(fieldName.asString()).append('#').append(desc3).toString()
                    )
                    val annList = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val desc = ReflectClassUtils.classKeyOf(annotationClass)
                        val visitor = ReflectAnnotationSource(annotation)
                        val annotationVisitor = (classWriter.loader as AnnotationLoader)
                            .loadAnnotation(desc, visitor, annList)
                            ?: continue
                        AnnotationArguments.process(annotationVisitor, annotation, annotationClass)
                    }
                    // Only fields with at least one loaded annotation get an entry in the
                    // collector's field map.
                    if (annList.isNotEmpty()) {
                        (classWriter.fieldAnnotations as HashMap<Any?, Any?>)[key] = annList
                    }
                }
                return AnnotationsStore(memberAnnotations, propertyConstants, annotationDefaults)
            }
            19 -> {
                // Notifies each listener entry in list order with the call's argument and the
                // entry's own stored argument.
                val group = p2 as ListenerGroup
                for (entry in group.entries as ArrayList<ListenerEntry>) {
                    entry.handler.notify(p1, entry.argument)
                }
                return Unit
            }
            20 -> {
                // The cause is ignored; the captured connection's channel is closed on every call.
                p1 as Throwable?
                val connection = p2 as Connection
                connection.channel.close()
                return Unit
            }
            21 -> {
                val y = p1 as UrlBuilder
                val u2 = p2 as Endpoint
                val scheme = u2.scheme
                val port = u2.port
                // The protocol is built from the endpoint's scheme and port, and the same port is
                // also set on the builder.
                y.protocol = UrlScheme(scheme, port)
                y.host = TextUtils.prepareHost(u2.host)
                y.port = port
                return Unit
            }
            22 -> {
                val y = p1 as UrlBuilder
                val uri = p2 as URI
                // Fills the builder from every part of the URI, resolving the scheme by name.
                y.protocol = SchemeRegistry.fromName(uri.scheme)
                // Bracketed IPv6 hosts are stored without the brackets
                val host: String? = if (uri.host.startsWith("[")) {
                    uri.host.substring(1 until uri.host.length - 1)
                } else {
                    uri.host
                }
                // The non-null assertion throws for a URI with no host; the bracket check above
                // already fails on a null host.
                y.host = TextUtils.prepareHost(host!!)
                val port = uri.port
                // URI reports an absent port as -1, and any port of zero or less is stored as
                // null.
                y.port = if (port <= 0) null else port
                y.pathSegments.appendRaw(uri.rawPath)
                val rawQuery = uri.rawQuery
                // Queries and user info are parsed only when present and not blank, leaving the
                // builder's existing values otherwise.
                if (rawQuery != null && !rawQuery.isBlank()) {
                    y.parameters.parseInto(y.parameters.values, uri.rawQuery)
                }
                val rawUserInfo = uri.rawUserInfo
                if (rawUserInfo != null && !rawUserInfo.isBlank()) {
                    // The user info text is parsed into a fresh builder, and its user and password
                    // are then copied onto the URL builder's credentials.
                    val parser = StringLambda(uri.rawUserInfo, 3)
                    val userInfoBuilder = UserInfoBuilder(null)
                    parser.invoke(userInfoBuilder)
                    val user = userInfoBuilder.user
                    val password = userInfoBuilder.password
                    UserInfo(user, password)
                    y.credentials.user = user
                    y.credentials.password = password
                }
                // The raw fragment is passed through as is, even when the URI has none.
                y.setFragment(uri.rawFragment)
                return Unit
            }
            23 -> {
                val k1 = p1 as Couple
                // Compares the first element of the pair, which must be a String, with the
                // captured comparable value.
                return ValueComparator.compare(k1.first as String, p2 as Comparable<*>)
            }
            24 -> {
                val y = p1 as PathBuilder
                // Both values are read before the base segments are prepended, so the emptiness
                // test sees only the builder's own segments.
                val absolute = y.absolute
                val segments = y.segments
                val u2 = p2 as RequestContext
                // The path becomes absolute if it already was, or if it had no segments and the
                // base path is absolute; a non-empty relative path stays relative.
                y.absolute = absolute || (segments.isEmpty() && u2.client.basePath.absolute)
                // Base segments go in front: base [api] with segments [x] gives [api, x].
                segments.addAll(0, u2.client.basePath.segments)
                return Unit
            }
            25 -> {
                val o = p1 as PowerState
                // Only the OFF state disconnects; any other power state does nothing.
                if (o == PowerState.OFF) {
                    val service = (p2 as PowerObserver).connectionService
                    Log.debug("LocalConnectionService: disconnect")
                    service.client.channel?.shutdown(false)
                }
                return Unit
            }
            26 -> {
                val e_ = p1 as SaveError
                // Only logs the error with the captured device; nothing is retried or returned.
                Log.error("IFTA save error, device: " + (p2 as Device) + ", with " + e_)
                return Unit
            }
            28 -> {
                val l = p1 as ModifierNode
                // Returns the traversal decision for one node: the first active node stops the
                // walk and sets the shared flag to false, and inactive nodes let it continue.
                return if (l.isActive) {
                    (p2 as Ref.BooleanRef).element = false
                    TraversalAction.CancelTraversal
                } else {
                    TraversalAction.ContinueTraversal
                }
            }
            else -> {
                // Runs for any switchId not matched above; the pending continuation is cancelled
                // with the cause, which may be null, and then cleared so it is not cancelled
                // again.
                val t = p1 as Throwable?
                val t1 = p2 as PendingNode
                t1.continuation?.cancel(t)
                t1.continuation = null
                return Unit
            }
        }
    }
}
