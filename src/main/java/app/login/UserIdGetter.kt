/*
 * Holds a UserRepository reference; the class declares no members.
 */
package app.login

import app.data.UserRepository

public class UserIdGetter (val userRepository: UserRepository) {
}
