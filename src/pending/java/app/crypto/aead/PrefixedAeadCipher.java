/*
 * Aead implementation that works over a shared primitive set. encrypt writes two parts in order:
 * the a() value of the entry held in primitiveSet.t, then that entry's Aead ciphertext, both
 * passed to x_2.k. decrypt first tries keys listed under the input's leading prefix and then the
 * raw-prefix keys, returning the first success.
 */
package app.crypto.aead;

import S2.x_2;

import U4.j;

import W2.t_2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CryptoFormat;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class PrefixedAeadCipher implements Aead {

  /**
   * Must be assigned before encrypt or decrypt is called, since both dereference it directly.
   */
  public t_2 primitiveSet;

  @Override
  public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    return x_2.k(new byte[][] {
        ((j) primitiveSet.t).a(),
        ((Aead) ((j) primitiveSet.t).a).encrypt(plaintext, associatedData)});
  }

  @Override
  public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // first try the keys whose prefix matches the start of the ciphertext
    if (ciphertext.length > CryptoFormat.NON_RAW_PREFIX_SIZE) {
      // Example: a 30-byte ciphertext yields a 5-byte prefix (NON_RAW_PREFIX_SIZE) and a 25-byte
      // remainder. Input of 5 bytes or fewer skips this block and goes straight to the raw keys.
      byte[] prefix = Arrays.copyOfRange(ciphertext, 0, CryptoFormat.NON_RAW_PREFIX_SIZE);
      byte[] ciphertextNoPrefix =
          Arrays.copyOfRange(ciphertext, CryptoFormat.NON_RAW_PREFIX_SIZE, ciphertext.length);
      List<j> entries = (List<j>) primitiveSet.W(prefix);
      // The first entry that decrypts wins. A failure is only logged, so other keys sharing the
      // same prefix still get tried.
      for (j entry : entries) {
        try {
          return ((Aead) entry.a).decrypt(ciphertextNoPrefix, associatedData);
        } catch (GeneralSecurityException e) {
          AeadKeyManager.logger.info(
              "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
        }
      }
    }
    // fall back to the keys without a prefix
    List<j> allEntries = (List<j>) primitiveSet.W(CryptoFormat.RAW_PREFIX);
    // Raw-prefix entries receive the full ciphertext, prefix bytes included, and their failures
    // are silently skipped.
    for (j entry : allEntries) {
      try {
        return ((Aead) entry.a).decrypt(ciphertext, associatedData);
      } catch (GeneralSecurityException e) {
      }
    }
    // Reached when no entry decrypts, including when no keys are listed at all. The message does
    // not say which keys were tried.
    throw new GeneralSecurityException("decryption failed");
  }
}
