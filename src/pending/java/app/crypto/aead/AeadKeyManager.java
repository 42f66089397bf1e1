/*
 * Adapts a primitive set into a PrefixedAeadCipher so the whole set works as one Aead. Both a()
 * and c() report Aead.class.
 */
package app.crypto.aead;

import U4.l_2;

import W2.t_2;

import com.google.crypto.tink.Aead;

import java.util.logging.Logger;

public final class AeadKeyManager implements l_2 {
  /**
   * Shared with PrefixedAeadCipher, which logs prefix-matched keys that fail to decrypt.
   */
  public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

  public AeadKeyManager() {}

  @Override
  public Class a() {
    return Aead.class;
  }

  @Override
  public Object b(t_2 primitiveSet) {
    // The cipher reads primitiveSet in encrypt and decrypt, so the field is assigned before the
    // cipher is returned.
    PrefixedAeadCipher aead = new PrefixedAeadCipher();
    aead.primitiveSet = primitiveSet;
    return aead;
  }

  @Override
  public Class c() {
    return Aead.class;
  }
}
