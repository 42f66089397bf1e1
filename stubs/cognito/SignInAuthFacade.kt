// The app's AuthFacade over the sign-in stand-in (Amplify's Kotlin auth facade is not served).
package cognito

import s5.AuthFacade

class SignInAuthFacade(private val signIn: SignInStandIn) : AuthFacade {
    /**
     * Only email is given; Cognito also returns attributes such as sub.
     */
    override suspend fun fetchUserAttributes(): Map<String, String> =
        mapOf("email" to (signIn.session.username ?: throw SignInStandIn.SignedOutException()))

    override suspend fun userId(): String = signIn.userId()
}
