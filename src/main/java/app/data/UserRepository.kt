/*
 * Keeps the signed-in driver in memory alongside the user rows stored in Realm. Each suspend
 * method builds a one-shot action around this repository and runs it against the lazily opened
 * Realm.
 */
package app.data

import app.executor.SafeExecutor
import app.result2.RegisteredUser
import com.peldano.shared.data.db.model.DbUser
import io.realm.kotlin.Realm

class UserRepository(val safeExecute: SafeExecutor) {
    val database: Lazy<Realm> = lazy { RealmSchemaProvider.realm }

    /** The driver signing in; setting null (logout) also removes the stored user, so no driver id is left. */
    var currentUser: RegisteredUser? = null
        set(value) {
            field = value
            // writeBlocking holds the calling thread until every user row is deleted, so the clear
            // has finished before the setter returns. A non-null value writes nothing.
            if (value == null) database.value.writeBlocking(DatabaseClearer.clearUsers)
        }

    fun storeUser(user: RegisteredUser) {
        // Goes through the setter with a non-null value, so stored user rows are left in place.
        currentUser = user
    }

    /** Stores the signed-in driver's user id, replacing any stored before. */
    suspend fun update(userId: String) = DeleteUserAction(this, DbUser().apply { this.userId = userId })()

    /** Drops the events still waiting for upload. */
    suspend fun flushEventQueue() = EventQueueFlush(this)()

    /** The signed-in driver's id: the user id stored at login, or null when none is stored. */
    suspend fun getId(): String? = UserListLoader(this)().data?.userId }
