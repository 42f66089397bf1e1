/*
 * Declares an empty class with no state or members.
 */
package settings

class SessionStore
