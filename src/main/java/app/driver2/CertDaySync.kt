/*
 * Syncs the certification-day log: it first waits on the event sync service, then gets the driver
 * id and, on success, runs the block built by certDayBlock for that driver in a repository
 * transaction.
 */
package app.driver2

import app.hos.repository.CertDayRepository
import app.hos.repository.certDayBlock
import app.hos.service.HosEventSync
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import javax.inject.Inject

/**
 * Сервис лога сертификатов.
 */
class CertDaySync
@Inject
constructor(
    private val certDayRepository: CertDayRepository,
    private val getDriverId: GetDriverId,
    private val syncService: HosEventSync,
) {
    /**
     * Fetch and saves certification day log.
     * @return Result
     */
    suspend fun syncCertDay(): Result<*> {
        // Suspends until awaitJob returns, so the driver id is read only afterwards.
        syncService.awaitJob()
        return when (val res = getDriverId.getDriverId()) {
            is SuccessResult -> {
                val driverId = res.data
                certDayRepository.runInTransaction(
                    certDayBlock(certDayRepository, driverId),
                )
            }
            is ErrorResult -> {
                // A failed id lookup is returned unchanged, and no transaction runs.
                res
            }
        }
    }
}
