/*
 * Wraps the int p in an IntValue and keeps it in a Holder made with the default policy; mapper
 * starts out null.
 */
package app.lazy;

import kotlin.jvm.functions.Function1;

import scope.Scope;
import state.Holder;
import state.Policy;
import state.StateFactory;

public final class LazyValue implements ValueHolder {

    public final Holder lazyValue;

    public Function1 mapper;

    public LazyValue(int p, Scope scope) {
        this.lazyValue = StateFactory.create(new IntValue(p), Policy.defaultValue);
    }
}
