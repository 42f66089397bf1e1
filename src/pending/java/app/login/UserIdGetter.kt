package app.login

import app.hos.repository.UserRepository

/**
 * Holds a repository and declares no members of its own.
 */
public class UserIdGetter (val userRepository: UserRepository) {
}
