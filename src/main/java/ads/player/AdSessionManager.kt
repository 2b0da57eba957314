/*
 * Runs an ad SDK session for one content item. A single SDK event listener forwards pre-roll
 * responses and mapped ad sources to any number of PreRollListeners. A session is started by
 * combining ad session metadata with the player's current ad break. stopListening drops every
 * listener and detaches from the SDK. release does the same and also stops the SDK session, but
 * only when a session exists. Failures while gathering metadata are logged, passed on as
 * non-interrupting player errors and returned as Result.failure rather than thrown.
 */
package ads.player

import ads4.AdContentMetadata
import ads4.AdEvent
import ads4.AdEventListener
import ads4.AdSession
import ads4.AdSessionProvider
import ads4.AdSessionResource
import ads4.LinearAdReplacementQueryParameter
import ads4.logger
import adsdk.AdClient
import adsdk.AdSdkErrorSource
import app.logging.Logger
import de.ixviren.omniplayer.api.ContentResource
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import player.error.NonInterruptingErrorNotifier
import player.error.NonInterruptingPlayerError

class AdSessionManager internal constructor(
    private val adSdk: AdClient,
    private val adSessionMetadataProvider: AdSessionProvider,
    private val playerMetadataProvider: AdBreakProvider,
    private val adResourceDataMapper: PlaybackSourceMapper = PlaybackSourceMapper(),
    private val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    private val mainImmediateDispatcher: CoroutineDispatcher
) {
    private val logger: Logger by logger()
    /**
     * Set by the first addListener and cleared by stopListening, so sdkListener is registered with
     * the SDK at most once between those calls.
     */
    private var listening = false

    /**
     * A listener added twice is kept only once. Copy-on-write iteration lets listeners be added or
     * removed while an event is being dispatched.
     */
    private val listeners = CopyOnWriteArraySet<PreRollListener>()

    private val sdkListener = object : AdEventListener {
        override fun onEvent(event: AdEvent) {
            // Only load-content and load-ad-source events are forwarded. The ad source payload is
            // mapped once, and the same result goes to every listener.
            when (event) {
                is AdEvent.LoadContent -> listeners.forEach(PreRollListener::onPreRollResponse)

                is AdEvent.LoadAdSource -> {
                    val adResource = adResourceDataMapper.toPlaybackSource(event.payload)
                    listeners.forEach { it.onAdResourceReceived(adResource) }
                }
                else -> Unit
            }
        }
    }

    fun addListener(listener: PreRollListener) {
        listeners.add(listener)

        if (!listening) {
            listening = true
            adSdk.addListener(sdkListener)
        }
    }

    fun stopListening() {
        listeners.clear()
        listening = false
        adSdk.removeListener(sdkListener)
    }

    fun release() {
        // Without a current session, nothing is stopped and the listeners stay registered.
        if (getCurrentSession() == null) return
        stopListening()
        adSdk.stopSession()
    }

    suspend fun fetchAdBreaks(): Result<List<LinearAdReplacementQueryParameter>> = adSdk.fetchSessions()

    fun getCurrentSession(): AdSession? = adSdk.getSession()

    suspend fun startAdSession(
        contentResource: ContentResource,
        entitlementToken: String
    ): Result<Boolean> {
        val contentId = contentResource.contentId

        val adSessionMetadata = try {
            adSessionMetadataProvider.fetchAdSession()
        } catch (exception: Throwable) {
            reportError(exception) { adSessionErrorMessage() }
            return Result.failure(exception)
        }

        val playerMetadataResult = withContext(mainImmediateDispatcher) {
            try {
                // A null ad break throws here. Like any other failure in this block, it becomes a
                // failed Result instead of escaping withContext.
                val playerMetadata = playerMetadataProvider.adBreak!!
                // The position is in milliseconds, so 90000 becomes 90.0. A null position becomes
                // 0.0, which, like a real position of 0, falls back to the resource's initial
                // position: 15000 becomes 15.0, and an unset initial position leaves it null.
                val contentPositionSeconds =
                    playerMetadata.contentPosition?.div(MS_TO_SECONDS_MULTIPLIER_VALUE) ?: 0.0

                // Ohne Player-Position wird die Startposition der Ressource (in Sekunden) verwendet
                val initialPosition = if (contentPositionSeconds == 0.0) {
                    contentResource.initialPosition
                        ?.div(MS_TO_SECONDS_MULTIPLIER_VALUE.toDouble())
                } else {
                    contentPositionSeconds
                }

                // Duration and livestream flag come from the ad session metadata fetched above, so
                // this step must follow that fetch.
                val updatedPlayerMetadata = playerMetadata.copy(
                    contentDuration = adSessionMetadata.contentMetadata.duration,
                    isLivestream = adSessionMetadata.contentMetadata.contentType == AdContentMetadata.ContentType2.Live,
                    contentPosition = initialPosition
                )

                Result.success(updatedPlayerMetadata)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
        }

        val playerMetadata = playerMetadataResult.getOrElse { exception ->
            reportError(exception) { playerErrorMessage() }
            return Result.failure(exception)
        }

        return adSdk.startSession(
            AdSessionResource(contentId, entitlementToken),
            adSessionMetadata,
            playerMetadata
        )
    }

    //Beideseitig informieren: Fehler loggen und als nicht unterbrechenden Fehler an den Player melden
    fun reportError(exception: Throwable, errorMessage: () -> String) {
        // Cancellation is neither logged nor reported.
        if (exception is CancellationException) return

        // The message lambda is handed to the logger as is and also invoked below for the player
        // error, so it may run more than once.
        logger.activeSink()?.logInfo(exception, errorMessage)

        nonInterruptingErrorReporter?.dispatchError(
            NonInterruptingPlayerError(
                message = errorMessage(),
                source = AdSdkErrorSource,
                cause = exception
            )
        )
    }

    suspend fun initAdSdk(): Result<Unit> = adSdk.prepare()

    suspend fun checkAdsEnabled(): Result<Boolean> {
        // Unlike in startAdSession, a failure here is thrown to the caller rather than returned as
        // a failed Result.
        val adSession = adSessionMetadataProvider.fetchAdSession()
        val contentMetadata = adSession.contentMetadata

        return adSdk.updateContentMetadata(contentMetadata)
    }

    companion object {
        /**
         * Used as a divisor to turn milliseconds into seconds.
         */
        private const val MS_TO_SECONDS_MULTIPLIER_VALUE = 1000

        private fun adSessionErrorMessage() = "Failed to get ad session metadata"

        private fun playerErrorMessage() = "Failed to get player metadata"
    }
}
