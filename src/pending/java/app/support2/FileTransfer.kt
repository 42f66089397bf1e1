/*
 * Bundles several unrelated roles into one class: the integer `kind` chosen by the constructor
 * decides what `primary` and `secondary` hold, and each method casts those two fields back to the
 * types its role expects. The roles include a key/value frame that is parsed from text and written
 * back out, a SharedPreferences keyset reader, a log event builder that hands off to a LogSink, a
 * buffered async source, a dependency-injection scope that resolves bindings from a container, a
 * reflective class finder, a picker for object makers, and a constraint-set XML reader. Only
 * getScopeOrThis, getContainer, getContext, onComplete and toString branch on `kind`. Every other
 * method assumes the fields already have its role's types, so calling it on an instance built for
 * a different role fails with a ClassCastException.
 */
package app.support2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.net.Uri
import android.preference.PreferenceManager
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import app.access.Accessor
import app.adapters.SourceCallback
import app.api.StatusException
import app.availability.ApiAvailability
import app.availability.BaseApiAvailability
import app.cache.ResourceLoader
import app.channel.BufferedChannel
import app.checks.Checks
import app.client.ServiceClient
import app.client.ServiceRegistry
import app.common.Holder
import app.compose.DirectScope
import app.construct.ObjectMaker
import app.defaults.EmptyValue
import app.di.KodeinContainer
import app.di.PropertyLazyInit
import app.di.TypeTokenHolder45
import app.di.TypeTokenHolder48
import app.di.TypeTokenHolder62Context
import app.dicontainer.KodeinContainerHolder
import app.engine.Owner
import app.factory.DirectFactory
import app.frame.TimedEntry
import app.functions.Provider
import app.helpers.Helpers
import app.helpers.ReflectKt
import app.cognito.serialization.TextFieldKt
import app.lambdas.AnnotationStateLoader
import app.lambdas.Unreachable
import app.layout.ConstraintEntry
import app.layout.CustomAttributeParser
import app.layout.LayoutConstraints
import app.lazy.Lazies
import app.lazy.LazyValue
import app.lists.ConcurrentNavigableMapMaker
import app.lists.ListMaker
import app.logevent.KeyValue
import app.logevent.LogLevel
import app.logger.LogSink
import app.logging.EventBuilder
import app.makers.ComplexKeyMapMaker
import app.makers.MapMaker
import app.makers.SortedSetMaker
import app.maps.ConcurrentMapMaker
import app.maps.SortedMapMaker
import app.metadata.MetadataVersion
import app.names.ClassIdentifier
import app.options.Options
import app.platform.LogEvent
import app.platform.Payload
import app.props.PropertyRef
import app.queues.QueueMaker
import app.reflect.ClassLookup
import app.scheduling.Dispatcher
import app.service.ContainerInit
import app.service.RootMarker
import app.services.ListenerRegistry
import app.sets.SetMaker
import app.source.Instantiator
import app.source.SourceConfig
import app.state.ConfigValue
import app.storage.StorageManager
import app.stream.AsyncSource
import app.stream.DataSink
import app.tasks.CompletionListener
import app.tasks.PendingTask
import app.tasks.TaskSource
import app.text.StringHelpers
import com.google.android.gms.common.api.Status
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType
import java.nio.charset.Charset
import java.util.Collections
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import org.xmlpull.v1.XmlPullParserException

// kind selects which role an instance plays; primary and secondary hold the state for that role.
class FileTransfer : CompletionListener, AsyncSource, KodeinContainer, ClassLookup, EventBuilder {

    /**
     * Fixed at construction. getScopeOrThis, getContainer, getContext, onComplete and toString
     * choose their behaviour from it.
     */
    val kind: Int
    /**
     * Untyped role state. Examples are the frame type string for kind 22, the ClassLoader for kind
     * 13, the container holder for kinds 10 and 11, and the pref key for the keyset role.
     */
    var primary: Any? = null
    /**
     * The companion state for the role. Examples are the parameter map for frames, the
     * SharedPreferences or Editor for the keyset role, the BufferedChannel for kind 3 and the lazy
     * container for kind 10.
     */
    var secondary: Any? = null

    /**
     * Records only the kind. Both fields stay null until something assigns them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Uses kind 17 whatever kind is passed in. The owner goes into `secondary` and the payload
     * into `primary`.
     */
    constructor(owner: Owner?, payload: Payload?, kind: Int) {
        this.kind = 17
        this.secondary = owner
        this.primary = payload
    }

