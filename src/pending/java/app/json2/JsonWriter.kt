/*
 * Builds JSON text in a single JsonTextBuffer by serving as the handler for stream, object, array
 * and field events. The opening calls createHandler, beginObject and beginArray write a bracket,
 * add a newline when the buffer is in pretty mode, raise the indent and push a state, while the
 * closing calls hand the matching first and next states to closeContainer. writeObject and
 * writeArray run a caller block between an opening and its close, so nesting follows the call
 * stack. Each opening has to be matched by its close, in order, for the state list to stay
 * balanced.
 */
package app.json2

import app.cognito.serialization.keyName
import app.json.ArrayEventHandler
import app.json.ElementKey
import app.json.FieldEventHandler
import app.json.HandlerFactory
import app.json.JsonValue
import app.json.ParsedData
import app.json.StreamHandler

class JsonWriter : HandlerFactory, ArrayEventHandler, FieldEventHandler, StreamHandler {
    val textBuffer: JsonTextBuffer

    init {
        this.textBuffer = JsonTextBuffer(false)
    }

    override fun onBoolean(key: ElementKey, value: Boolean) {
        val s: String = keyName(key)
        this.textBuffer.writeKey(s)
        this.textBuffer.write(value.toString())
    }

    override fun onNull() {
        this.textBuffer.closeContainer("}", JsonWriteState.ObjectFirstKeyOrEnd, JsonWriteState.ObjectNextKeyOrEnd)
    }

    override fun onField(key: String, value: String?) {
        this.textBuffer.writeKey(key)
        // A null value writes the bare literal null; otherwise the text goes through onName to
        // writeString.
        value?.let { onName(it) } ?: this.textBuffer.write("null")
    }

    fun beginArray(key: ElementKey): ArrayEventHandler {
        this.textBuffer.write("[")
        if (this.textBuffer.pretty) {
            this.textBuffer.builder.append('\n')
        }
        this.textBuffer.indent++
        this.textBuffer.states.add(JsonWriteState.ArrayFirstValueOrEnd)
        return this
    }

    fun beginObject(key: ElementKey): FieldEventHandler {
        this.textBuffer.write("{")
        if (this.textBuffer.pretty) {
            this.textBuffer.builder.append('\n')
        }
        this.textBuffer.indent++
        this.textBuffer.states.add(JsonWriteState.ObjectFirstKeyOrEnd)
        return this
    }

    fun endArray() {
        this.textBuffer.closeContainer("]", JsonWriteState.ArrayFirstValueOrEnd, JsonWriteState.ArrayNextValueOrEnd)
    }

    fun closeObject() {
        this.textBuffer.closeContainer("}", JsonWriteState.ObjectFirstKeyOrEnd, JsonWriteState.ObjectNextKeyOrEnd)
    }

    fun writeArray(key: ElementKey, block: (ArrayEventHandler) -> Unit) {
        this.textBuffer.writeKey(keyName(key))
        val arrayCls = beginArray(key)
        // The block gets this same writer back, so its nested writes land in the same buffer.
        block(arrayCls)
        endArray()
    }

    fun writeObject(key: ElementKey, block: (FieldEventHandler) -> Unit) {
        this.textBuffer.writeKey(keyName(key))
        val objCls = beginObject(key)
        block(objCls)
        closeObject()
    }

    override fun createHandler(data: ParsedData): StreamHandler {
        // Opens the root object the same way beginObject does and ignores data, so the caller
        // closes it with closeObject.
        this.textBuffer.write("{")
        if (this.textBuffer.pretty) {
            this.textBuffer.builder.append('\n')
        }
        this.textBuffer.indent++
        this.textBuffer.states.add(JsonWriteState.ObjectFirstKeyOrEnd)
        return this
    }

    override fun onObject(key: ElementKey, value: JsonValue) {
        this.textBuffer.writeKey(keyName(key))
        // The key goes first, then the value writes itself through this writer.
        value.write(this)
    }

    override fun onValue(value: JsonValue) {
        value.write(this)
    }

    override fun onName(value: String) {
        this.textBuffer.writeString(value)
    }

    override fun onStringValue(key: ElementKey, value: String) {
        onField(keyName(key), value)
    }

    companion object {
        init {
            u7.n_2.E0(arrayOf(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NaN))
            u7.n_2.E0(arrayOf(Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NaN))
        }
    }
}
