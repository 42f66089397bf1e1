/*
 * Builds two lookup tables at class load, indexed by enum ordinal, that a switch over LogLevel or
 * over i_2 can use to pick a case number. LogLevel constants map to 1 through 8 and i_2 constants
 * to 1 through 9, each in listed order. Both arrays are public and writable, so any write to them
 * changes every later lookup.
 */
package app.logging3;

import io.realm.kotlin.internal.interop.i_2;

public abstract class LogLevelMapping {
    public static final int[] $SwitchMap$app$logging3$LogLevel;
    public static final int[] $SwitchMap$io$realm$kotlin$internal$interop$i_2;

    static {
        // Sized from values() so every ordinal has a slot, and a constant not assigned below keeps
        // the default 0. For example, WARN has ordinal 4, so levels[4] = 5.
        int[] levels = new int[LogLevel.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // skips only that entry and class initialization continues.
        try {
            levels[LogLevel.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.TRACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.WARN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.WTF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[LogLevel.NONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$logging3$LogLevel = levels;
        // Same scheme for i_2: the nine listed constants get 1 through 9, and the slot of any
        // other constant stays 0.
        int[] coreLevels = new int[i_2.values().length];
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_TRACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DETAIL sits between DEBUG and INFO here, so i_2 has one more numbered level than
            // LogLevel.
            coreLevels[i_2.RLM_LOG_LEVEL_DETAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_INFO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_WARNING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_FATAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            coreLevels[i_2.RLM_LOG_LEVEL_OFF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$realm$kotlin$internal$interop$i_2 = coreLevels;
    }
}
