/*
 * Captures HosEventFactory as a Kodein TypeReference, keeping its type readable at runtime.
 */
package app.driver

import app.hos.HosEventFactory
import org.kodein.type.TypeReference

class DataSourceTypeToken : TypeReference<HosEventFactory>()
