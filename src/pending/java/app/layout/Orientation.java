package app.layout;

import app.cognito.serialization.AppUtils;

import kotlin.enums.EnumEntries;

/**
 * Layout direction; ordinal order follows declaration order.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    /**
     * Computed once at class load and reused by getEntries.
     */
    private static final EnumEntries<Orientation> $ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
