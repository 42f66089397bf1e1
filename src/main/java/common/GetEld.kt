package common

import app.driver2.RemoteDebugModeSync

/** The driver's ELD profile (a fresh hosEld at most 20 s old). */
suspend fun getEld(eldUseCase: RemoteDebugModeSync) = eldUseCase.syncRemoteDebugMode()
