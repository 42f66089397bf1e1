/*
 * Enumerates the UNSET, OK and ERROR status codes and exposes them through getEntries as a Kotlin
 * EnumEntries list built at class load.
 */
package telemetry;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StatusCode {
    UNSET,
    OK,
    ERROR,
    ;
    
    private static final EnumEntries entries;
    
    public static EnumEntries getEntries() {
        return entries;
    }
    
    static {
        final StatusCode[] values = values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
