/*
 * Collects a request's method, URL, headers, body and trailing headers in mutable form, then turns
 * them into a RealHttpRequest through build(). B0 returns a second builder whose header and
 * trailer containers are new instances filled with the current entries. Method and body are shared
 * references, and the URL is copied through url.B0().
 */
package http.request

import R3.d_2
import S2.F0_2
import S2.x_2
import http.g_2
import http.i_2
import http.t_2
import y3.k_2

class HttpRequestBuilder(
    var method: t_2 = t_2.GET,
    val url: k_2 = k_2(),
    val headers: i_2 = i_2(4),
    var body: x_2 = i3.k_2.g,
    val trailingHeaders: i3.c_2 = i3.c_2(4),
) : d_2<HttpRequestBuilder> {
    override fun B0(): HttpRequestBuilder = HttpRequestBuilder(
        method = method,
        url = url.B0(),
        headers = F0_2.w(headers.r).let { values ->
            i_2(4).apply { r.putAll(values) }
        },
        body = body,
        trailingHeaders = F0_2.w(trailingHeaders.r).let { values ->
            i3.c_2(4).apply { r.putAll(values) }
        },
    )

    fun build(): RealHttpRequest = F0_2.c(
        method,
        url.a(),
        if (headers.r.isEmpty()) g_2.c else headers.b1(),
        body,
        if (trailingHeaders.r.isEmpty()) i3.f_2.c else i3.d_2(trailingHeaders.r),
    )

    override fun toString(): String {
        return "HttpRequestBuilder(method=$method, url=$url, headers=$headers, body=$body, trailingHeaders=$trailingHeaders)"
    }
}
