/*
 * Bundles driver, carrier, optional co-driver, device and truck, trailers and shipping documents
 * into one record.
 */
package eld

import trailers.TrailerList

data class Eld(
    val activeDriver: String,
    val eldVersion: String,
    val debugMode: Boolean,
    val driver: Driver,
    val carrier: Carrier,
    val coDriver: CoDriver?,
    val device: Device?,
    val truck: Truck?,
    val trailerList: TrailerList,
    val shippingDocList: List<Any?>,
)
