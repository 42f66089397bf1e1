/*
 * Returns a user's ELD, serving a database copy saved less than twenty seconds ago and otherwise
 * fetching from the network, saving the result, and reading it back from the database. A mutex
 * serializes getEld so concurrent calls do not interleave the check, fetch and save. If the fetch
 * fails, the stored row is read regardless of its age.
 */
package app.hos.repository

import app.cache.IconCache
import app.data.EldRepository as EldDataSource
import app.data.FindEldById
import app.data.SaveEld
import app.data.convert.EldMapper
import app.network.EldApiSource
import app.network.FetchElds
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld
import eld.Eld
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Clock

class EldRepository(
    private val eldDbSource: EldDataSource,
    private val eldApiSource: EldApiSource
) {
    private val mutex = Mutex()

    suspend fun getEld(user: String): Result<Eld> {
        mutex.lock()
        try {
            // One key per user, e.g. "d42" gives "d42-eld", used for both the lookup and the save.
            val id = "$user-eld"
            val dbResult = eldDbSource.safeExecute { FindEldById(eldDbSource, id)() }
            val dbEld: DbEld? = dbResult.dataOrNull()

            if (dbEld != null) {
                val currentTime = Clock.System.now().toEpochMilliseconds()
                // Fresh means saved less than THRESHOLD_MS ago: a lastSaved of 1,000,000 is served
                // at now 1,015,000 because 1,020,000 > 1,015,000, but is refetched at now
                // 1,020,000.
                if (dbEld.lastSaved + THRESHOLD_MS > currentTime) {
                    return SuccessResult(EldMapper.toEld(dbEld))
                }
            }

            val result = eldApiSource.execute(FetchElds(eldApiSource))
            return when (result) {
                is SuccessResult -> {
                    val eld = IconCache.resolve(result.data)
                    val savedEld = EldMapper.toDbEld(eld, id)
                    // Stamped after the fetch so the next getEld measures freshness from this
                    // save.
                    savedEld.lastSaved = Clock.System.now().toEpochMilliseconds()

                    val loadResult = eldDbSource.safeExecute { SaveEld(eldDbSource, savedEld)() }
                    val loadError = loadResult.errorOrNull()
                    if (loadError != null) return loadError
                    // The returned Eld is the reloaded database row, not the fetched object.
                    fetchEldFromApi(id)
                }
                is ErrorResult -> {
                    // database only
                    fetchEldFromApi(id)
                }
            }
        } finally {
            mutex.unlock()
        }

    }

    // Reads the stored ELD from the database and maps it
    suspend fun fetchEldFromApi(id: String): Result<Eld> {
        val dbEldResult = eldDbSource.safeExecute { FindEldById(eldDbSource, id)() }
        return when (dbEldResult) {
            is SuccessResult -> {
                val dbEld = dbEldResult.data as DbEld
                SuccessResult(EldMapper.toEld(dbEld))
            }
            is ErrorResult -> dbEldResult
        }
    }

    companion object {
        private const val THRESHOLD_MS = 20 * 1000
    }
}
