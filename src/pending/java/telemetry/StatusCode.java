package telemetry;

import enums.EnumEntries;

import app.cognito.serialization.AppUtils;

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
        // Entries are built once from values() in declaration order.
        final StatusCode[] values = values();
        entries = AppUtils.enumEntries(values);
    }
}
