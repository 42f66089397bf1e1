/*
 * Acts as a property reference bound to the receiver handed to the superclass, whose get() chooses
 * by kind what to read from that receiver. invoke() returns get(), so the object can also serve as
 * a no-argument function.
 */
package app.dispatch

import app.dispatch3.MutableState
import app.notification.DetailFormatter
import app.notification.NotificationText
import app.notification.TimeFormatter

class PropertyRefAdapter(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.q(
    receiver,
    owner,
    name,
    signature,
    flags
), L7.q {

    public override fun computeReflected(): L7.c_2 {
        return kotlin.jvm.internal.w_2.a.f(
            this
        )
    }

    override fun get(): Any? {
        when (kind) {
            0 -> return (receiver as MutableState<*>).value
            1 -> return (receiver as NotificationText).primary()
            2 -> return (receiver as NotificationText).secondary()
            // Kinds 3 and 4 seed a builder with the content's summary or details, then call
            // appendTo on the receiver with that builder and DetailFormatter or TimeFormatter,
            // returning the combined text.
            3 -> {
                val notification = receiver as NotificationText
                val stringBuilder = StringBuilder()
                stringBuilder.append(notification.content.summary())
                notification.appendTo(
                    stringBuilder,
                    DetailFormatter
                )
                return stringBuilder.toString()
            }
            4 -> {
                val notification = receiver as NotificationText
                val stringBuilder = StringBuilder()
                stringBuilder.append(notification.content.details())
                notification.appendTo(
                    stringBuilder,
                    TimeFormatter
                )
                return stringBuilder.toString()
            }
            else -> {
                // Every kind outside 0 to 4 returns the receiver's simple class name.
                return receiver.javaClass.simpleName
            }
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
