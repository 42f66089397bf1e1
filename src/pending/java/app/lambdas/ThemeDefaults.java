/*
 * Holds DEFAULT, a StaticLocal created from DefaultValueLambda.INSTANCE when the class
 * initializes.
 */
package app.lambdas;

import app.dispatch3.StaticLocal;

public abstract class ThemeDefaults {
   public static final StaticLocal DEFAULT = new StaticLocal(DefaultValueLambda.INSTANCE);
}
