/*
 * Login credentials, with first and last names optional and defaulting to null.
 */
package app.result2

data class RegisteredUser(val email: String,
                          val password: String,
                          val firstname: String? = null,
                          val lastname: String? = null) {}
