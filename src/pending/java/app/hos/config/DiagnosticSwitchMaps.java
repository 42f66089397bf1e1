/*
 * Fills two int tables once, at class load. Each table is indexed by an enum constant's ordinal
 * and holds a case number starting at 1. Code that switches on MalfunctionDiagnosticCode or
 * RecordOrigin can index the table with ordinal() and branch on the stored number. Slots for
 * constants not listed here keep Java's default of 0.
 */
package app.hos.config;

import diagnostics.MalfunctionDiagnosticCode;
import eventlog.RecordOrigin;

// Maps enum ordinals to the case numbers used by switch statements.
public abstract class DiagnosticSwitchMaps {
    /**
     * Holds thirteen codes. Diagnostics take 1 to 6 and malfunctions take 7 to 13; for example
     * PowerDiagnostic always reads 5, wherever it sits in the enum.
     */
    public static final int[] diagnosticCodeSwitchMap;
    /**
     * Holds AUTO, ASSUMED, DRIVER and SUPPORT as 1 through 4, in that order.
     */
    public static final int[] recordOriginSwitchMap;

    static {
        // Sized from values() at run time, so every ordinal of the loaded enum fits in the array.
        int[] diagnosticMap = new int[MalfunctionDiagnosticCode.values().length];
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError for that slot only, which stays 0 while the rest are still filled.
        try {
            diagnosticMap[MalfunctionDiagnosticCode.DataMissingDiagnostic.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.DataTransferDiagnostic.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.EngineSyncDiagnostic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.OtherDiagnostic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.PowerDiagnostic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.UnidentifiedDiagnostic.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.DataStorageMalfunction.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.TimingMalfunction.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.PowerMalfunction.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.PositionMalfunction.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.OtherMalfunction.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.EngineSyncMalfunction.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            diagnosticMap[MalfunctionDiagnosticCode.DataTransferMalfunction.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        // Published to the static field only after all assignments have run.
        diagnosticCodeSwitchMap = diagnosticMap;
        int[] originMap = new int[RecordOrigin.values().length];
        try {
            originMap[RecordOrigin.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            originMap[RecordOrigin.ASSUMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            originMap[RecordOrigin.DRIVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            originMap[RecordOrigin.SUPPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        recordOriginSwitchMap = originMap;
    }
}
