package com.velririx.vvsplayer.toolkit

import de.renmezo.oasisjsbridge.JsonObjectWrapper

/**
 * Awaits the start result from JS.
 * Returns null if there is no pending start result.
 */
internal class StartResultAwaiter(private val toolkit: PlayerToolkitImpl) {
    suspend operator fun invoke(): JsonObjectWrapper? {
        // Returns null at once if no start is pending. Otherwise it suspends until JS completes
        // the deferred.
        val deferred = toolkit.startDeferred ?: return null
        return deferred.await()
    }
}
