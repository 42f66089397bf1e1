/*
 * The engine's two states, on and off, with no others.
 */
package app.model

enum class EngineState {
    ENGINE_ON,
    ENGINE_OFF,
}
