package app.dispatch

/**
 * Springs the host's settle offset back to zero.
 */
suspend fun ScrollSettleCoroutine(contentHost: ContentHost) {
    // This springs settleOffset to 0 using the spring parameters 400f and 0.5f.
    v.d_2.e(
        contentHost.settleOffset,
        0f,
        v.d_2.o(400f, 0.5f, 1)
    )
}
