package app.eld.shipping

/**
 * isLoading holds a ProviderKind phase rather than a flag.
 */
internal data class InspectionState(val isLoading: ProviderKind, val isInspection: Boolean)
