/*
 * Subclassing TypeReference lets Kodein read the Session type from the generic supertype at
 * runtime.
 */
package app.driver

import app.auth.Session
import org.kodein.type.TypeReference

class SessionTypeToken2 : TypeReference<Session>()
