/*
 * Holds a finished request's method, URL, headers, body and trailing headers as fixed values. Two
 * instances are equal when all five fields are equal. hashCode combines the same five fields in
 * the same order with the factor 31, so equal requests get equal hashes.
 */
package http.request

import S2.x_2
import http.h_2
import http.t_2
import http.request.a_2
import y3.o_2

class RealHttpRequest(
    override val method: t_2,
    override val url: o_2,
    override val headers: h_2,
    override val body: x_2,
    override val trailingHeaders: i3.b_2,
) : a_2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealHttpRequest) return false

        if (method != other.method) return false
        if (url != other.url) return false
        if (headers != other.headers) return false
        if (body != other.body) return false
        return trailingHeaders == other.trailingHeaders
    }

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + trailingHeaders.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealHttpRequest(method=$method, url=$url, headers=$headers, body=$body, trailingHeaders=$trailingHeaders)"
    }
}
