package app.driver

/** Where the Change Status dialog's load or save stands. */
enum class ProcessState { Init, Loading, Success }
