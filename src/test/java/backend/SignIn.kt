/*
 * Signs the seeded driver in through the app's auth service, optionally stores her user record,
 * and returns the id the service reports.
 */
package backend

import app.auth.AuthService
import app.data.DeleteUserAction
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbUser
import core.BaseApp
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance

/** Signs Anna (drv-1001, stubs/seed.json) in; with [store] her user is stored, which gives the app its driver id. Returns her user id. */
fun signInAnna(store: Boolean = true): String {
    val auth: AuthService = BaseApp.di.direct.instance()
    auth.login("anna.miller@example.com", "Anna2024!")
    // The cast fails unless userId returns a SuccessResult, so a failed login stops the test here.
    val id = (auth.userId() as SuccessResult).data
    // runBlocking waits for DeleteUserAction to finish, so the record, which carries only the id,
    // is in place when the function returns.
    if (store) runBlocking { DeleteUserAction(BaseApp.di.direct.instance(), DbUser().apply { userId = id })() }
    return id
}
