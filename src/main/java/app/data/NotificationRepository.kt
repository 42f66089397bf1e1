/*
 * Gives notification operations the shared realm, which is resolved lazily on first access.
 */
package app.data

import app.executor.SafeExecutor

class NotificationRepository(
    val safeExecute: SafeExecutor
) {
    val realm = lazy { RealmSchemaProvider.realm }
}
