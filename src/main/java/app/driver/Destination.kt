package app.driver

/**
 * Where the splash screen sends the driver once the session check is done.
 */
enum class Destination { None, Login, ConnectEld }
