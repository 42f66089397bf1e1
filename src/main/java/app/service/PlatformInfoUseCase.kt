/*
 * Returns the HTTP client's host wrapped as a success; there is no error path.
 */
package app.service

import app.platform.HttpClient
import app.result2.Result
import app.result2.SuccessResult

class PlatformInfoUseCase(
    private val platform: HttpClient
) {
    suspend fun getInfo(): Result<String> {
        return SuccessResult(platform.host())
    }
}
