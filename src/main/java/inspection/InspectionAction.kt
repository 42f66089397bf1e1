/*
 * Each value equals its constant's name, so name and value give the same route suffix.
 */
package inspection

/**
 * The Dot Inspection menu's actions; each one's screen is at the route "dotInspectionActionList/" + [value].
 */
enum class InspectionAction(val value: String) {
    SEND_LOGS("SEND_LOGS"),
    EMAIL_LOGS("EMAIL_LOGS"),
    INFORMATION_PACKET("INFORMATION_PACKET")
}
