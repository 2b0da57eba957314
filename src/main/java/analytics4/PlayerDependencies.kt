/*
 * Gathers the player's collaborators behind one interface, each reached through its own getter: ad
 * and analytics objects, settings, network state, error reporting, playback loading and more.
 * Implementations must supply every getter except two that have default bodies. Two getters hand
 * back functions instead of values, so callers obtain the client data or user agent only when they
 * invoke them.
 */
package analytics4

import ads.AdPlayer
import app.ads.config.AdsConfig
import analytics.AnalyticsSink
import analytics.PlayerSourceTracker
import media.buffering.BufferingLoadControl
import config.service.ConfigSource
import content.ContentResourceRepository
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.ContentType
import net.zendezo.NetworkState
import player.errors2.PlayerErrorReporter
import kotlinx.coroutines.flow.Flow
import app.metrics.MetricSource
import ads.nonce.AdNonceTracker
import galtano.BrandedCover
import app.galtano.ClientData2
import app.galtano.JsPlayerLoader
import galtano.PlaybackConfig
import player.state.UiStateProvider
import app.tracking8.ResumePositionUpdater
import app.util.NetworkClient

interface PlayerDependencies {
    fun getAnalytics(): AdPlayer
    fun getSettings(): ContentResourceRepository
    fun getEvents() : Flow<NetworkState>
    /**
     * The caller invokes the returned function to get a ClientData2, so the value is produced at
     * that call and not when this getter runs.
     */
    fun getStreamProvider() : () -> ClientData2
    fun getFlagController() : FlagController
    fun getTracker() : PlayerErrorReporter
    fun getPlaybackSource() : JsPlayerLoader
    fun getStorage() : ResumePositionUpdater
    fun getNetworkClient() : NetworkClient
    fun getAdInfoProvider() : AdInfoProvider
    fun getDeviceInfo() : MetricSource
    fun getNavigator() : AdNonceTracker
    fun getPreferences(): BufferingLoadControl
    fun getLocalization(): PlaybackConfig
    fun getTimer(): PlayerSourceTracker
    fun getUserAgent(): () -> String
    fun getClock(): AnalyticsSink
    fun getCdn(): AdsConfig
    /**
     * Defaults to null, so implementations with no DrmConfig need not override it.
     */
    fun getDrmConfig(): DrmConfig? = null
    /**
     * The default body builds a new UiStateProvider on every call, so callers wanting one shared
     * instance must keep it themselves or rely on an override.
     */
    fun getSegments(): UiStateProvider = UiStateProvider()
    fun getErrorReporter(): ConfigSource
    fun getFeatureFlags(): AdLoad
    fun getCatalog(): BrandedCover
    fun getContentTypeNamer(): (ContentType) -> String
    fun getSession(): AppDispatchers
    fun getReadyState(): Flow<Boolean>
}
