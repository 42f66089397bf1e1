/*
 * Converts stored local device readings into unidentified-driver duty status events and saves each
 * through CreateEventUseCase. It notifies once if at least one was saved, then purges the stored
 * readings up to the newest timestamp. Readings are walked in list order with a driving flag, so
 * events mark only transitions between moving and stopped.
 */
package app.driver2

import app.data.LocalDeviceStateListFetch
import app.data.StoredEventsPurge
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.hos.repository.StoredLocalDeviceEventRepository
import app.hos.service.ErrorEventFactory
import app.notification.UnidentifiedDriverNotifier
import app.result2.ErrorResult
import app.result2.LocalDeviceState
import app.result2.Result
import app.result2.SuccessResult
import app.hos.model.DiagnosticData
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventLocation
import app.hos.model.EventOrigin
import app.logging2.AppLog
import eld.model.DriverType
import eld.model.DutyStatus
import javax.inject.Inject

/**
 * Сервис СобытиеБезВодителя.
 */
class UnidentifiedEventSaver
@Inject
constructor(
    private val storedLocalDeviceEventRepository: StoredLocalDeviceEventRepository,
    private val hosEventService: ErrorEventFactory,
    private val createEventUseCase: CreateEventUseCase,
    private val onCreateUnidentifiedEventUseCase: UnidentifiedDriverNotifier,
) {
    /**
     * Creates unidentified events from local device events.
     * @return Result
     */
    suspend fun saveUnidentifiedEvents(): Result<*> = storedLocalDeviceEventRepository.localDeviceStateRepository.run {
        // The fetch runs inside safeExecute; on an ErrorResult nothing is created, notified or
        // purged.
        when (val localResult = safeExecute { LocalDeviceStateListFetch(this).run() }) {
            is SuccessResult -> {
                var ignitionOn = false
                var saved = 0
                localResult.data.mapNotNull { localDeviceEvent ->
                    val event = when {
                        // Null speed counts as 0, and a speed of exactly 5 does not start driving.
                        // Example: speeds 0, 8, 12, 0, 0 give DR at 8 and ON at the first 0 after
                        // it; the other readings give null.
                        !ignitionOn && (localDeviceEvent.speed ?: 0) > 5 -> {
                            ignitionOn = true
                            buildEvent(localDeviceEvent, DutyStatus.DR)
                        }
                        ignitionOn && (localDeviceEvent.speed ?: 0) == 0 -> {
                            ignitionOn = false
                            buildEvent(localDeviceEvent, DutyStatus.ON)
                        }
                        else -> null
                    }
                    event
                }
                    .forEach {
                        // A null from getOrNull is logged and not counted, so one failed event
                        // does not stop the others.
                        val result = createEventUseCase.ensureEventRecorded(HosEventParams(it)).getOrNull()
                        if (result == null) {
                            AppLog.warn("Fail to save unidentified")
                        }
                        result?.run { saved += 1 }
                    }
                // The cutoff is the newest timestamp among all fetched readings, including ones
                // that made no event; an empty list or a list without timestamps gives 0.
                val lastEvent = localResult.data.maxByOrNull { it.timestamp ?: 0L }
                val stamp = lastEvent?.timestamp ?: 0L
                if (saved > 0) {
                    onCreateUnidentifiedEventUseCase.notifyUnidentifiedDriver()
                }
                // The purge result, or its error, becomes the method's result even when events
                // were saved.
                safeExecute { SuccessResult(StoredEventsPurge(this, stamp).run()) }
            }
            is ErrorResult -> localResult
        }
    }

    private fun buildEvent(
        localDeviceEvent: LocalDeviceState,
        dutyStatus: DutyStatus,
    ): DutyStatusChangeEvent? {
        localDeviceEvent.timestamp?.let { timestamp ->
            val location = localDeviceEvent.run {
                // Location is set only when both coordinates are present, which makes the !! below
                // hold.
                if (latitude != null && longitude != null) {
                    EventLocation(
                        null,
                        latitude!!.toDouble(), // checked
                        longitude!!.toDouble(), // checked
                        null,
                    )
                } else {
                    null
                }
            }
            return DutyStatusChangeEvent(
                DriverType.Unidentified.toString().lowercase(),
                timestamp,
                emptyList(),
                EventOrigin.AUTO,
                DiagnosticData(
                    engineHours = localDeviceEvent.engineHours,
                    odometer = localDeviceEvent.odometer?.toFloat(),
                ),
                location,
                null,
                dutyStatus,
            )
        }
        // A reading without a timestamp yields no event, and mapNotNull drops it.
        return null
    }
}
