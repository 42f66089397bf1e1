/*
 * Performs one-time setup when the class loads. It builds a map from primitive class to factory
 * holding the single Aead factory, rejecting duplicate primitives, and then passes an f_2 and a
 * new AeadKeyManager to n_2. A GeneralSecurityException from that step stops class loading.
 */
package app.crypto.aead;

import U4.n_2;

import V4.d_2;
import V4.f_2;

import b5.R0_2;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AeadKeyRegistry {
  public static final int DEFAULT_INDEX = 0;

  // Registers the AEAD key type manager and the AEAD wrapper.
  static {
    d_2[] factories = {new d_2(9, Aead.class)};
    HashMap factoriesByPrimitive = new HashMap<>();
    d_2 factory = factories[0];
    boolean containsKey = factoriesByPrimitive.containsKey(factory.a);
    Class primitiveClass = factory.a;
    // With one factory and an empty map this check cannot trigger. It guards the map if more
    // factories are added to the array.
    if (containsKey) {
      throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
          + primitiveClass.getCanonicalName());
    }
    factoriesByPrimitive.put(primitiveClass, factory);
    Class firstPrimitiveClass = factories[0].a;
    Collections.unmodifiableMap(factoriesByPrimitive);
    int configNameField = R0_2.CONFIG_NAME_FIELD_NUMBER;
    try {
      if (false) {
        throw (GeneralSecurityException) null;
      }
      n_2.f(new f_2(9), true);
      n_2.g(new AeadKeyManager());
    } catch (GeneralSecurityException e) {
      // Static initializers cannot throw checked exceptions, so the failure is wrapped. Later uses
      // of the class then fail with NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }
}
