package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Thirteen constants in alphabetical order; inserting one shifts every later ordinal and entry
 * position.
 */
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

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
