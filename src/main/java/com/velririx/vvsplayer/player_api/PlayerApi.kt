package com.velririx.vvsplayer.player_api

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.annotation.Keep
import json.lowercaseStringValues
import json.toJsonObject
import anomaly.Anomaly
import anomaly.AnomalyClassification
import ads2.AdListener
import app.netstate.NetworkStateReader
import br0.a_2
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.error.ToolkitErrors
import com.velririx.commons.error.isPlayerTimeoutNativePlayer
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoReference
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.AdPod
import com.velririx.commons.models.output.AdUnit
import com.velririx.commons.models.output.ContentInfo
import com.velririx.commons.models.output.RuntimeInfo
import com.velririx.vvsplayer.config.VvsConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.player.ContentPlayerImpl
import com.velririx.vvsplayer.player.PlayerInfoProvider
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.player.Track
import com.velririx.vvsplayer.player_api.LifecycleListener.LifecycleAbortReason
import com.velririx.vvsplayer.toolkit.OnVideoDataReceivedListener
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import com.velririx.vvsplayer.tracking.model.EventName
import com.velririx.vvsplayer.tracking.model.TrackingEvent
import com.velririx.vvsplayer.utils.LogUtil
import com.velririx.vvsplayer.widget.control.ControlsInterface
import com.velririx.vvsplayer.widget.video.DefaultSurfaceSwitcher
import com.velririx.vvsplayer.widget.video.PlayerViewInterface
import com.velririx.vvsplayer.widget.video.SurfaceContainerViewInterface
import de.renmezo.pluggable.chromecast.ContentType
import java.util.Date
import java.util.UUID
import vvs.tracking.StreamType
import vvs.tracking.TrackerWrapper
import vvs.tracking.TrackingEventDispatcher

/**
 * Implementation of [PlayerApiInterface] that orchestrates the playback of video contents.
 *
 * @property playerToolkit [PlayerToolkit] that is used for this player instance. Its lifecycle and state is managed externally.
 * @property appInfo [AppInfo] with required metadata for the API and the player.
 * @property userInfoProvider [UserInfoProvider] that provides/records user specific information after requesting user consent.
 * @property trackingWrapper [TrackerWrapper] to be used for video contents playback.
 * @property features List of optional [Feature] that should be used for this player instance.
 */
