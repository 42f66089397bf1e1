/*
 * Wraps a java.security MessageDigest chosen by variant and exposes update, finish and a fixed
 * block length. Callers feed bytes through update, then call finish to obtain the hash.
 */
package crypto.digest

import java.security.MessageDigest

class ShaDigest(val variant: Int) {
    val digest: MessageDigest

    init {
        // Variant 1 selects SHA-1; any other variant uses SHA-256.
        digest = when (variant) {
            1 -> MessageDigest.getInstance("SHA-1")
            else -> MessageDigest.getInstance("SHA-256")
        }
    }

    /**
     * digest() returns the hash and resets the MessageDigest, so the same instance can start a new
     * hash.
     */
    fun finish(): ByteArray {
        return when (variant) {
            0 -> digest.digest()
            else -> digest.digest()
        }
    }

    /**
     * SHA-1 and SHA-256 both process 64-byte blocks, so every variant reports the same length.
     */
    fun blockLength(): Int {
        return when (variant) {
            0 -> 64
            else -> 64
        }
    }

    fun update(input: ByteArray, offset: Int, length: Int) {
        return when (variant) {
            0 -> digest.update(input, offset, length)
            else -> digest.update(input, offset, length)
        }
    }
}
