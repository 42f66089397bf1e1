package app.hos.model

/** One key and value filled into a notification's text. */
data class NotificationVar(val key: String, val value: String)
