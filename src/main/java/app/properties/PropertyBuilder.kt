/*
 * PropertyDefaults, a singleton, extends this empty open base.
 */
package app.properties

open class PropertyBuilder

/**
 * The value the bus holds before anything is posted.
 */
object PropertyDefaults : PropertyBuilder()
