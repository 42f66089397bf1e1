/*
 * Holds one shared ComposableFunction built with a fixed key, the value false, and
 * AttributeKind.NOOP.
 */
package layouts;

import composition.ComposableFunction;

public abstract class NoopAttributes {
    public static final ComposableFunction DEFAULT_ATTRIBUTES = new ComposableFunction(-1952521318, false, AttributeKind.NOOP);
}
