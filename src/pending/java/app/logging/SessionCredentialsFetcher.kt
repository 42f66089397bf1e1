/*
 * Resolves credentials from the source's provider and wraps three of their fields in an AWS SDK
 * BasicSessionCredentials.
 */
package app.logging

import V2.g_2
import com.amazonaws.auth.BasicSessionCredentials
import e3.f_2

class SessionCredentialsFetcher(
    private val credentialsSource: CredentialsSource
) {
    suspend fun fetch() : BasicSessionCredentials {
        val credentials = credentialsSource.credentialsProvider.resolve(f_2.r) as g_2

        return BasicSessionCredentials(credentials.a, credentials.b, credentials.c)
    }
}