@Keep
public class PlayerApi(
    context: Context,
    private val playerToolkit: PlayerToolkit,
    private val appInfo: AppInfo,
    private val userInfoProvider: UserInfoProvider,
    private val trackingWrapper: TrackerWrapper?,
    features: List<Feature>,
    private val playerSettings: PlayerSettings,
) : PlayerApiInterface, AudioManager.OnAudioFocusChangeListener {

    public companion object {
        private var isLogEnabled: Boolean = false

        public var logEnabled: Boolean
            get() = isLogEnabled
            set(newVal) {
                // Returns early when unchanged, so repeated create calls with the same setting do
                // not repeat the switch below.
                if (isLogEnabled == newVal) return
                isLogEnabled = newVal
                if (!newVal) {
                    a_2.a.w()
                } else {
                    // log tree that appends the line number to the tag
                    a_2.a.u(
                        object : a_2.a_3() {
                            override fun t(element: StackTraceElement): String =
                                super.t(element) + "\":\"" + element.lineNumber
                        },
                    )
                }
            }

        /**
         * Use the [create] function to obtain a [PlayerApiInterface] instance without fetching the VVS configuration.
         *
         * @param onPlayerApiCreatedListener [OnPlayerApiCreatedListener] that should be notified.
         */
        @Keep
        public fun create(
            application: Application,
            appInfo: AppInfo,
            userInfoProvider: UserInfoProvider,
            playerToolkit: PlayerToolkit,
            trackingWrapper: TrackerWrapper?,
            onPlayerApiCreatedListener: OnPlayerApiCreatedListener,
            features: List<Feature>,
            playerSettings: PlayerSettings,
        ) {
            // Logging is configured before construction, so messages from the constructor and init
            // follow the requested setting.
            logEnabled = playerSettings.isToolkitLoggingForProdEnabled
            // Only ConfigException is turned into onError. Any other exception from construction
            // propagates to the caller.
            try {
                onPlayerApiCreatedListener.onPlayerApiCreated(
                    playerApi = PlayerApi(
                        context = application.applicationContext,
                        playerToolkit = playerToolkit,
                        appInfo = appInfo,
                        userInfoProvider = userInfoProvider,
                        trackingWrapper = trackingWrapper,
                        features = features,
                        playerSettings = playerSettings,
                    ),
                )
            } catch (exc: VvsConfiguration.ConfigException) {
                onPlayerApiCreatedListener.onError(exc)
            }
        }

        /**
         * Use the [createAndInitializeToolkit] function to fetch the VVS configuration and obtain a [PlayerApiInterface] instance asynchronously.
         *
         * @param onPlayerApiCreatedListener [OnPlayerApiCreatedListener] that should be notified.
         */
        @Keep
        public fun createAndInitializeToolkit(
            application: Application,
            playerConfiguration: PlayerConfiguration,
            appInfo: AppInfo,
            userInfoProvider: UserInfoProvider,
            playerToolkit: PlayerToolkit,
            trackingWrapper: TrackerWrapper?,
            onPlayerApiCreatedListener: OnPlayerApiCreatedListener,
            features: List<Feature>,
            playerSettings: PlayerSettings,
        ) {
            // Set before the config fetch starts, so its checkpoint and any later logs use this
            // setting.
            logEnabled = playerSettings.isToolkitLoggingForProdEnabled
            val cacheDir = application.applicationContext.cacheDir
            LogUtil.checkpoint("about to fetchConfig")
            // The PlayerApi is created by PlayerApiInitializer once the config fetch reports back.
            // Nothing is passed to the listener from here.
            VvsConfiguration.fetchConfig(
                playerConfiguration = playerConfiguration,
                cacheDir = cacheDir,
                onConfigFetchedListener = PlayerApiInitializer(
                    application = application,
                    appInfo = appInfo,
                    userInfoProvider = userInfoProvider,
                    playerToolkit = playerToolkit,
                    trackingWrapper = trackingWrapper,
                    onPlayerApiCreatedListener = onPlayerApiCreatedListener,
                    features = features,
                    playerSettings = playerSettings,
                ),
            )
        }
    }

    /**
     * [OnPlayerApiCreatedListener] listens for callbacks from [PlayerApi.create]
     */
    @Keep
    public interface OnPlayerApiCreatedListener {
        /**
         * Will be called when the requested [PlayerApiInterface] instance has been created successfully.
         *
         * @param playerApi [PlayerApiInterface] that was initialized for the client.
         */
        public fun onPlayerApiCreated(playerApi: PlayerApiInterface)

        /**
         * Will be called when an error occurred while trying to create the requested [PlayerApiInterface] instance.
         *
         * @param e [Throwable] describing the error.
         */
        public fun onError(e: Throwable)
    }

    private val context = context
    private val deviceType = appInfo.deviceType

    private val featureToggleHelper = FeatureToggleHelper(features)

    private val exoPlayer = ContentPlayerImpl(
        context = context,
        playerName = "contentPlayer",
        featureToggleHelper = featureToggleHelper,
        deviceType = deviceType,
        adPodTimeLimitInSeconds = playerSettings.adPodTimeLimitInSeconds,
        webviewUserAgent = appInfo.webviewUserAgent,
    )

    /**
     * exoPlayer, contentPlayer and contentPlayerInfo are one object. The casts back to
     * PlayerInterface and ContentPlayerImpl rely on that.
     */
    private val contentPlayer: PlayerInterface = exoPlayer
    private val contentPlayerInfo: PlayerInfoProvider = contentPlayer

    private var configuration: VvsPlayerConfig? = null

    /**
     * Holds the latest bundle requested before the toolkit finished initializing. destroy clears
     * it.
     */
    private var videoBundleToStartAfterToolkitInitialization: VideoBundle? = null
    private var entitlementListener: EntitlementListener? = null

    private var currentVideoBundle: VideoBundle? = null
    private val controlViewList = mutableListOf<ControlsInterface>()

    // forwards tracking events to concrete event trackers
    private val eventTracker = TrackingEventDispatcher(context)

    // forwards content listener events to the clients of this API
    private val contentPlayerListenerAdapter =
        ContentPlayerAdapter(contentPlayerInfo as PlayerInterface)

    // forwards ad events to the clients of this API
    private val adEventListenerHolder = AdEventDispatcher()

    // forwards lifecycle events to the control views and the clients of this API
    private val lifecycleListenerHolder = LifecycleListenerAdapter(ControlsLifecycleDispatcher())

    // Interface between the player internals and the playback strategy.
    private val playerApiStrategy: PlayerApiStrategy
    /**
     * Reflects the last API intent. It is set by play and cleared by pause and onActivityPause,
     * and onPlayPauseClicked uses it to choose between the two.
     */
    private var playWhenReady = false
    private var shouldRestart = false
    private var shouldAutoplay = false
    private var shouldContinuePlaybackOnResume = false
    private var isAudioFocused = false

    // internal listener for content player events
    private var toolkitPlayerContentListener: ActivityContentListener? = null

    // internal listener for tracking events
    private var trackingListener: TrackingContentPlayerListener? = null

    // internal listener to handle errors/enable access to contentInfo
    private val toolkitListener = object : ToolkitListener {
        override fun onToolkitError(error: ToolkitError) {
            a_2.a.v("PlayerCoreFlow").j("ToolkitListener onToolkitError: $error")
            handleContentErrorWithAbort(error)
        }

        override fun onChangeSource(videoSource: VideoSource, isMainContent: Boolean) {
            // A source change without a current bundle is ignored.
            currentVideoBundle?.let { videoBundle ->
                val updatedVideoBundle = videoBundle.copy(videoSource = videoSource)
                playerApiStrategy.changeSource(
                    videoBundle = updatedVideoBundle,
                    willBeLiveStream = false,
                    isMainContent = isMainContent,
                )
                // The bundle is updated after the strategy switch, so later errors and aborts
                // carry the new source.
                currentVideoBundle = updatedVideoBundle
            }
        }
    }

    private val adEventListenerHelper: AdListener =
        object : AdListener {
            override fun onAdPodStarted(adPod: AdPod) {
                a_2.a.a("Internal AdEventListener: Ad pod started in video content: `${currentVideoBundle?.contentId}`")
                // The pod counts as preroll while tracking is still enabled. resetContent
                // re-enables it for each new content, and both this handler and
                // onAssetContentStarted disable it. So only the first pod before the asset starts
                // is reported as a preroll, and later pods are not.
                trackingWrapper?.startAdBreak(isPreroll = trackingListener?.trackingEnabled != false)
                trackingListener?.trackingEnabled = false
            }

            override fun onAdPodCompleted() {
                a_2.a.a("Internal AdEventListener: Ad pod completed in video content `${currentVideoBundle?.contentId}`")
                trackingWrapper?.onAdPodCompleted()
            }

            override fun onAdUnitStarted(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad started in video content: `${currentVideoBundle?.contentId}`")
            }

            override fun onAdUnitFirstQuartile(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad First Quartile in video content: `${currentVideoBundle?.contentId}`")
            }

            override fun onAdUnitMidpoint(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad Midpoint in video content: `${currentVideoBundle?.contentId}`")
            }

            override fun onAdUnitThirdQuartile(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad Third Quartile in video content: `${currentVideoBundle?.contentId}`")
            }

            override fun onAdUnitCompleted(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad completed in video content: `${currentVideoBundle?.contentId}`")
            }

            override fun onAdUnitError(adUnit: AdUnit) {
                a_2.a.a("Internal AdEventListener: Ad omitted (${adUnit.type}).")
            }

            override fun onReinitAdvised(reinitAdvised: Boolean) {
                a_2.a.a("Internal AdEventListener: Ad tracker defect detected in video content: `${currentVideoBundle?.contentId}`")
            }
        }

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val videoModeHandler = DefaultSurfaceSwitcher()

    /**
     * The strategy must exist before it is registered as a player state listener. The internal ad
     * listener is added first, so it receives pod events before client listeners.
     */
    init {
        playerToolkit.setToolkitListener(toolkitListener)
        playerToolkit.setFeatureToggles(featureToggleHelper)
        playerApiStrategy = PlayerApiStrategy(
            context,
            contentPlayerInfo as PlayerInterface,
            controlViewList,
            eventTracker,
            trackingWrapper,
            lifecycleListenerHolder,
            disableSecurityFallback = playerSettings.isSecurityFallbackDisabled,
        )
        (contentPlayerInfo as ContentPlayerImpl).addPlayerStateListener(playerApiStrategy)
        adEventListenerHolder.addListener(adEventListenerHelper)
    }

    private fun createLifecycle(videoBundle: VideoBundle) {
        a_2.a.a("createLifecycle()")
        eventTracker.setVideoBundle(videoBundle)
        eventTracker.track(TrackingEventDispatcher.createEvent(EventName.LIFECYCLE_CREATE))
        // No clip info is set for trailers or without a tracking wrapper.
        if (trackingWrapper != null && !videoBundle.isTrailer) {
            // videoId wins over livestreamId, and empty strings count as absent. A URL-only
            // reference is reported as "non_vas".
            val assetId = when {
                !videoBundle.videoReference.videoId.isNullOrEmpty() ->
                    videoBundle.videoReference.videoId

                !videoBundle.videoReference.livestreamId.isNullOrEmpty() ->
                    videoBundle.videoReference.livestreamId

                else -> "non_vas"
            }
            trackingWrapper.setClipInfo(
                brand = assetId,
                clipName = videoBundle.contentMetadata.title,
            )
        }
        lifecycleListenerHolder.onLifecycleCreate(
            videoBundle.contentInfo.apply {
                // apply mutates the bundle's own contentInfo. The create event therefore reports
                // duration 0 and position 0, and that runtimeInfo stays on the object.
                runtimeInfo = videoBundle.updateDurationAndPosition(
                    duration = 0L,
                    currentPosition = 0L,
                )
            },
        )
        // For a URL-only reference, retrieveVideo may reach onVideoRetrieved within this call.
        // onLifecycleCreate is therefore dispatched first, so listeners see create before start.
        retrieveVideo(videoBundle)
    }

    private fun generateRandomLifecycleId(): String =
        UUID.randomUUID().toString()

    /**
     * Each call generates a new UUID lifecycle id. A VideoSource is built only when both videoUrl
     * and videoProtocol are set, and otherwise stays null until the toolkit delivers one. A null
     * isMainContent is kept as null on the bundle but stored as false in RuntimeInfo.
     */
    private fun createVideoBundleWithLifecycleId(
        videoReference: VideoReference,
        contentMetadata: ContentMetadata,
        clientData: ClientData?,
        isTrailer: Boolean,
        isMainContent: Boolean? = null,
    ): VideoBundle =
        VideoBundle(
            videoReference,
            clientData,
            ContentInfo(
                contentMetadata,
                generateRandomLifecycleId(),
                RuntimeInfo(isMainContent = isMainContent == true),
            ),
            isMainContent,
            if (videoReference.videoUrl != null && videoReference.videoProtocol != null) {
                VideoSource(
                    videoReference.videoUrl,
                    videoReference.videoProtocol,
                    videoReference.drmContainer,
                )
            } else {
                null
            },
            isTrailer,
        )

    /**
     * Load video source
     * @param videoBundle comprises full retrieved video info
     */
    private fun loadVideoBundle(videoBundle: VideoBundle) {
        a_2.a.a("loadVideoBundle()")
        playerApiStrategy.loadVideoBundle(videoBundle)
        contentPlayerListenerAdapter.setVideoBundle(videoBundle)
        eventTracker.setVideoBundle(videoBundle)
        setConvivaMediaInfoAndPlayer(videoBundle)
    }

    private fun setConvivaMediaInfoAndPlayer(videoBundle: VideoBundle) {
        if (trackingWrapper == null) return
        if (videoBundle.videoSource == null) {
            a_2.a.r("Cannot set Conviva media info: videoSource is not set!")
        } else {
            // Only null is checked here, so an empty videoId still yields VideoOnDemand. A bundle
            // with no videoSource is logged and not passed to the tracker.
            val streamType: StreamType = when {
                videoBundle.videoReference.videoId != null -> {
                    StreamType.VideoOnDemand
                }

                videoBundle.videoReference.livestreamId != null -> {
                    StreamType.LiveStream
                }

                else -> {
                    StreamType.Unknown
                }
            }
            trackingWrapper.setMediaInfo(
                mediaSource = videoBundle.videoSource,
                metadata = videoBundle.contentMetadata,
                streamType = streamType,
                licenseServer = null,
                lifecycleId = videoBundle.lifecycleId,
            )
            // The content player gets the tracker only after media info has been set on it.
            exoPlayer.setConvivaTracker(trackingWrapper)
        }
    }

    private fun endLifecycle() {
        eventTracker.track(TrackingEventDispatcher.createEvent(EventName.LIFECYCLE_END))
        stop(isError = false)
        disableControls()
    }

    /*
     * Aborts the lifecycle of the given video bundle, if a lifecycle has been created for it.
     */
    private fun abortLifecycle(
        videoBundle: VideoBundle?,
        lifecycleAbortReason: LifecycleAbortReason,
    ) {
        // Nothing is tracked, stopped or reported unless a bundle with a lifecycle id is current,
        // so the first setContent aborts nothing. Each step here follows the abort event:
        // stopping, resetting the controls, and then telling the lifecycle listeners.
        if (videoBundle?.lifecycleId != null) {
            val event: TrackingEvent = TrackingEventDispatcher.createEvent(EventName.LIFECYCLE_ABORT)
            event.withOptionalData("lifecycleAbortReason", lifecycleAbortReason.propertyName())
            eventTracker.track(event = event)
            abortPendingNetworkRequests()
            // isError is true only for CONTENT_ERROR, which makes stop skip playerToolkit.stop().
            // newVideoRequested is true only for NEW_VIDEO_REQUESTED, which makes stop leave
            // shouldRestart false.
            stop(
                isError = lifecycleAbortReason == LifecycleAbortReason.CONTENT_ERROR,
                newVideoRequested = lifecycleAbortReason == LifecycleAbortReason.NEW_VIDEO_REQUESTED,
            )
            disableControls()
            lifecycleListenerHolder.onLifecycleAbort(
                lifecycleAbortReason,
                videoBundle.contentInfo.apply {
                    // The runtime info reflects the player's duration and position as read after
                    // stop() has run.
                    runtimeInfo = videoBundle.updateDurationAndPosition(
                        duration = contentPlayer.duration,
                        currentPosition = contentPlayer.currentPosition,
                    )
                },
            )
        }
    }

    /**
     * Delegates to playerToolkit.resume(), and both abort and toolkit initialization failure go
     * through here.
     */
    private fun abortPendingNetworkRequests() {
        playerToolkit.resume()
    }

    private fun disableControls() {
        controlViewList.forEach {
            it.requestResetControls()
        }
    }

    /**
     * Start fetching the Video
     * @param videoBundle comprises full input video info
     */
    private fun retrieveVideo(videoBundle: VideoBundle) {
        // The branches run in priority order. With no videoId, livestreamId or videoUrl, the
        // content errors out. With any id present, the toolkit fetches the video even if a URL is
        // also set. Only a URL-only reference is loaded directly, without the toolkit.
        val videoId: String? = videoBundle.videoReference.videoId
        val livestreamId: String? = videoBundle.videoReference.livestreamId
        val videoURL: String? = videoBundle.videoReference.videoUrl
        if (
            videoId.isNullOrEmpty() &&
            livestreamId.isNullOrEmpty() &&
            videoURL.isNullOrEmpty()
        ) { // VideoReference contains none of the video_id or live_stream_id or video_url
            handleContentErrorWithAbort(
                ToolkitErrors.ErrorBuilder.build(ToolkitErrors.ErrorCode.EMPTY_VIDEO_REFERENCE),
            )
        } else if (
            videoId.isNullOrEmpty().not() ||
            livestreamId.isNullOrEmpty().not()
        ) { // VideoReference contains at least one of the video_id or live_stream_id
            startVideoFetching(videoBundle)
        } else {
            onVideoRetrieved(videoBundle)
        }
    }

    /**
     * Load the retrieved Video and start its lifecycle
     * @param videoBundle comprises full retrieved video info
     */
    private fun onVideoRetrieved(videoBundle: VideoBundle) {
        LogUtil.checkpoint("videoRetrieved")
        // When autoplay is off, the strategy is paused before the bundle is loaded, so the new
        // source does not start on its own.
        if (!shouldAutoplay) {
            playerApiStrategy.pause()
        }
        loadVideoBundle(videoBundle)
        // shouldRestart is a one-shot flag. It is cleared here once it has triggered play.
        if (shouldAutoplay || shouldRestart) {
            shouldRestart = false
            LogUtil.checkpoint("videoBundle loaded")
            play()
        }
        // LIFECYCLE_START is tracked after the bundle is loaded and any play request is made, for
        // both autoplay and preload.
        eventTracker.track(TrackingEventDispatcher.createEvent(EventName.LIFECYCLE_START))
        lifecycleListenerHolder.onLifecycleStart(
            videoBundle.contentInfo.apply {
                runtimeInfo = videoBundle.updateDurationAndPosition(
                    duration = 0L,
                    currentPosition = 0L,
                )
            },
        )
    }

    /**
     * Start fetching the Video using the toolkit
     * @param videoBundle comprises full input video info
     */
    private fun startVideoFetching(videoBundle: VideoBundle) {
        // While the toolkit is not initialized, only the most recent bundle is kept, and a later
        // request replaces an earlier one. A second request during initialization only updates the
        // pending bundle and never starts a second initialize.
        if (!playerToolkit.isInitialized) { // the toolkit is NOT initialized
            this.videoBundleToStartAfterToolkitInitialization = videoBundle
            if (playerToolkit.isInitializing) { // initialization is already running, wait for the result
                a_2.a.j("StartVideoFetching: Toolkit initialization is still pending, video fetching postponed until initialization has completed.")
            } else { // start the initialization process
                playerToolkit.initialize(
                    toolkitLoaderUrl = configuration!!.toolkitLoaderURL,
                    toolkitConfiguration = configuration!!.toolkitConfiguration,
                    deviceType = deviceType,
                    context = context,
                    listener = object : PlayerToolkit.InitListener {
                        override fun onSuccess() {
                            // destroy clears the pending bundle, so an initialization that
                            // completes after destroy starts nothing.
                            if (videoBundleToStartAfterToolkitInitialization == null) return
                            this@PlayerApi.maybeInitInternalPlayerListeners(playerToolkit)
                            // Re-entering startVideoFetching now takes the initialized branch and
                            // loads the pending bundle.
                            startVideoFetching(videoBundleToStartAfterToolkitInitialization!!)
                        }

                        // Only the error is reported here, without aborting the lifecycle.
                        override fun onFailure(toolkitError: ToolkitError) {
                            contentPlayerListenerAdapter.onContentError(
                                contentInfo = currentVideoBundle!!.contentInfo,
                                toolkitError = toolkitError,
                            )
                            abortPendingNetworkRequests()
                        }
                    },
                )
            }
        } else { // the toolkit is initialized
            maybeInitInternalPlayerListeners(playerToolkit)
            val contentId = videoBundle.contentId
            val toolkitDataListener: OnVideoDataReceivedListener =
                object : OnVideoDataReceivedListener {
                    override fun onReceived(
                        videoSource: VideoSource,
                        entitlementJwt: String,
                        isMainContent: Boolean,
                    ) {
                        playerToolkit.addListener(adEventListenerHolder)
                        // A null contentId is passed to the entitlement listener as an empty
                        // string.
                        entitlementListener?.onEntitlementReceived(entitlementJwt, contentId ?: "")
                        // The delivered source is tagged with the bundle's contentId, and the
                        // bundle takes the main-content flag reported by the toolkit.
                        this@PlayerApi.onVideoRetrieved(
                            videoBundle.copy(
                                videoSource = videoSource.copy(contentId = contentId),
                                isMainContent = isMainContent,
                            ),
                        )
                    }

                    override fun onFailure(toolkitError: ToolkitError) {
                        handleContentErrorWithAbort(toolkitError)
                    }
                }
            // checkConsistency only logs warnings and never blocks loading.
            checkConsistency(videoBundle = videoBundle)
            // Any bundle without a video id is loaded as a live stream.
            val type = if (videoBundle.hasVideoId) ContentType.VideoOnDemand else ContentType.LiveStream
            playerToolkit.loadContent(
                type = type,
                contentId = contentId!!,
                appInfo = appInfo,
                userId = userInfoProvider.getUserId(),
                userSession = userInfoProvider.getUserSessionManager(),
                userHasConsent = !videoBundle.isTrailer && userInfoProvider.hasConsent(),
                tvShowId = videoBundle.contentInfo.contentMetadata.getStringValue("tvShowId"),
                brand = videoBundle.contentInfo.contentMetadata.getStringValue("brand"),
                pageName = videoBundle.contentInfo.contentMetadata.metadata["referrerUrl"] as? String,
                genres = videoBundle.contentInfo.contentMetadata.metadata["genres"] as? MutableList<String?>,
                duration = videoBundle.contentInfo.contentMetadata.metadata["duration"] as? Long,
                clientData = videoBundle.clientData,
                listener = toolkitDataListener,
                networkConnectionClass = NetworkStateReader.getReader(context).connectionClass,
                trackEvent = getTrackingJsonString(videoBundle.contentInfo.contentMetadata.metadata["trackEvent"]),
                formatName = videoBundle.contentMetadata.metadata["formatName"] as? String
                    ?: videoBundle.contentMetadata.metadata["title"] as? String,
                subtitle = videoBundle.contentMetadata.metadata["subtitle"] as? String
                    ?: videoBundle.contentInfo.contentMetadata.title.takeIf { it.isNotEmpty() },
                isODC = videoBundle.isOdc,
            )
        }
    }

    /**
     * Anything other than a Map yields null, so a missing or malformed trackEvent is dropped
     * instead of failing the load. Null values are kept in the JSON.
     */
    private fun getTrackingJsonString(metadata: Any?): String? {
        return (metadata as? Map<*, *>)
            ?.lowercaseStringValues()
            ?.toJsonObject(serializeNull = true)
            ?.toString()
    }

    /**
     * This can be called repeatedly. Each internal listener is created and registered only once
     * per PlayerApi instance.
     */
    private fun maybeInitInternalPlayerListeners(toolkit: PlayerToolkit) {
        if (toolkitPlayerContentListener == null) {
            val listener = ToolkitPlayerContentListenerImpl(exoPlayer, toolkit, featureToggleHelper)
            addContentPlayerListenerInternal(
                listener = listener,
                listenerName = "toolkitPlayerContentListener",
            )
            toolkitPlayerContentListener = listener
        }
        if (trackingListener == null) {
            val listener = TrackingContentPlayerListener(trackingWrapper)
            addContentPlayerListenerInternal(
                listener = listener,
                listenerName = "trackingListener",
            )
            trackingListener = listener
        }
    }

    /**
     * Re-enables tracking so the first ad pod of the new content counts as preroll again. It runs
     * before the new bundle is created.
     */
    private fun resetContent() {
        trackingListener?.trackingEnabled = true
        playerToolkit.reset()
        toolkitPlayerContentListener?.onTick()
    }

    private fun setVideoBundle(videoBundle: VideoBundle) {
        // The abort must run while currentVideoBundle still holds the previous bundle. Assigning
        // first would abort the new lifecycle instead of the old one.
        abortLifecycle(currentVideoBundle, LifecycleAbortReason.NEW_VIDEO_REQUESTED)
        currentVideoBundle = videoBundle
        createLifecycle(videoBundle)
    }

    private fun handleContentErrorWithAbort(toolkitError: ToolkitError) {
        // The anomaly is reported only for a native player timeout while playing. It is reported
        // in addition to the content error, not instead of it.
        if (toolkitError.isPlayerTimeoutNativePlayer() && playerApiStrategy.isPlaying) {
            contentPlayerListenerAdapter.onAnomaly(
                Anomaly(
                    description = "${toolkitError.code} during playback",
                    contentId = toolkitError.forContentId,
                    anomalyClassification = AnomalyClassification.ERROR_DURING_PLAYBACK,
                ),
            )
        }
        a_2.a.v("PlayerCoreFlow").j("PlayerApi handleContentErrorWithAbort: $toolkitError")
        contentPlayerListenerAdapter.onContentError(
            contentInfo = currentVideoBundle?.contentInfo,
            toolkitError = toolkitError,
        )
        // An INVALID_JWT error is still passed to content listeners and still aborts the
        // lifecycle. It is just not reported as fatal to the tracking wrapper.
        if (toolkitError.code != "INVALID_JWT") {
            trackingWrapper?.reportError(toolkitError, isFatal = true)
        } else {
            a_2.a.j("Conviva: not tracking error with code '${toolkitError.code}', waiting for application to refresh token.")
        }
        // CONTENT_ERROR makes stop skip playerToolkit.stop(). It is also why destroy does not
        // abort a second time for that reason.
        abortLifecycle(currentVideoBundle, LifecycleAbortReason.CONTENT_ERROR)
    }

    private fun checkConsistency(videoBundle: VideoBundle) {
        // Check contentMetadata for consistency
        val contentType = videoBundle.contentMetadata.getStringValue(ContentMetadata.StandardKey.ContentType)

        if (contentType?.equals("live", ignoreCase = true) == true &&
            !videoBundle.videoReference.videoId.isNullOrEmpty()
        ) {
            a_2.a.r("Inconsistent contentType: clipId is provided but contentType is 'live'. Video fetching may not work.")
        }

        if (contentType != null && contentType != "live" &&
            !videoBundle.videoReference.livestreamId.isNullOrEmpty()
        ) {
            a_2.a.r("Inconsistent contentType: livestreamId is provided but contentType is not 'live'. Video fetching may not work.")
        }
    }


    /**
     * Add an [AdListener] for getting notified about the advert playback session.
     *
     * @param listener instance of [AdListener].
     */
    override fun addAdEventListener(listener: AdListener) {
        adEventListenerHolder.addListener(listener)
    }

    /**
     * Add a [ContentPlayerListener] for getting notified about the video content playback session.
     *
     * @param listener instance of [ContentPlayerListener].
     */
    override fun addContentPlayerListener(listener: ContentPlayerListener) {
        // Client listeners are wrapped with the internal flag false, while the player's own
        // listeners use true in addContentPlayerListenerInternal.
        contentPlayerListenerAdapter
            .addListener(InternalListenerDelegate(listener, false))
    }

    /**
     * Register any presentational [ControlsInterface].
     *
     * Control Views, which use the [ControlsInterface], will be able to send requests like changing volume, muting, play/pause, etc back to the player.
     * In the other direction, the player also will inform registered [ControlsInterface] via [PlayerStateListener] or [LifecycleListener] about the player's
     * state.
     *
     * @param controls [ControlsInterface] instance.
     */
    override fun addControls(controls: ControlsInterface) {
        // The list is not checked for duplicates, so adding the same controls twice registers them
        // twice.
        controls.controlsListener = this
        controls.setPlayerInfoProvider(contentPlayerInfo)
        controlViewList.add(controls)
    }

    /**
     * Add a [LifecycleListener] for getting notified about the control views and their lifecycle.
     *
     * @param listener instance of [LifecycleListener].
     */
    override fun addLifecycleListener(listener: LifecycleListener) {
        lifecycleListenerHolder.addListener(listener)
    }

    /**
     * Clear all [AdListener]s registered via [addAdEventListener].
     */
    override fun clearAdEventListeners() {
        adEventListenerHolder.clearListeners()
    }

    /**
     * Clear all [ContentPlayerListener]s registered via [addContentPlayerListener].
     */
    override fun clearContentPlayerListeners() {
        contentPlayerListenerAdapter.clearListeners()
    }

    /**
     * Clear all [LifecycleListener]s registered via [addLifecycleListener].
     */
    override fun clearLifecycleListeners() {
        lifecycleListenerHolder.clearListeners()
    }

    /**
     * Destroys the player, removes listeners, pending network requests and handles other cleanup tasks.
     *
     * Afterwards, neither the [PlayerApi] instance nor related instances from interim integration layers should be used anymore.
     *
     * @param lifecycleAbortReason reason used to abort the current lifecycle; no abort is done for
     *        [LifecycleAbortReason.CONTENT_ERROR].
     */
    override fun destroy(lifecycleAbortReason: LifecycleAbortReason) {
        // With CONTENT_ERROR, the abort is left to handleContentErrorWithAbort. Any other reason
        // aborts here, before the listeners are cleared, so the abort still reaches them.
        if (lifecycleAbortReason != LifecycleAbortReason.CONTENT_ERROR) {
            abortLifecycle(currentVideoBundle, lifecycleAbortReason)
        }
        contentPlayerListenerAdapter.release()
        playerApiStrategy.release()
        clearContentPlayerListeners()
        clearAdEventListeners()
        clearLifecycleListeners()
        controlViewList.clear()
        videoModeHandler.release()
        // isAudioFocused is cleared only when abandoning focus is granted. If it is refused, the
        // flag stays true and a later call retries.
        if (playerSettings.processAudioFocus && isAudioFocused &&
            audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            isAudioFocused = false
        }
        // Clearing the pending bundle makes a late toolkit onSuccess return early.
        videoBundleToStartAfterToolkitInitialization = null
    }

    override fun enableBuffering(isEnabled: Boolean) {
        contentPlayer.enableBuffering(isEnabled)
    }

    override fun enableMuteResetByVolumeChange(enable: Boolean) {
        playerApiStrategy.muteResetOnVolumeChange = enable
    }

    override fun getAudioTracks(): List<Track> {
        return exoPlayer.audioTracks
    }

    override fun getTotalBufferedDuration(): Long? {
        return exoPlayer.totalBufferedDuration
    }

    /**
     * @return description of the current video format or "unknown".
     */
    override fun getVideoFormatString(): String {
        // "unknown" is returned when the player has no video format.
        return exoPlayer.videoFormat?.describeFormat() ?: "unknown"
    }

    override fun getDroppedFrames(): String {
        return exoPlayer.droppedFramesHistory
    }

    override fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    override fun setSubtitleListener(subtitleListener: SubtitleListener?) {
        exoPlayer.setSubtitleListener(subtitleListener)
    }

    override fun getPlayerInfo(): PlayerInfoProvider {
        return contentPlayerInfo
    }

    override fun mute(shouldMute: Boolean) {
        playerApiStrategy.isMuted = shouldMute
    }

    /**
     * Notifies the content player listeners about a fullscreen change.
     *
     * @param isFullscreen whether the player is in fullscreen now.
     */
    override fun onFullscreenChange(isFullscreen: Boolean) {
        contentPlayerListenerAdapter.onFullscreenChange(isFullscreen)
    }

    override fun notifyJwtRefreshFailed() {
        playerApiStrategy.reportJwtRefreshFailure()
    }

    /**
     * To be called from [Activity.onPause] to signal the player that some key functions like
     * audio focus, automatic playback etc. should be handled accordingly.
     */
    override fun onActivityPause() {
        a_2.a.j("onActivityPause")
        LogUtil.logMediaSession("onActivityPause >> calling [exoPlayer.onActivityPause(), playerApiStrategy.onActivityPause()]")
        toolkitPlayerContentListener?.onActivityPause()
        // shouldAutoplay is kept here, so content retrieved after an activity pause still
        // autoplays if it was enabled.
        playWhenReady = false
        playerApiStrategy.onPause()
        if (playerSettings.processAudioFocus && isAudioFocused &&
            audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            isAudioFocused = false
        }
    }

    /**
     * To be called from [Activity.onResume] to signal the player that some key functions
     * like audio focus, automatic playback etc. should be handled accordingly.
     */
    override fun onActivityResume() {
        a_2.a.j("onActivityResume")
        LogUtil.logMediaSession("onActivityResume >> calling [exoPlayer.onActivityResume(), playerApiStrategy.onActivityResume($shouldContinuePlaybackOnResume)]")
        toolkitPlayerContentListener?.onActivityResume()
        // playWhenReady is not set back to true here. Whether playback continues is decided by the
        // strategy from shouldContinuePlaybackOnResume.
        playerApiStrategy.onResume(shouldContinuePlaybackOnResume)
        if (playerSettings.processAudioFocus && !isAudioFocused &&
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            isAudioFocused = true
        }
    }

    override fun onMuteUnmuteClicked() {
        playerApiStrategy.toggleMute()
    }

    override fun onPlayPauseClicked() {
        // If no bundle is current, replay does nothing, so a click before any setContent has no
        // effect.
        if (currentVideoBundle?.lifecycleId == null) {
            replay()
        } else if (playWhenReady) {
            pause()
        } else {
            play()
        }
    }

    override fun onSeekEnded(position: Long) {
        playerApiStrategy.seekTo(position)
    }

    override fun onSeekProgress(position: Long) {
        playerApiStrategy.onSeekProgress(position)
    }

    override fun onSeekStarted() {
        playerApiStrategy.onSeekStarted()
    }

    /**
     * Set the audio focus state of the player to ducked/unducked
     * @param ducked whether the audio volume should be temporarily reduced
     */
    override fun setDucked(ducked: Boolean) {
        playerApiStrategy.setDucking(ducked)
    }

    /**
     * Removes an [AdListener] that has been registered via [addAdEventListener].
     *
     * @param listener instance of [AdListener] or interim object that has been added via [addAdEventListener].
     */
    override fun removeAdEventListener(listener: AdListener) {
        adEventListenerHolder.removeListener(listener)
    }

    /**
     * Removes a [ContentPlayerListener] that has been registered via [addContentPlayerListener].
     *
     * @param listener instance of [ContentPlayerListener] or interim object that has been added via [addContentPlayerListener].
     */
    override fun removeContentPlayerListener(listener: ContentPlayerListener) {
        contentPlayerListenerAdapter.removeListener(listener)
    }

    /**
     * Unregister previously added [ControlsInterface].
     *
     * @param controls [ControlsInterface] instance to remove.
     */
    override fun removeControls(controls: ControlsInterface) {
        controlViewList.remove(controls)
    }

    /**
     * Removes an [EntitlementListener] that has been added via [setEntitlementListener].
     */
    override fun removeEntitlementListener() {
        this.entitlementListener = null
    }

    /**
     * Removes a [LifecycleListener] that has been registered via [addLifecycleListener].
     *
     * @param listener instance of [LifecycleListener] or interim object that has been added via [addLifecycleListener].
     */
    override fun removeLifecycleListener(listener: LifecycleListener) {
        lifecycleListenerHolder.removeListener(listener)
    }

    /**
     * Send a content seek command to the player.
     *
     * @param position Timestamp (in milliseconds) to seek to.
     */
    override fun seekTo(position: Long) {
        playerApiStrategy.seekToPosition(position)
    }

    /**
     * Internal seek to live command.
     */
    override fun seekToLive() {
        playerApiStrategy.seekToLive()
    }

    /**
     * Set the audio track for the content.
     *
     * @param track Valid audio [Track] to switch to.
     */
    override fun setAudioTrack(track: Track?) {
        exoPlayer.setAudioTrack(track)
    }

    /**
     * Set a new video content; aborts the lifecycle of the previous content and creates a new one.
     */
    override fun setContent(
        videoReference: VideoReference,
        contentMetadata: ContentMetadata,
        clientData: ClientData?,
        isTrailer: Boolean,
    ) {
        resetContent()
        val videoBundle = createVideoBundleWithLifecycleId(videoReference, contentMetadata, clientData, isTrailer)
        a_2.a.v("PlayerCoreFlow").j("PlayerApi -> setContent(contentId=${videoBundle.contentId})")
        setVideoBundle(videoBundle)
    }

    override fun playbackLanguageSelected(
        audio: String?,
        subtitle: String?,
        isAlternate: Boolean,
    ) {
        // Null selections are forwarded as empty strings.
        playerToolkit.playbackLanguageSelected(
            audio ?: "",
            subtitle ?: "",
            isAlternate,
        )
    }

    override fun setSubtitleTrack(track: Track?) {
        exoPlayer.setSubtitleTrack(track)
    }

    /**
     * Add an [EntitlementListener] for getting notified about the successful video content entitlement.
     * The actual stream url is JWT protected and guarded by an [EntitlementListener].
     *
     * @param entitlementListener [EntitlementListener] for handling the JWT after request success.
     */
    override fun setEntitlementListener(entitlementListener: EntitlementListener) {
        this.entitlementListener = entitlementListener
    }

    /**
     * Function to set the [PlayerViewInterface]
     * @param playerView component that has both Video Surface and Controls View embedded inside
     */
    override fun setPlayerView(playerView: PlayerViewInterface) {
        setSurfaceContainerView(playerView.surfaceContainerView)
        playerView.controlsView?.let { controls ->
            addControls(controls)
        }
    }

    /**
     * Function to be called for the player to autoplay the complete content after preload only.
     * @param shouldAutoplay flag to overwrite the initial preload behaviour
     */
    override fun setShouldAutoplay(shouldAutoplay: Boolean) {
        // Read only when a video is retrieved, so changing it does not affect content that is
        // already loaded.
        this.shouldAutoplay = shouldAutoplay
    }

    /**
     * Function to be called for the player to autoplay the complete content again onActivityResume
     *
     * @param shouldContinuePlaybackOnResume if `true`, the last playback status before an onActivityPause will be restored.
     *      If `false`, the player may require an explicit call of [play] to resume the playback even if it was playing before.
     */
    override fun setShouldContinuePlaybackOnResume(shouldContinuePlaybackOnResume: Boolean) {
        this.shouldContinuePlaybackOnResume = shouldContinuePlaybackOnResume
    }

    /**
     * Resume the playback of the video.
     */
    override fun play() {
        // play is a no-op until a bundle has been set. The strategy plays even if audio focus is
        // denied. isAudioFocused then stays false, and focus is requested again on the next play.
        if (currentVideoBundle == null) {
            a_2.a.a("No video set to play or restart yet")
            return
        }
        playWhenReady = true

        if (playerSettings.processAudioFocus && !isAudioFocused &&
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            isAudioFocused = true
        }
        playerApiStrategy.play()
    }

    /**
     * Temporarily pause the playback of the video.
     */
    override fun pause() {
        // Unlike onActivityPause, pause also clears shouldAutoplay, so a video retrieved later is
        // loaded paused.
        playWhenReady = false
        shouldAutoplay = false
        playerApiStrategy.pause()
        if (playerSettings.processAudioFocus && isAudioFocused &&
            audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        ) {
            isAudioFocused = false
        }
    }

    override fun getSubtitleTracks(): List<Track> = exoPlayer.subtitleTracks

    /**
     * Set the [SurfaceContainerViewInterface] from an external source to this player.
     * This function is called internally from [setPlayerView].
     */
    override fun setSurfaceContainerView(surfaceContainerView: SurfaceContainerViewInterface) {
        // The previous surface container is released before the new one is attached, and the
        // strategy is given the handler again.
        videoModeHandler.release()
        videoModeHandler.attachSurfaceContainer(surfaceContainerView)
        playerApiStrategy.attachVideoModeHandler(videoModeHandler)
    }

    /**
     * Stop the playback, so that the player can no longer play the referenced video content.
     */

    override fun stop(isError: Boolean, newVideoRequested: Boolean) {
        // Without a current bundle, this only logs. playerToolkit.stop() is skipped for errors and
        // while the toolkit is uninitialized.
        currentVideoBundle?.run {
            playerApiStrategy.stopPlayback()
            if (!isError && playerToolkit.isInitialized) {
                playerToolkit.stop()
            }
            // Any stop that is not followed by a new video leaves shouldRestart set. The next
            // onVideoRetrieved then plays even without autoplay.
            shouldRestart = !newVideoRequested
            if (playerSettings.processAudioFocus && isAudioFocused &&
                audioManager.abandonAudioFocus(this@PlayerApi) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                isAudioFocused = false
            }
        } ?: run {
            a_2.a.c("stop() was called but there is no current video bundle loaded")
        }
    }

    override fun trackAdvertisementClickThrough() {
        playerToolkit.trackAdvertisementClickThrough()
    }

    /**
     * A transient loss pauses only the strategy, so playWhenReady and the focus flag stay
     * unchanged. A permanent loss goes through onActivityPause, which also abandons focus. A gain
     * un-ducks and resumes as on an activity resume. All other values, and everything while
     * processAudioFocus is off, are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (playerSettings.processAudioFocus) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    playerApiStrategy.setDucking(true)
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    playerApiStrategy.onPause()
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    onActivityPause()
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    setDucked(false)
                    onActivityResume()
                }
            }
        }
    }

    /**
     * The copy gets a fresh lifecycle id. setVideoBundle then aborts the current lifecycle with
     * NEW_VIDEO_REQUESTED and creates a new one for the same content. Without a current bundle,
     * nothing happens.
     */
    private fun replay() {
        shouldRestart = true
        currentVideoBundle?.let { videoBundle ->
            setVideoBundle(
                videoBundle.copy(
                    contentInfo = videoBundle.contentInfo.copy(lifecycleId = generateRandomLifecycleId()),
                ),
            )
        }
    }

    /**
     * Seek to a defined position defined as [position].
     *
     * @param skipAdsBeforeSeekPosition whether ads before the seek position should be skipped.
     */
    override fun seekTo(position: Long, skipAdsBeforeSeekPosition: Boolean) {
        playerApiStrategy.seekToPositionSkippingAds(position, skipAdsBeforeSeekPosition)
    }

    /**
     * Seek to a defined position defined as [timestamp].
     */
    override fun seekTo(timestamp: Date) {
        playerApiStrategy.seekToTimestamp(timestamp)
    }

    private inner class ControlsLifecycleDispatcher : LifecycleListener {

        override fun onLifecycleAbort(
            lifecycleAbortReason: LifecycleAbortReason,
            contentInfo: ContentInfo?,
        ) {
            // Control views are notified before the tracking session is touched.
            controlViewList.forEach {
                it.lifecycleListener?.onLifecycleAbort(lifecycleAbortReason, contentInfo)
            }
            trackingWrapper
                ?.takeIf { it.isSessionActive }
                ?.startSession()
        }

        override fun onLifecycleCreate(contentInfo: ContentInfo) {
            controlViewList.forEach {
                it.lifecycleListener?.onLifecycleCreate(contentInfo)
            }
        }

        override fun onLifecycleEnd(contentInfo: ContentInfo?) {
            controlViewList.forEach {
                it.lifecycleListener?.onLifecycleEnd(contentInfo)
            }
            // End events reaching this dispatcher drive endLifecycle for the current bundle. With
            // no bundle, only the control views are told.
            currentVideoBundle?.let {
                endLifecycle()
            }
            trackingWrapper
                ?.takeIf { it.isSessionActive }
                ?.startSession()
        }

        override fun onLifecycleStart(contentInfo: ContentInfo) {
            controlViewList.forEach {
                it.lifecycleListener?.onLifecycleStart(contentInfo)
            }
        }
    }

    private fun addContentPlayerListenerInternal(
        listener: ContentPlayerListener,
        listenerName: String,
    ) {
        a_2.a.v("PlayerCoreFlow").j("PlayerApi -> addContentPlayerListener (context=$listenerName) registered")
        contentPlayerListenerAdapter.addListener(
            InternalListenerDelegate(listener, true, listenerName),
        )
    }

    /**
     * Tracking listener registered once per PlayerApi. trackingEnabled is true until the asset
     * content starts, and ad pods read it to tell preroll from later breaks.
     */
    private class TrackingContentPlayerListener(private val trackingWrapper: TrackerWrapper?) :
        ContentPlayerListener {

        /**
         * Property to control the tracking state of the player.
         */
        var trackingEnabled = true

        override fun onAssetContentStarted() {
            trackingEnabled = false
            trackingWrapper?.onAssetContentStarted()
        }

        /**
         * Each content play resets the tracking session, including a resume after a pause.
         */
        override fun onContentPlay(contentInfo: ContentInfo?) {
            trackingWrapper?.resetSession()
        }

        override fun onContentPause(contentInfo: ContentInfo?) {
            trackingWrapper?.onPause()
        }

        override fun onContentPositionChange(contentInfo: ContentInfo?) {
            trackingWrapper?.onContentPositionChange(contentInfo)
        }

        override fun onContentError(
            contentInfo: ContentInfo?,
            toolkitError: ToolkitError,
        ) {
            a_2.a.v("PlayerCoreFlow").j("TrackingContentPlayerListener -> onContentError")
            trackingWrapper?.onContentError(contentInfo, toolkitError)
        }
    }
}
