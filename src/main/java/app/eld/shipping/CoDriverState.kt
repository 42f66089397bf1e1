/*
 * Holds the co-driver screen's values as one immutable snapshot, replaced whole through copy.
 */
package app.eld.shipping

import app.result2.DutyStatusLabeled

data class State(val coDriver: String, val isLoading: Boolean, val dutyStatusLabeled: DutyStatusLabeled, val networkState: Boolean, val isActiveDriver: Boolean, val isCoDriver: Boolean, val isSignOut: Boolean)
