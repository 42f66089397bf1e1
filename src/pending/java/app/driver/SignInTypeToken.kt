/*
 * Subclass of Kodein's TypeReference that captures SignIn as a runtime type token.
 */
package app.driver

import app.auth.SignIn
import org.kodein.type.TypeReference

class SignInTypeToken : TypeReference<SignIn>()
