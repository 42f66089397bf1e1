package eld.model;

import enums.ProviderKind;
import app.cognito.serialization.AppUtils;

/**
 * Inserting a step shifts the ordinal of every later constant, DONE included.
 */
public enum AuthStep {
    CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
    CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE,
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    RESET_PASSWORD,
    CONFIRM_SIGN_UP,
    DONE,
    INVALID_CREDENTIALS;

    private static final ProviderKind $ENTRIES = AppUtils.entriesOf(values());

    public static ProviderKind getEntries() {
        return $ENTRIES;
    }
}
