package app.data

import app.executor.SafeExecutor
import f7.Q_2

class EldRepository(val safeExecute: SafeExecutor) {
    val database: Lazy<Q_2> = lazy { RealmSchemaProvider.realm } }
