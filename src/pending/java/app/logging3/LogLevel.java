/*
 * Ordered log levels, each with a priority from 0 for ALL up to 7 for NONE that matches its
 * declaration order; getEntries exposes the entries built once from values().
 */
package app.logging3;

import app.cognito.serialization.AppUtils;
import app.enums.ProviderKind;

public enum LogLevel {
    ALL(0),
    TRACE(1),
    DEBUG(2),
    INFO(3),
    WARN(4),
    ERROR(5),
    WTF(6),
    NONE(7);

    private static final ProviderKind $ENTRIES = AppUtils.enumEntries(values());
    private final int priority;

    LogLevel(int i) {
        this.priority = i;
    }

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }

    public final int getPriority() {
        return this.priority;
    }
}
