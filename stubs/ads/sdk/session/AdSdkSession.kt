// Stand-in for the ad SDK's client session (src/main/java/ads/sdk/session/AdSdkSession.kt, out of the
// build): the real one runs the ad SDK's JavaScript through the JS bridge, an ad service that is not
// rebuilt here. This one has no ad SDK behind it: preparing it fails, so the app plays without ads.
package ads.sdk.session

import ads4.AdContentMetadata
import ads4.AdEventListener
import ads4.AdPlaybackMetadata
import ads4.AdSession
import ads4.AdSessionMetadata
import ads4.AdSessionResource
import ads4.LinearAdReplacementQueryParameter
import ads4.PlayerEvent2
import adsdk.AdClient
import adsdk.AdException

internal class AdSdkSession(private val config: AdClientConfig) : AdClient {
    private val listeners = mutableSetOf<AdEventListener>()

    override val state: Any = Unit

    override val session: AdSession
        get() = throw AdException.SessionNotFoundException()

    override fun dispatch(event: PlayerEvent2) = Unit

    override fun addListener(listener: AdEventListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: AdEventListener) {
        listeners.remove(listener)
    }

    override suspend fun prepare(): Result<Unit> =
        Result.failure(AdException.ClientNotInitializedException(customMessage = "No ad SDK on this host"))

    override suspend fun release(): Result<Unit> = Result.success(Unit)

    override suspend fun startSession(
        adSessionResource: AdSessionResource,
        adSessionMetadata: AdSessionMetadata,
        playerMetadata: AdPlaybackMetadata,
    ): Result<Boolean> = Result.failure(AdException.ClientNotInitializedException())

    override suspend fun updateContentMetadata(contentMetadata: AdContentMetadata): Result<Boolean> =
        Result.failure(AdException.ClientNotInitializedException())

    override suspend fun fetchSessions(): Result<List<LinearAdReplacementQueryParameter>> =
        Result.failure(AdException.ClientNotInitializedException())
}
