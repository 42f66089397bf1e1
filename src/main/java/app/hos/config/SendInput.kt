/*
 * Pairs a comment with a NotificationChannel send type, printed as Input.
 */
package app.hos.config

import eld.model.NotificationChannel

data class SendInput(val comment: String, val sendType: NotificationChannel) {
    override fun toString(): String = "Input(comment=$comment, sendType=$sendType)"
}
