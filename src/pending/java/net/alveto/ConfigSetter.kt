/*
 * Applies one value to a ClientConfig by the kind fixed at construction: 0 fills a HeadersBuilder
 * with encoded, sorted headers, 1 sets the scheme, 2 writes text, other kinds parse a host[:port]
 * authority.
 */
package net.alveto

import addresses.HostWrapper
import addresses.Ipv6Address
import client.ClientConfig
import client.HeadersBuilder
import conversion.DpConverter
import encoding.Encoding
import hosts.parseHost
import schemes.parseScheme

internal class ConfigSetter(private val target: ClientConfig, private val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(obj: Any?) {
    when (kind) {
      0 -> {
        // associate keeps the last value when two names encode alike; entries and their values are
        // then sorted before each put.
        val builder = obj as HeadersBuilder
        (target.headers.map.entries.associate { m -> DpConverter.encodeAs(Encoding.TARGET, m.key.raw) to m.value.map { v -> DpConverter.encodeAs(Encoding.TARGET, v.raw) } }).entries.sortedWith(OrderComparator(0)).forEach { e -> builder.put(e.key, e.value.sortedWith(OrderComparator(1)).toMutableList()) }
      }
      1 -> {
        val scheme = obj as String
        target.scheme = scheme.parseScheme()
      }
      2 -> {
        val data = obj as String
        target.writer.write(data)
      }
      else -> {
        // authority: a host or a bracketed IPv6 host, optionally followed by :port
        val address = obj as String
        var portNumber: Int? = null

        val host = if (address.startsWith('[')) {
          val closeBracketIdx = address.indexOf(']')
          // indexOf yields -1 when ] is missing, rejecting "[::1".
          require(closeBracketIdx > 0) { "unmatched [ or ]" }
          val ipv6 = address.substring(1, closeBracketIdx)
          val hostAddress = Encoding.HOST.parse(ipv6).parseHost()
          require(hostAddress is HostWrapper && hostAddress.address is Ipv6Address) { "non-ipv6 host was enclosed in []-brackets" }
          val remainder = address.getOrNull(closeBracketIdx + 1)

          // "[::1]:8080" gives bracket index 4, host "::1", port 8080; a non-numeric port throws.
          if (remainder == ':') {
            portNumber = address.substring(closeBracketIdx + 2).toInt()
          } else {
            require(remainder == null) { "unexpected characters after ]" }
          }

          hostAddress
        } else {
          // "example.com:443" gives port 443; tokens after the second are ignored.
          val tokens = address.split(':')
          val hostAddress = Encoding.HOST.parse(tokens[0]).parseHost()
          require(hostAddress !is HostWrapper || hostAddress.address !is Ipv6Address) { "ipv6 host given without []-brackets" }
          tokens.getOrNull(1)?.also { port ->
            portNumber = port.toInt()
          }
          hostAddress
        }

        // Set only after all checks pass, so a failure leaves target untouched; without a port the
        // old one stays.
        target.host = host
        portNumber?.also { p ->
          target.port = p
        }
      }
    }
  }
}
