/*
 * Drives NPAW analytics for one ExoPlayer. initialize sets up the process-wide plugin once.
 * setPlaybackData builds a fresh content adapter, ad adapter and ad tracker for each playback. The
 * remaining calls forward state to the current adapters, and resetMonitoring and startMonitoring
 * switch the content adapter's ad flag on and off. userData, playerAdapter, videoAdapter and
 * adTracker are mutable state shared by all methods. initialize must run before setPlaybackData;
 * otherwise no live plugin exists and setPlaybackData returns without creating adapters.
 */
package app.prinenix

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.logging.loggerDelegate
import com.npaw.NpawPlugin
import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log
import npaw.analytics.NpawConfig
import npaw.analytics.NpawPlaybackData
import npaw.analytics.NpawPlayerAdapter
import npaw.analytics.NpawUserContext

/**
 * Custom implementation of [NpawPlayerAdapter]
 *
 */
class AnalyticsPluginManager(private val context: Context, private val config: NpawConfig, private val exoPlayer: ExoPlayer) :
    NpawPlayerAdapter {

    private val logger by loggerDelegate()

    /**
     * Kept so that user context set before initialize is applied to the analytics options when the
     * plugin is built.
     */
    private var userData: NpawUserContext? = null
    private var playerAdapter: TrackedExoPlayerAdapter? = null
    private var videoAdapter: VideoAdapter? = null
    private var adTracker: AdTracker? = null
    /**
     * Created once and reused by every initialize call, including a re-initialize after destroy.
     */
    private val pluginBuilder = NpawPlugin.Builder(context.applicationContext as Application, config.accountCode)
    private val playerAdapterFactory = ExoPlayerAdapterFactory(context, config.playerVersion, config.playerName)
    private val adAdapterFactory = ExoPlayerAdAdapterFactory(config.playerVersion, config.playerName)

    /**
     * Release exoPlayer adapters, once the current monitored playback has finished
     */
    private fun releaseAdapters() {
        videoAdapter?.destroy()
        videoAdapter = null
        playerAdapter?.dispose()
        playerAdapter = null
    }

    /**
     * Returns the current [NpawPlugin] instance if it is active.
     */
    private fun getPluginIfAlive(): NpawPlugin? =
        NpawPluginProvider.getInstance().takeIf { isPluginAlive() }

    /**
     * Indicates if there is an active [NpawPlugin]
     */
    private fun isPluginAlive(): Boolean =
        NpawPluginProvider.getInstance()?.run { !destroyed && !isDestroying } == true

    override fun initialize() {
        // The plugin is reached through the NpawPluginProvider singleton, so a live one is left as
        // is and its options are not rebuilt.
        if (isPluginAlive()) {
            logger.sink?.logWarning(null) { "Youbora plugin already initialized, ignoring." }
            return
        }

        // Failures are caught and only logged, which leaves no live plugin. Later setUserContext,
        // destroy and setPlaybackData calls then skip all plugin work.
        val result = runCatching {
            val analyticsOptions = AnalyticsOptions.Builder()
                .username(userData?.userId)
                .userEmail(userData?.userEmail)
                .userType(userData?.userType)
                .appName(config.appName)
                .appReleaseVersion(config.appReleaseVersion)
                .contentCustomDimension2(config.platform)
                .contentCustomDimension3(config.tenant)
                .build()

            NpawPluginProvider.initialize(
                pluginBuilder.setLogLevel(if (config.isEnableLogs) Log.Level.DEBUG else Log.Level.ERROR)
                    .setAnalyticsOptions(analyticsOptions)
            )
        }
        if (result.isSuccess) {
            logger.sink?.logWarning(null) { "Youbora plugin successfully initialized!" }
        }
        result.exceptionOrNull()?.let { e ->
            logger.sink?.logInfo(
                e
            ) { "Error while initializing Youbora plugin, monitoring events will be lost" }
        }
    }

    override fun setUserContext(userContext: NpawUserContext) {
        logger.sink?.logWarning(null) { "Updating UserData to $userContext" }
        userData = userContext
        // Updates the live plugin directly; if none is alive, the stored userData takes effect on
        // the next initialize.
        getPluginIfAlive()?.analyticsOptions?.apply {
            username = userContext.userId
            userEmail = userContext.userEmail
            userType = userContext.userType
        }
    }

    override fun startMonitoring() {
        logger.sink?.logWarning(null) { "Resume Content Playback" }
        // Clears the ad flag before resuming, so TrackedExoPlayerAdapter again reports content
        // start, join and stop on state changes.
        playerAdapter?.setPlayingAd(false)
        playerAdapter?.fireResume()
    }

    override fun reportError(code: String?, message: String?, errorMetadata: String?) {
        logger.sink?.logWarning(null) { "Error! Code = $code, message = $message" }
        // Adapters are released after the fatal error is sent, so content calls become no-ops
        // until the next setPlaybackData.
        playerAdapter?.fireFatalError(code, message, errorMetadata)
        releaseAdapters()
    }

    /**
     * Returns the tracker from the latest setPlaybackData, or null before the first one.
     * releaseAdapters does not clear it.
     */
    override fun getSession() =
        adTracker

    override fun destroy() {
        logger.sink?.logWarning(null) { "Destroy" }
        releaseAdapters()
        // Adapters are released before the plugin itself is destroyed.
        getPluginIfAlive()?.destroy()
    }

    override fun setPlaybackData(playbackData: NpawPlaybackData) {
        logger.sink?.logWarning(null) { "StartPlayback, data = $playbackData" }
        // With no live plugin or no video builder, this returns early and keeps any previous
        // adapters untouched.
        val plugin = getPluginIfAlive() ?: return
        val videoOptions = plugin.videoBuilder() ?: return

        // The receiver is the previous content adapter, captured before releaseAdapters nulls the
        // field. Its ad flag is reset before it is disposed.
        with(playerAdapter) {
            this?.setPlayingAd(false)
            // releases the previously monitored playback
            releaseAdapters()
            // A new ad adapter for each playback, so break metadata restarts at an unknown
            // position with no title or duration.
            val exoPlayerAdAdapter = adAdapterFactory.create(exoPlayer)

            adTracker = AdAdapterTracker(exoPlayerAdAdapter)
            // The string BehindLiveWindowException is passed to the library as an error to ignore
            // for this session.
            val options = VideoOptions.Builder()
                .contentCdn(playbackData.contentCdn)
                .contentId(playbackData.contentId)
                .title(playbackData.videoTitle)
                .live(playbackData.isLive)
                .errorsToIgnore(arrayOf("BehindLiveWindowException"))
                .build()
            val tracked = playerAdapterFactory.create(exoPlayer)
            playerAdapter = tracked
            val adapter = videoOptions
                .setOptions(options)
                .setPlayerAdapter(tracked)
                .setAdAdapter(exoPlayerAdAdapter)
                .build()
            // Init is fired on the newly built adapter, which becomes the one that later calls
            // release.
            adapter.fireInit()
            videoAdapter = adapter
        }
    }

    override fun stopMonitoring() {
        logger.sink?.logWarning(null) { "Destroy Video Session" }
        // Releases only the per-playback adapters; the plugin stays alive for the next
        // setPlaybackData.
        releaseAdapters()
    }

    override fun resetMonitoring() {
        logger.sink?.logWarning(null) { "Start Ad Playback" }
        // Only sets the ad flag. While it is set, TrackedExoPlayerAdapter skips content start,
        // join, seek-end and stop on state changes.
        playerAdapter?.setPlayingAd(true)
    }
}
