package app.dispatch

/**
 * Springs the host's settle offset back to zero.
 */
suspend fun ScrollResetCoroutine(contentHost: ContentHost) {
    // This springs settleOffset to 0 with the same spring parameters as ScrollSettleCoroutine.
    v.d_2.e(
        contentHost.settleOffset,
        0f,
        v.d_2.o(400f, 0.5f, 1)
    )
}
