/*
 * Wraps a version string; toString prints it under the name Input.
 */
package app.hos.config

data class VersionInput(val version: String) {
    override fun toString(): String = "Input(version=$version)"
}
