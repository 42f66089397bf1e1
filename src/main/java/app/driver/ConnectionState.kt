package app.driver

/** The Account screen's load and sync progress. */
enum class ConnectionState { Init, Loading, Success, Failure }
