/*
 * Writes a typed MAC address into the signed-in user's stored DbEld record.
 */
package app.driver2

import app.auth.AuthService as GetUserId
import app.data.EldRepository
import com.peldano.shared.data.db.model.DbEld

/** Saves the tracker MAC the driver typed into the stored ELD profile, which the connection reads. */
class UpdateMacAddress(private val eldRepository: EldRepository, private val userIdUseCase: GetUserId) {
    suspend operator fun invoke(macAddress: String) {
        // The record id is the user id followed by "-eld", e.g. user 42 gives "42-eld".
        val id = "${userIdUseCase.userId().getOrNull()}-eld"
        // If no record has that id, find() gives null and the write changes nothing.
        eldRepository.database.value.write { query(DbEld::class, "id == $0", id).first().find()?.deviceMAC = macAddress }
    }
}
