/*
 * Socket adapter keyed on packagePrefix. It claims SSL sockets whose class lives in that package,
 * builds a K9.e_2 from the OpenSSLSocketImpl ancestor of a socket's class, and in g compares a
 * host slice with the prefix. packagePrefix is read by a and g, so it must be set first.
 */
package app.platform

import A1.C_2
import A1.r_2
import android.text.TextUtils
import javax.net.ssl.SSLSocket

class OpenSslSocketAdapter : r_2, K9.j {

    var packagePrefix: String? = null

    /**
     * The trailing dot limits matches to packagePrefix and its subpackages, so a prefix a.b does
     * not claim a.bc.Foo.
     */
    override fun a(socket: SSLSocket): Boolean = socket.javaClass.name.startsWith("$packagePrefix.")

    override fun b(): Any? = this

    override fun c(socket: SSLSocket): K9.l_2 {
        var clazz: Class<*> = socket.javaClass
        var converted: Class<*>? = clazz
        // Walk up the hierarchy until the OpenSSLSocketImpl class is reached.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            // Reaching the root class without a match throws AssertionError, and converted still
            // holds the starting class for the message.
            clazz = clazz.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $converted")
        }
        return K9.e_2(clazz)
    }

    override fun g(host: CharSequence, start: Int, end: Int, options: C_2): Boolean =
        if (TextUtils.equals(host.subSequence(start, end), packagePrefix)) {
            // On a match this keeps only the low two bits of options.c, ors in 4 and returns
            // false; otherwise options stay untouched and it returns true.
            options.c =  4 or (options.c and 3)
            false
        } else {
            true
        }
}
