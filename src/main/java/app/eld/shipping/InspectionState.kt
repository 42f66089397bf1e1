/*
 * Inspection screen state: loading progress and whether an inspection is active.
 */
package app.eld.shipping

import app.driver.ConnectionState as ProviderKind

internal data class InspectionState(val isLoading: ProviderKind, val isInspection: Boolean)
