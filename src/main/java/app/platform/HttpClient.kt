/*
 * A one-method interface; callers get a plain String on each call.
 */
package app.platform

/**
 * What the backend calls learn from the platform: [host] is the running app's version.
 */
interface HttpClient {
    fun host(): String
}
