package app.data

import app.executor.SafeExecutor
import f7.Q_2

class UserRepository(val safeExecute: SafeExecutor) {
    val database: Lazy<Q_2> = lazy { RealmSchemaProvider.realm }

    /** The signed-in driver's id: the user id stored at login, or null when none is stored. */
    suspend fun getId(): String? = UserListLoader(this)().data?.userId }
