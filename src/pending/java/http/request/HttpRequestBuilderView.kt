/*
 * Shows a HttpRequestBuilder as a read-only request of type a_2 without calling build(). Method
 * and body are read when the view is created. URL, headers and trailing headers are built from the
 * builder when first read and then cached. So a later change to the builder shows up only in
 * fields that have not yet been read. Equality and hashCode use only the builder and the
 * allowToBuilder flag.
 */
package http.request

import S2.x_2
import http.h_2
import http.t_2
import http.request.a_2
import y3.o_2

class HttpRequestBuilderView(
    val builder: HttpRequestBuilder,
    val allowToBuilder: Boolean,
) : a_2 {
    override val method: t_2 = builder.method

    private val urlLazy = lazy {
        builder.url.a()
    }
    override val url: o_2 by urlLazy

    private val headersLazy = lazy {
        builder.headers.b1()
    }
    override val headers: h_2 by headersLazy

    override val body: x_2 = builder.body

    private val trailingHeadersLazy = lazy {
        i3.d_2(builder.trailingHeaders.r)
    }
    override val trailingHeaders: i3.b_2 by trailingHeadersLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpRequestBuilderView) return false

        if (builder != other.builder) return false
        return allowToBuilder == other.allowToBuilder
    }

    override fun hashCode(): Int {
        var result = builder.hashCode()
        result = 31 * result + allowToBuilder.hashCode()
        return result
    }

    override fun toString(): String {
        return "HttpRequestBuilderView(builder=$builder, allowToBuilder=$allowToBuilder)"
    }
}
