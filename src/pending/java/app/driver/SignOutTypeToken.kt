/*
 * Subclass of Kodein's TypeReference that captures SignOut as a runtime type token.
 */
package app.driver

import app.auth.SignOut
import org.kodein.type.TypeReference

class SignOutTypeToken: TypeReference<SignOut>()
