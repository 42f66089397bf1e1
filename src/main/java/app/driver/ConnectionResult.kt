/*
 * Each state is a data-free singleton, so the screen can match them exhaustively in a when over
 * the sealed class.
 */
package app.driver

/** The ConnectingEld screen's state, set by MainViewModel4. */
sealed class ConnectionResult

object Loading : ConnectionResult()

object InactiveDriver : ConnectionResult()

object PermissionRequired : ConnectionResult()

/** The check found the link up. */
object NotConnected : ConnectionResult()

object RemoteFailure : ConnectionResult()

/** The driver goes on without the tracker. */
object ManagerConnection : ConnectionResult()
