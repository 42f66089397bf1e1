/*
 * Pairs a DutyStatus with a display label, and supplies a fixed table from labels to statuses.
 */
package app.result2

import eld.model.DutyStatus

data class DutyStatusLabeled(
    val dutyStatus: DutyStatus,
    val label: String
) {
    companion object {
        /**
         * Uses OFF status with an empty label as a placeholder value.
         */
        val NONE = DutyStatusLabeled(DutyStatus.OFF, "")

        /**
         * Several labels share ON, and Break and Restart both map to OFF. Looking up a label
         * absent from the map returns null, which is why the value type is nullable. Example:
         * LABELS["Fueling"] yields DutyStatus.ON.
         */
        val LABELS: Map<String, DutyStatus?> =
            mapOf(
                Pair("Driving", DutyStatus.DR),
                Pair("Pre-trip inspection", DutyStatus.ON),
                Pair("Pickup", DutyStatus.ON),
                Pair("Delivery", DutyStatus.ON),
                Pair("Fueling", DutyStatus.ON),
                Pair("DOT inspection", DutyStatus.ON),
                Pair("Yard move", DutyStatus.YM),
                Pair("Other", DutyStatus.ON),
                Pair("Personal convenience", DutyStatus.PC),
                Pair("Break", DutyStatus.OFF),
                Pair("Restart", DutyStatus.OFF),
                Pair("Sleeper berth", DutyStatus.SB)
            )
    }
}
