/*
 * Kodein type token that captures the generic type app.auth.GetDriverInfo for DI lookups.
 */
package app.driver

class DriverInfoTypeToken : org.kodein.type.TypeReference<app.auth.GetDriverInfo>()
