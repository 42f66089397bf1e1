/*
 * Writes the given ELD list into the repository's Realm in one write transaction, then returns
 * that same list as a success without reading it back.
 */
package app.data

import app.layout.ListItemHandler
import app.result2.SuccessResult

internal class AppendEldList(private val repository: EldRepository, private val elds: List<Any?>) {
    suspend operator fun invoke(): SuccessResult<List<Any?>> {
        repository.database.value.write(ListItemHandler(12, elds))
        return SuccessResult(elds)
    }
}
