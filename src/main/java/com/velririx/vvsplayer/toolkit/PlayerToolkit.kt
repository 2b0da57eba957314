package com.velririx.vvsplayer.toolkit

import android.content.Context
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.DeviceType
import com.velririx.commons.network.NetworkConnectionClass
import com.velririx.vvsplayer.player_api.FeatureToggleHelper
import com.velririx.vvsplayer.player_api.SubscriptionTier
import com.velririx.vvsplayer.player_api.ToolkitListener
import ads2.AdListener
import de.renmezo.pluggable.chromecast.ContentType
import kotlinx.serialization.json.JsonObject

/**
 * Native side of the toolkit: the host drives loading, playback and player state through it, and
 * events come back through ToolkitListener and AdListener.
 */
interface PlayerToolkit {
    /**
     * Set the listener to receive events from the toolkit.
     *
     * @param listener The listener to receive the events.
     */
    fun setToolkitListener(listener: ToolkitListener?)

    fun setFeatureToggles(featureToggleHelper: FeatureToggleHelper)

    fun reset()

    /**
     * Initialize the toolkit
     *
     * @param context the Android context.
     * @param toolkitConfig the JsonObject with toolkit config.
     * @param listener the listener for the init status.
     */
    fun initialize(
        toolkitLoaderURL: String,
        toolkitConfig: JsonObject,
        listener: InitListener,
        deviceType: DeviceType,
        context: Context,
    )

    fun initWithCallback(initListener: InitListener)

    fun getState(): InitState

    fun setFullscreen(fullscreen: Boolean)

    /**
     * Notify Toolkit about load action.
     * @param contentType type of content to load
     * @param contentId id of the content to load
     * @param appInfo the [AppInfo] data
     * @param userStatus viewer subscription status
     * @param isTrackingEnabled whether tracking is enabled
     * @param listener OnVideoDataReceivedListener
     * @param networkConnectionClass the current NetworkConnectionClass
     */
    fun loadContent(
        contentType: ContentType,
        contentId: String,
        appInfo: AppInfo,
        viewerId: String,
        userStatus: SubscriptionTier,
        isTrackingEnabled: Boolean,
        tvShowId: String,
        brand: String,
        referrerUrl: String,
        genres: List<String>,
        duration: Long?,
        clientData: ClientData,
        listener: OnVideoDataReceivedListener,
        networkConnectionClass: NetworkConnectionClass,
        trackingJsonString: String,
        assetTitle: String,
        assetSubtitle: String,
        isOdc: Boolean,
    )

    fun setBitrate(bitrateValue: Long)

    var isMuted: Boolean
    fun clearContent()

    fun release()

    fun destroy()

    fun play()

    fun stop()

    fun resume()

    fun onPause()

    fun startPlayback()

    /**
     * position defaults to null, so callers may report a seek without a position.
     */
    fun onSeeking(position: Long? = null)

    fun retry()

    fun onPlayerStateChanged(playerState: PlayerState)
    fun onPlayerStateUpdated(playerState: PlayerState)

    /**
     * fatal defaults to true, so a caller that passes only the error reports it as fatal.
     */
    fun onPlayerError(toolkitError: ToolkitError, fatal: Boolean = true)

    fun isInitialized(): Boolean

    fun addListener(listener: AdListener)

    fun trackAdvertisementClickThrough()

    fun playbackLanguageSelected(
        audio: String,
        subtitle: String,
        isAlternate: Boolean
    )

    interface InitListener {
        fun onSuccess()
        fun onFailure(toolkitError: ToolkitError)
    }

    /**
     * Only Initialized carries an ActionState; InitializationPending keeps its checkpoints as
     * plain strings, and toStateLabel puts latestCheckpoint into the label.
     */
    sealed class InitState {
        data object NotInitialized : InitState()
        data class InitializationPending(
            val allCheckpoints: String,
            val latestCheckpoint: String
        ) : InitState()

        data class Initialized(
            val actionState: ActionState
        ) : InitState()
    }

    /**
     * RequestPending and Playing carry the content id; currentPosition in Playing is a Float,
     * unlike the Long millisecond position in PlayerState.
     */
    sealed class ActionState {
        data object Idle : ActionState()
        data class RequestPending(val contentId: String) : ActionState()
        data class Playing(val contentId: String, val currentPosition: Float, val isMainContent: Boolean) :
            ActionState()
    }

    /**
     * The ad pod length is given in milliseconds.
     */
    fun onAdPodStarted(adPodLengthMs: Long)
}
