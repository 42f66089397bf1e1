/*
 * Builds a log message only when invoked, the prefix chosen by kind; kinds 1 and 5 give identical
 * text, and any kind past 8 gives the HttpResponse form.
 */
package net.alveto

internal class DebugMessage(private val value: String, private val kind: Int) : Function0<String> {
  override fun invoke(): String = when (kind) {
    0 -> "String to sign:\n" + value + ""
    1 -> "Calculated signature: " + value + ""
    2 -> "Chunk string to sign:\n" + value + ""
    3 -> "Calculated chunk signature: " + value + ""
    4 -> "Chunk trailer string to sign:\n" + value + ""
    5 -> "Calculated chunk signature: " + value + ""
    6 -> "failed to write refreshed token back to disk at " + value + ""
    7 -> "dns query: domain=" + value + ""
    8 -> "HttpRequest:\n" + value + ""
    else -> "HttpResponse:\n" + value + ""
  }
}
