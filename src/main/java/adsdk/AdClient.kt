/*
 * Defines the ad client contract on top of PlayerController and a builder that turns its settings
 * into an AdClientConfig for a new AdSdkSession. Setters only change builder fields, so their
 * order does not matter, and each build() call constructs a fresh client from the values current
 * at that moment. Error listeners reach the client only through a NonInterruptingErrorDispatcher.
 */
package adsdk

import android.content.Context
import ads.sdk.session.AdClientConfig
import ads.sdk.session.AdSdkSession
import ads4.AdContentMetadata
import ads4.AdPlaybackMetadata
import ads4.AdSession
import ads4.AdSessionMetadata
import ads4.AdSessionResource
import ads4.LinearAdReplacementQueryParameter
import ads4.PlayerController
import player.error.NonInterruptingErrorDispatcher
import player.error.NonInterruptingErrorListener
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

interface AdClient: PlayerController {
    suspend fun startSession(adSessionResource: AdSessionResource, adSessionMetadata: AdSessionMetadata, playerMetadata: AdPlaybackMetadata): Result<Boolean>

    suspend fun updateContentMetadata(contentMetadata: AdContentMetadata): Result<Boolean>

    fun getSession(): AdSession?

    fun stopSession(): Result<Unit>

    suspend fun fetchSessions(): Result<List<LinearAdReplacementQueryParameter>>

    class AdClientBuilder(private val context: Context) {

        private fun createClient(sessionConfig: AdClientConfig): AdClient {
            return AdSdkSession(sessionConfig)
        }

        // Stays null unless setUserAgent is called, and is passed to the config as null in that
        // case.
        private var userAgent: String? = null
        private var pauseAdsEnabled: Boolean = false
        private var jsLogsEnabled: Boolean = false
        // Used when setTimeout is never called.
        private var timeout: Duration = 5.seconds
        // Being a set, adding an equal listener twice keeps one entry.
        private val listeners: MutableSet<NonInterruptingErrorListener> = mutableSetOf()

        fun addListener(listener: NonInterruptingErrorListener): AdClientBuilder {
            listeners.add(listener)
            return this
        }

        fun build(): AdClient {
            // The dispatcher is created only when at least one listener was added; with none, the
            // config receives null.
            val errorDispatcher = if (listeners.isNotEmpty()) {
                NonInterruptingErrorDispatcher().apply { addListeners(listeners) }
            } else null

            // Arguments are positional, so their order must match the AdClientConfig constructor.
            return createClient(
                AdClientConfig(
                    context,
                    pauseAdsEnabled,
                    jsLogsEnabled,
                    errorDispatcher,
                    timeout,
                    userAgent
                )
            )
        }

        fun setJsLogsEnabled(enableJsLogs: Boolean): AdClientBuilder {
            this.jsLogsEnabled = enableJsLogs
            return this
        }

        fun setPauseAdsEnabled(enablePauseAds: Boolean): AdClientBuilder {
            this.pauseAdsEnabled = enablePauseAds
            return this
        }

        fun setTimeout(timeout: Duration): AdClientBuilder {
            this.timeout = timeout
            return this
        }

        fun setUserAgent(userAgent: String): AdClientBuilder {
            this.userAgent = userAgent
            return this
        }
    }

}
