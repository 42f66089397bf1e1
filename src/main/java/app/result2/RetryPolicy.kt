/*
 * Holds one Long; as a data class it is compared, hashed and copied by that value.
 */
package app.result2

data class RetryPolicy(val value: Long)
