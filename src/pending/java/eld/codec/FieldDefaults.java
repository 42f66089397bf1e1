/*
 * Holds a time default built lazily by its factory and a field default built eagerly from a zone
 * default and time fields that start all null.
 */
package eld.codec;

import compose.ComposeHelpersKt;
import lazy.LazyValue;

public abstract class FieldDefaults {
    public static final LazyValue timeDefault = ComposeHelpersKt.lazy(StartSyncCoroutine.timeDefaultFactory);

    public static final FieldDefaultImpl fieldDefault = new FieldDefaultImpl(new TimeFieldsImpl(null, null, null, null), new ZoneDefaultImpl());
}
