/*
 * Exposes the EventBus and two provider functions; each call asks the DI container for a
 * TrackerConnector or a ConnectionEventBridge.
 */
package app.localconnection

import core.BaseApp as DiContainerHolder
import app.hos.service.EventBus
import ble.tracker.TrackerConnector
import org.kodein.di.provider

class LocalConnectionStrategyFactory(
    val eventBus: EventBus
) {
    val ptSDKAdapterProvider: () -> TrackerConnector by DiContainerHolder.di.provider()
    val firmwareServiceProvider: () -> ConnectionEventBridge by DiContainerHolder.di.provider()
}
