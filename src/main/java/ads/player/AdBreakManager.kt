/*
 * Coordinates one ad break. prepareAdBreak starts a pre-roll session and, if that succeeds, marks
 * the manager prepared and looks up a linear replacement URL for live streams. The prepared flag
 * gates prepareAds, startPreRollAd and playMidRollAd, so prepareAdBreak must succeed before any of
 * them does anything. Listener-holder notifications bracket both preparation and the start of
 * pre-roll playback.
 */
package ads.player

import ads4.logger
import de.ixviren.omniplayer.api.ContentResource
import java.util.concurrent.atomic.AtomicBoolean
import media.playback.payload.StreamType

class AdBreakManager internal constructor(
    private val preRollAdUseCase: AdSessionStarter,
    private val midRollAdUseCase: AdSessionObserver,
    private val adMetadataUpdateUseCase: AdSessionReadiness,
    private val linearAdReplacementUseCase: LinearAdReplacementUseCase,
    private val adSessionEventListenerHolder: AdListenerRegistry2,
    private val adEventController: AdPlaybackBridge?
) {
    private val logger by logger()

    var contentUrl: String? = null
        private set

    private val prepared = AtomicBoolean(false)

    val isPrepared: Boolean
        get() = prepared.get()

    /**
     * Any exception is logged at info level and turned into null, so a failed URL lookup never
     * aborts preparation.
     */
    private suspend fun resolveLinearAdUrl(streamType: StreamType): String? {
        return runCatching {
            linearAdReplacementUseCase.fetchLinearAdReplacement(streamType)
        }.onFailure { throwable ->
            logger.logInfo(throwable) { "Failed to fetch linear ad replacement" }
        }.getOrNull()
    }

    suspend fun prepareAds(): Result<Boolean> {
        if (!isPrepared) return Result.failure(Exception("AdManager is not prepared"))
        return adMetadataUpdateUseCase.checkReady()
    }

    suspend fun prepareAdBreak(
        contentResource: ContentResource,
        entitlementToken: String,
    ) {
        // Both are cleared first, so a skipped or failed preparation leaves the manager unprepared
        // and without a URL from an earlier break.
        prepared.set(false)
        contentUrl = null

        if (entitlementToken.isEmpty()) {
            logger.logError { "Entitlement token is empty, skipping pre-roll ad preparation" }
            return
        }

        adSessionEventListenerHolder.notifyStart()

        preRollAdUseCase
            .startSession(
                contentResource = contentResource,
                entitlementToken = entitlementToken
            )
            .onFailure {
                logger.logError { "Failed to prepare Ad Break" }
                // This non-local return from the inline onFailure exits prepareAdBreak, leaving
                // prepared false and contentUrl null.
                return
            }

        prepared.set(true)

        val streamType = contentResource.streamType
        // This is null for non-live streams or when the lookup throws, and prepared stays true
        // either way.
        contentUrl = resolveLinearAdUrl(streamType)

        adSessionEventListenerHolder.notifyCancel()
    }

    fun startPreRollAd(
        preRollAdListener: AdSessionCallback,
    ) {
        if (!isPrepared) return
        adEventController?.start()
        adSessionEventListenerHolder.notifyEnd()
        preRollAdUseCase.start(preRollAdListener)
    }

    fun playMidRollAd(listener: AdCallback) {
        if (!isPrepared) return
        midRollAdUseCase.addListener(listener)
    }

    fun release() {
        preRollAdUseCase.stop()
        midRollAdUseCase.clearAdSession()
        adEventController?.stop()
    }
}
