/*
 * Holds one shared E0.u_2 instance, created with its no-argument constructor at class load.
 */
package app.ui.lambdas;

public abstract class ImmutableDefaults {
    public static final E0.u_2 EmptyImmutable = new E0.u_2();
}
