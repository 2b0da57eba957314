/*
 * Contract for one ad session's lifecycle: starting it from its resource and metadata, setting
 * content metadata, and stopping or ending it. Each outcome comes back as a Result.
 */
package app.ads.session

import ads4.AdContentMetadata
import ads4.AdPlaybackMetadata
import ads4.AdSession
import ads4.AdSessionMetadata
import ads4.AdSessionResource

interface AdSessionHandler {
    suspend fun startAdSession(
        adSessionResource: AdSessionResource,
        adSessionMetadata: AdSessionMetadata,
        playerMetadata: AdPlaybackMetadata,
    ): Result<Boolean>

    suspend fun setContentMetadata(contentMetadata: AdContentMetadata): Result<Boolean>

    fun stopSession(): Result<Unit>

    suspend fun endSession(): Result<Unit>

    val session: AdSession?
}
