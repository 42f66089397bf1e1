/*
 * Bundles an HttpRequest with three strings, using data-class equality and copy.
 */
package net.alveto

import http.HttpRequest

internal data class CanonicalRequest(val request: HttpRequest, val requestString: String, val signedHeaders: String, val hash: String)
