package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Logged and cleared pairs; ordinals follow declaration order from DiagCleared at 0.
 */
public enum DiagnosticEventType {
    DiagCleared,
    DiagLogged,
    EldError,
    EldErrorCleared;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
