/*
 * Names the seven steps a sign-in or sign-up can report, ending in DONE or INVALID_CREDENTIALS,
 * and returns them through one cached entries list.
 */
package eld.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthStep {
    CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
    CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE,
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    RESET_PASSWORD,
    CONFIRM_SIGN_UP,
    DONE,
    INVALID_CREDENTIALS;

    private static final EnumEntries<AuthStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthStep> getEntries() {
        return $ENTRIES;
    }
}
