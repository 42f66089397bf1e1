/*
 * Makes every credentials request fail, so any log client call that must sign a request ends in an
 * exception.
 */
package app.logging

import com.amazonaws.AmazonClientException
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider

/**
 * Credentials for the CloudWatch Logs client. They come from a Cognito identity-pool session, which
 * this build does not have (sign-in is a stand-in), so none are handed out.
 */
class AwsCredentials : AWSCredentialsProvider {
    /**
     * Throws on every call, including after refresh, which keeps no state.
     */
    override fun getCredentials(): AWSCredentials = throw AmazonClientException("No identity-pool session")

    override fun refresh() {}
}
