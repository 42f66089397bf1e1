/*
 * Kodein type token that captures the generic type app.auth.GetState for DI lookups.
 */
package app.driver

class StateTypeToken : org.kodein.type.TypeReference<app.auth.GetState>()
