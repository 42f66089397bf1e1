/*
 * Returns a fresh ShaDigest on each call; none is shared.
 */
package net.alveto

import crypto.digest.ShaDigest

internal object DefaultCtorFactory : Function0<ShaDigest> {
  override fun invoke(): ShaDigest = ShaDigest()
}
