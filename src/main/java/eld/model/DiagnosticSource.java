/*
 * Thirteen diagnostic sources, each named with a Diagnostic or Malfunction suffix, returned by
 * getEntries in declaration order.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiagnosticSource {
    DataMissingDiagnostic,
    DataStorageMalfunction,
    DataTransferDiagnostic,
    DataTransferMalfunction,
    EngineSyncDiagnostic,
    EngineSyncMalfunction,
    OtherDiagnostic,
    OtherMalfunction,
    PositionMalfunction,
    PowerDiagnostic,
    PowerMalfunction,
    TimingMalfunction,
    UnidentifiedDiagnostic;

    /**
     * Built once from values(), so inserting a constant shifts the ordinal of every later one in
     * this list.
     */
    private static final EnumEntries<DiagnosticSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DiagnosticSource> getEntries() {
        return $ENTRIES;
    }
}
