package app.driver

/** The outcome of the Account screen's manual sync. */
enum class SubmitStatus { Initial, Success, Failure }
