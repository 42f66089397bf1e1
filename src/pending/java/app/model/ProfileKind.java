/*
 * Lists four profile kinds and keeps a single EnumEntries view of them, built once from values()
 * when the enum loads.
 */
package app.model;

import app.cognito.serialization.AppUtils;
import kotlin.enums.EnumEntries;

public enum ProfileKind {
    PROFILE, SSO_SESSION, SERVICES, UNKNOWN;

    private static final EnumEntries entries = AppUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
