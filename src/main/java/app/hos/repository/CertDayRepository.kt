/*
 * Keeps the driver's certified days in step with the server. certDayBlock fetches the server's
 * certification list and saves it for the driver, then returns the days read back from storage. A
 * missing payload gives an ErrorResult with the server's error, and nothing is saved then. certify
 * marks one day done locally. runInTransaction and certify both go through the data source's
 * safeExecute.
 */
package app.hos.repository

import app.appsync.AppsyncExecutor
import app.data.CertDayRepository as CertDayDataSource
import app.data.DriverCertDaysLoader
import app.data.MarkCertDayDone
import app.data.SaveDriverEntries
import app.error.ErrorInfo
import app.notification.HosMyDayCertificationQuery
import app.result2.CertDay
import app.result2.ErrorResult
import app.result2.Result

/** The driver's certified days: the server's list kept in the local database, where days are marked certified. */
class CertDayRepository internal constructor(internal val certDayDbSource: CertDayDataSource, internal val appsyncClient: AppsyncExecutor) {
    /**
     * Hands the block to certDayDbSource.safeExecute unchanged.
     */
    suspend fun <T> runInTransaction(block: suspend () -> Result<T>): Result<T> = certDayDbSource.safeExecute(block)

    suspend fun certify(driverId: String, date: String): Result<Unit> =
        certDayDbSource.safeExecute { MarkCertDayDone(certDayDbSource, driverId, date)() }
}

/** Replaces the driver's stored days with the server's certification list and answers the stored days. */
fun certDayBlock(repository: CertDayRepository, driverId: String): suspend () -> Result<List<CertDay>> = {
    val response = repository.appsyncClient.execute(HosMyDayCertificationQuery())
    val days = response.data?.hosMyDayCertificationList?.payload?.map { CertDay(it.date, it.isCertified) }
    if (days == null) ErrorResult(ErrorInfo("Graphql hosMyDayCertificationList response is ${response.error}"))
    else SaveDriverEntries(days, repository.certDayDbSource, driverId)().let { DriverCertDaysLoader(repository.certDayDbSource, driverId)() }
}