    /**
     * Kind 29 pairs a ServiceClient for this context with the process-wide ServiceRegistry.
     */
    constructor(context: Context) {
        this.kind = 29
        val availability = ApiAvailability.INSTANCE
        this.primary = ServiceClient(context, availability)
        // The registry is created at most once, under the class lock, so concurrent constructors
        // share one instance. It is built from the application context, so it does not keep the
        // caller's context alive.
        this.secondary = synchronized(ServiceRegistry::class.java) {
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = ServiceRegistry(context.applicationContext)
            }
            ServiceRegistry.instance
        }
    }

    /**
     * General form: both fields are stored exactly as given, under the caller's kind.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    /**
     * The field order is the reverse of the argument order: `holder` goes into `secondary` and
     * `local` into `primary`.
     */
    constructor(holder: Any?, flag: Boolean, local: Any?, kind: Int) {
        this.kind = kind
        this.secondary = holder
        this.primary = local
    }

    /**
     * Kind 20 gets an empty SparseIntArray and BaseApiAvailability. Any other kind gets the two
     * synchronized weak-keyed maps that failPendingResults copies and onComplete removes from.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                val availability = BaseApiAvailability.INSTANCE
                this.primary = SparseIntArray()
                this.secondary = availability
            }
            else -> {
                // Each wrapper map is also its own lock. failPendingResults synchronizes on it
                // while copying, so it does not read a half-updated map.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Kind 19: the target must be non-null. `primary` collects the "name=value" strings from add,
     * and toString prints them after the target's simple class name.
     */
    constructor(target: Any?) {
        this.kind = 19
        Checks.checkNotNull(target)
        this.secondary = target
        this.primary = ArrayList<Any?>()
    }

    /**
     * Kind 14 keeps the name and the session. The options argument is not stored.
     */
    constructor(name: String?, session: android.support.v4.media.session.a_2?, options: Options?) {
        this.kind = 14
        this.primary = name
        this.secondary = session
    }

    /**
     * Kind 11 holds a container and a type-token context. resolveInstance and createChildScope
     * read them back in that layout.
     */
    constructor(container: KodeinContainerHolder, context: TypeTokenHolder62Context) {
        this.kind = 11
        this.primary = container
        this.secondary = context
    }

    /**
     * Kind 10: the container holder goes into `primary`. The lazy in `secondary` gets this
     * instance through ContainerInit, and getContainer forces it.
     */
    constructor(container: KodeinContainerHolder) {
        this.kind = 10
        this.primary = container
        this.secondary = Lazies.create(ContainerInit(1, this))
    }

    /**
     * Kind 3 keeps the upstream source in `primary`. It also wraps that same source, through
     * SourceCallback, in a BufferedChannel that read and isExhausted consult first.
     */
    constructor(
        source: AsyncSource,
        instantiator: Instantiator?,
        config: SourceConfig?,
        buffer: ByteArray?,
        dispatcher: Dispatcher?
    ) {
        this.kind = 3
        this.primary = source
        this.secondary = BufferedChannel(SourceCallback(6, source), instantiator, config, buffer, dispatcher)
    }

    /**
     * Kind 13: findClass loads names through this loader. A fresh ResourceLoader goes into
     * `secondary`.
     */
    constructor(classLoader: ClassLoader?) {
        this.kind = 13
        this.primary = classLoader
        this.secondary = ResourceLoader()
    }

    /**
     * Copies a frame's type and parameters into a new HashMap, so later edits to either frame's
     * parameters do not reach the other. `other` must have the kind-22 layout, or the casts fail.
     */
    constructor(other: FileTransfer) {
        this.kind = 22
        val map: MutableMap<Any?, Any?> = HashMap()
        this.secondary = map
        this.primary = other.primary as String?
        map.putAll(other.secondary as HashMap<Any?, Any?>)
    }

    /**
     * Kind 4 keeps the original context in `primary` and the getter function in `secondary`.
     */
    constructor(originalContext: TypeTokenHolder62Context, getter: Function2<*, *, *>?) {
        this.kind = 4
        this.primary = originalContext
        this.secondary = getter
    }

    /**
     * An empty kind-22 frame: parameters can be added to the map later, and toString prints the
     * type alone until they are.
     */
    constructor(frameType: String?) {
        this.kind = 22
        this.secondary = HashMap<Any?, Any?>()
        this.primary = frameType
    }

    /**
     * Kind 9 keeps an Editor for writing. Any other kind keeps the SharedPreferences itself, and
     * readKeyset needs that form. A null file name selects the default preferences; otherwise the
     * named file is opened with mode 0, which is Context.MODE_PRIVATE.
     */
    constructor(context: Context, keysetName: String?, prefFileName: String?, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                this.primary = keysetName
                val applicationContext = context.applicationContext
                if (prefFileName == null) {
                    this.secondary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                } else {
                    this.secondary = applicationContext.getSharedPreferences(prefFileName, 0).edit()
                }
            }
            else -> {
                this.primary = keysetName
                val applicationContext = context.applicationContext
                if (prefFileName == null) {
                    this.secondary = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                } else {
                    this.secondary = applicationContext.getSharedPreferences(prefFileName, 0)
                }
            }
        }
    }

    // Parses a frame of the form "<x>type&key=value&...<y>", dropping the first and last character.
    constructor(buffer: StringBuffer) {
        this.kind = 22
        this.secondary = HashMap<Any?, Any?>()
        val text = buffer.toString()
        // The buffer needs at least two characters, or substring throws. For example,
        // "[ping&a=1&b=2]" gives the body "ping&a=1&b=2".
        val body = text.substring(1, text.length - 1)
        val indexOf = body.indexOf('&')
        // A body without '&', such as "ping" on its own, is rejected. Every frame therefore needs
        // a type followed by the separator, even when it has no parameters.
        if (indexOf == -1) {
            throw IllegalArgumentException("No frame type could be located")
        }
        this.primary = body.substring(0, indexOf)
        // Adding "?" turns the rest into a URI query, so Uri splits it on '&' and '=' and
        // percent-decodes the values. With a duplicate name, getQueryParameter returns the first
        // value. The example above yields type "ping" and {a=1, b=2}.
        val uri = Uri.parse("?" + body.substring(indexOf + 1))
        for (name in uri.queryParameterNames) {
            val queryParameter = uri.getQueryParameter(name)
            (this.secondary as HashMap<Any?, Any?>).put(name, queryParameter)
        }
    }

    /**
     * Kind 28 holds a timed entry. timeout, config and setTimeout all go through `entry.record`,
     * and `primary` is a Holder that points back at this instance.
     */
    constructor(entry: TimedEntry?) {
        this.kind = 28
        this.secondary = entry
        this.primary = Holder(11, this)
    }

    /**
     * Kind 26 pairs the map with Accessor; constructorFor looks up makers in the map and opens
     * constructors through the accessor. Any other kind pairs the map with a memoized function
     * whose loader receives this instance.
     */
    constructor(kind: Int, map: Map<*, *>?) {
        this.kind = kind
        when (kind) {
            26 -> {
                this.secondary = Accessor.INSTANCE
                this.primary = map
            }
            else -> {
                this.primary = map
                this.secondary = StorageManager("Java nullability annotation states")
                    .createMemoizedFunction(AnnotationStateLoader(4, this))
            }
        }
    }

    /**
     * Kind 6 pairs the list with the shared EmptyValue.
     */
    constructor(list: List<*>?) {
        this.kind = 6
        val empty = EmptyValue.INSTANCE
        this.primary = list
        this.secondary = empty
    }

    /**
     * Copies both maps while holding each map's own lock, then iterates over the copies. Other
     * threads can keep registering or removing entries while the failures are delivered.
     */
    fun failPendingResults(force: Boolean, status: Status) {
        val results = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val sources = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in results.entries) {
            if (force || entry.value as Boolean) {
                Unreachable.check(entry.key)
                throw NullPointerException()
            }
        }
        // When force is false, only sources mapped to true are failed. For example, {a→true,
        // b→false} fails only a; with force true, both a and b are failed.
        for (entry in sources.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskSource).trySetException(StatusException(status))
        }
    }

    // Prefixes the message with "key=value " pairs and forwards it to the logger for its level.
    override fun logMessage() {
        val message = primary as LogEvent
        val throwable = message.cause as Throwable?
        val count = if (throwable == null) 0 else 1
        var str = message.message as String?
        val error = arrayOfNulls<Any>(count)
        if (throwable != null) {
            error[0] = throwable
        }
        val builder: StringBuilder?
        if (message.keyValues as ArrayList<*>? != null) {
            builder = StringBuilder()
            for (tag in message.keyValues as ArrayList<KeyValue>) {
                builder.append(tag.key)
                    .append('=')
                    .append(tag.value)
                    .append(' ')
            }
        } else {
            builder = null
        }
        if (builder != null) {
            str = builder.append(str).toString()
        }
        // Maps LogLevel ordinals from 0 to 4 onto the sink as error, warn, info, debug and trace.
        // An ordinal outside that range logs nothing.
        val level = (message.level as LogLevel).ordinal
        val logger = secondary as LogSink
        when (level) {
            4 -> logger.trace(str, *error)
            3 -> logger.debug(str, *error)
            2 -> logger.info(str, *error)
            1 -> logger.warn(str, *error)
            0 -> logger.error(str, *error)
        }
    }

    override fun withLabel(supplier: Provider): EventBuilder {
        // The supplier is called right away, not when the event is logged, and it replaces any
        // earlier message.
        val text = supplier.get() as String?
        (primary as LogEvent).message = text
        return this
    }

    /**
     * Kinds 5 and 10 are already scopes and return themselves. Any other kind builds a new child
     * scope, which needs the container and context layout of kind 11.
     */
    override fun getScopeOrThis(): FileTransfer = if (kind == 5 || kind == 10) this else createChildScope()

    /**
     * Cancels the upstream source only. The BufferedChannel in `secondary` is left as it is.
     */
    override fun cancel(): Boolean {
        return (primary as AsyncSource).cancel()
    }

    override fun withError(error: Throwable?): EventBuilder {
        (primary as LogEvent).cause = error
        return this
    }

    // Resolves the instance bound to the given type and tag in this context.
    override fun resolveInstance(type: org.kodein.type.b_2?, tag: String?): Any? {
        val context = secondary as TypeTokenHolder62Context
        val contextType = context.type as org.kodein.type.TypeToken<in Any>
        // The lookup key combines the context's type, the requested type and the tag. The provider
        // found for that key is invoked with the context's value, so the binding receives the
        // current context object.
        val key = TypeTokenHolder48(contextType, org.kodein.type.q.b, type, tag)
        val value = context.value
        return TextFieldKt.resolveProvider(primary as KodeinContainerHolder, key, value).invoke()
    }

    override fun withKeyValue(value: Any?, key: String?): EventBuilder {
        val event = primary as LogEvent
        // The list is created on the first pair, with capacity 4. Events with no pairs keep null
        // here, and logMessage then skips the prefix.
        if (event.keyValues as ArrayList<*>? == null) {
            event.keyValues = ArrayList<Any?>(4)
        }
        (event.keyValues as ArrayList<KeyValue>).add(KeyValue(key, value))
        return this
    }

    /**
     * Builds a direct view over the same container holder, rooted at RootMarker. It uses no
     * context.
     */
    override fun toKodeinScope(): KodeinContainer =
        DirectFactory.create(primary as KodeinContainerHolder, RootMarker.INSTANCE)

    override suspend fun read(sink: DataSink, limit: Long): Long {
        // A negative limit throws IllegalArgumentException before the channel is touched.
        require(limit >= 0L) { "Invalid limit ($limit) must be >= 0L" }
        // When awaitContent returns false, the method returns -1. Otherwise it reads at most
        // `limit` bytes from the channel's buffer into the sink and returns that buffer's result.
        if (!(secondary as BufferedChannel).awaitContent()) {
            return -1L
        }
        return (secondary as BufferedChannel).buffer.read(sink, limit)
    }

    override val isExhausted: Boolean
        get() {
            val channel = secondary as BufferedChannel
            // All three conditions must hold: the buffer is empty, the channel is closed and the
            // upstream source reports exhaustion. Buffered bytes alone keep this false.
            return channel.buffer.data.size == 0L && channel.closed && (primary as AsyncSource).isExhausted
        }

    fun add(value: Any?, name: String?) {
        // The arguments come as value then name but are stored name first. For example, add(3,
        // "id") appends "id=3", and toString then prints a line such as "Target{id=3}".
        val entry = "$name=$value"
        (primary as ArrayList<Any?>).add(entry)
    }

    override fun onComplete(task: PendingTask) {
        // Kind 2 removes the source from the registry's listeners while holding the registry lock.
        // Any other kind removes `primary` from the source map of the outer FileTransfer, so
        // failPendingResults no longer fails a task that has already completed.
        when (kind) {
            2 -> {
                val registry = primary as ListenerRegistry
                val source = secondary as TaskSource
                synchronized(registry.lock) {
                    registry.listeners.remove(source)
                }
            }
            else -> ((secondary as FileTransfer).secondary as MutableMap<Any?, Any?>).remove(primary as TaskSource)
        }
    }

    fun findClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): Holder? {
        // Nested class segments are joined with '$' to form the JVM binary name. For example,
        // package "a.b" with relative name "Outer.Inner" gives "a.b.Outer$Inner", and the root
        // package gives just "Outer$Inner".
        val relativeName = StringHelpers.replaceChar(classId.relativeName().asString(), '.', '$')
        val className = if (!classId.packageName().isRoot()) "${classId.packageName()}.$relativeName" else relativeName
        val klass = Helpers.tryLoadClass(primary as ClassLoader, className)
        // Returns null when the class cannot be loaded or when ReflectKt.create returns null for
        // it.
        if (klass != null) {
            val reflectClass = ReflectKt.create(klass)
            if (reflectClass != null) {
                return Holder(18, reflectClass)
            }
        }
        return null
    }

    fun constructorFor(token: TypeToken<*>): ObjectMaker {
        val type = token.type
        val rawType = token.rawType
        val creators = primary as Map<*, *>
        Unreachable.check(creators[type])
        Unreachable.check(creators[rawType])
        var maker: ObjectMaker? = null
        var defaultMaker: Holder? = null
        // A declared no-arg constructor wins over every other option. If it is not accessible, the
        // Accessor opens it first.
        try {
            val declaredConstructor: AccessibleObject = rawType.getDeclaredConstructor()
            if (!declaredConstructor.isAccessible) {
                (secondary as Accessor).makeAccessible(declaredConstructor)
            }
            defaultMaker = Holder(1, declaredConstructor)
        } catch (ignored: NoSuchMethodException) {
        }
        if (defaultMaker != null) {
            return defaultMaker
        }
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // The order of these checks matters. SortedSet and EnumSet are tested before Set
            // because both are Sets, and any other Collection falls through to a list maker.
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                maker = SortedSetMaker()
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                maker = Holder(2, type)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                maker = SetMaker()
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                maker = QueueMaker()
            } else {
                maker = ListMaker()
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested first because it is also a ConcurrentMap and a
            // SortedMap.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                maker = ConcurrentNavigableMapMaker()
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                maker = ConcurrentMapMaker()
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                maker = SortedMapMaker()
            } else if (type is ParameterizedType && !String::class.java
                    .isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).rawType)) {
                maker = ComplexKeyMapMaker()
            } else {
                maker = MapMaker()
            }
        }
        if (maker != null) {
            return maker
        }
        // Types that are neither collections nor maps, and have no no-arg constructor, get an
        // Instantiator for the raw and generic type.
        return Instantiator(rawType, type)
    }

    val config: ConfigValue
        get() = (secondary as TimedEntry).record.config

    fun getContainer(): KodeinContainerHolder {
        // A kind-5 child scope asks its parent, which is the kind-10 instance built by
        // createChildScope. Otherwise this forces the kind-10 lazy container.
        if (kind == 5) return (primary as FileTransfer).getContainer()
        return (secondary as LazyValue<*>).value as KodeinContainerHolder
    }

    fun getContext(): TypeTokenHolder62Context =
        if (kind == 5) (secondary as TypeTokenHolder62Context) else TypeTokenHolder45.INSTANCE

    fun createChildScope(): FileTransfer {
        val container = primary as KodeinContainerHolder
        // Wraps the container in a new kind-10 scope. The returned kind-5 instance points at that
        // scope and keeps this instance's context.
        val scope = FileTransfer(container)
        val context = secondary as TypeTokenHolder62Context
        return FileTransfer(scope, 5, context)
    }

    val timeout: Long
        get() = (secondary as TimedEntry).record.timeout

    override fun toString(): String = when (kind) {
        19 -> {
            val header = StringBuilder(100)
            // A null `secondary` throws here. Entries are separated by ", ", so ["a=1", "b=2"]
            // prints as "Target{a=1, b=2}".
            header.append(secondary!!.javaClass.simpleName).append('{')
            val headerList = primary as MutableList<String>
            for (index in 0 until headerList.size) {
                header.append(headerList[index])
                if (index < headerList.size - 1) {
                    header.append(", ")
                }
            }
            header.append('}')
            header.toString()
        }
        22 -> {
            val frameAsString = StringBuilder()
            // Writes "type&k=v&…" without the outer characters that the StringBuffer constructor
            // strips. Values are appended as stored, and HashMap order can differ from the order
            // in the parsed text.
            frameAsString.append(primary as String)
            for (entry in (secondary as HashMap<String?, String?>).entries) {
                frameAsString.append("&").append(entry.key).append("=").append(entry.value)
            }
            frameAsString.toString()
        }
        // Kind 26 prints only its map.
        26 -> (primary as MutableMap<*, *>).toString()
        else -> super.toString()
    }

    /**
     * Reads one ConstraintSet element. The loop stops after the first "id" attribute, and if there
     * is no id attribute, nothing is stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = LayoutConstraints()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            if ("id" != parser.getAttributeName(i)) {
                i++
                continue
            }
            val attributeValue = parser.getAttributeValue(i)
            var identifier: Int
            // A value such as "@+id/header" is resolved through resources by the name after '/'.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1) {
                // Without a '/', the text after the first character is parsed as a number; for
                // example, "#12" gives 12. Non-numeric text throws NumberFormatException, and a
                // one-character value only logs an error and keeps -1.
                if (attributeValue.length > 1) {
                    identifier = attributeValue.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var constraint: ConstraintEntry? = null
                // Uses XmlPullParser constants: 0 for START_DOCUMENT, 1 for END_DOCUMENT, 2 for
                // START_TAG and 3 for END_TAG. The loop runs until the document ends or the
                // ConstraintSet closes.
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val name = parser.name
                                if ("ConstraintSet" == name) {
                                    break
                                }
                                // Only a closing Constraint tag stores the current entry, keyed by
                                // its view id, and then clears it.
                                if (name.equals("Constraint", ignoreCase = true)) {
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                            }
                        } else {
                            val tagType = when (parser.name) {
                                "Layout" -> 5
                                "Motion" -> 6
                                "PropertySet" -> 3
                                "Transform" -> 4
                                "Guideline" -> 1
                                "Barrier" -> 2
                                "CustomAttribute" -> 7
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (tagType) {
                                // Constraint, Guideline and Barrier start a new entry; the other
                                // tags fill in the entry already open. Guideline and Barrier
                                // differ only in the layout flag or the helper type they set.
                                0 -> constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                1 -> {
                                    constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                    constraint!!.layout.isGuideline = true
                                }
                                2 -> {
                                    constraint = LayoutConstraints.fromAttributes(context, Xml.asAttributeSet(parser))
                                    constraint!!.layout.helperType = 1
                                }
                                3 -> {
                                    // Child tags outside an open constraint throw
                                    // RuntimeException. The XmlPullParserException and IOException
                                    // handlers below do not catch it.
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    constraint.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    constraint.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    constraint.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    constraint.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    CustomAttributeParser.parse(context, parser, constraint.customAttributes)
                                }
                                else -> {
                                }
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (secondary as SparseArray<Any?>).put(identifier, constraintSet)
            break
        }
    }

    fun provideDelegate(prop: PropertyRef, receiver: Any?): LazyValue<*> {
        // Each call builds its own lazy. Its initializer gets the receiver, this instance and the
        // property, and runs on first access.
        return Lazies.create(PropertyLazyInit(receiver, this, prop))
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        // The pref key in `primary` names an entry whose value is expected to be a hex string.
        val keysetName = primary as String?
        try {
            // `secondary` must hold SharedPreferences, which the Context constructor stores for
            // any kind other than 9. A missing entry becomes FileNotFoundException.
            val string = (secondary as SharedPreferences).getString(keysetName, null)
            if (string == null) {
                throw FileNotFoundException("can't read keyset; the pref value $keysetName does not exist")
            }
            return Helpers.hexDecode(string)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        }
    }

    fun call(scope: DirectScope?, value: Any?): Any? {
        // Invokes whatever two-argument function `primary` holds, with the scope and value in that
        // order.
        return (primary as Function2<Any?, Any?, Any?>).invoke(scope, value)
    }

    fun setTimeout(timeout: Long) {
        (secondary as TimedEntry).record.timeout = timeout
    }

    // Frames the text between '$' and a carriage return.
    fun toFrameBytes(): ByteArray {
        // Uses the platform default charset. The text comes from toString, so for a kind-22 frame
        // with type "ping" and {a=1} the output is the bytes of "$ping&a=1\r".
        val bytes = toString().toByteArray(Charset.defaultCharset())
        // Sizes the stream for the payload plus the two delimiter bytes, so it does not need to
        // grow.
        val stream = ByteArrayOutputStream(bytes.size + 2)
        try {
            stream.write(36)
            stream.write(bytes)
            stream.write(13)
        } catch (e: IOException) {
            e.fillInStackTrace()
        }
        return stream.toByteArray()
    }
}
