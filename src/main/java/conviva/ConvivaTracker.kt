/*
 * Reports playback of one clip at a time to Conviva through a client built in init, holding the
 * active session's state in a single nullable SessionData. setClipInfo opens a session with base
 * metadata, and startSessionWithSource adds media metadata and sets mediaInfoSet. attachPlayer
 * builds a ConvivaMeasure around the player. The player is attached to the session only once both
 * the measure and the media info exist, so whichever of those two calls comes second does the
 * attach. Ad start and stop are paired through adActive, startSession closes the session and
 * clears it, and playback callbacks are forwarded to the measure, with calls made without a
 * session logged and ignored.
 */
package conviva

import android.content.Context
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.ContentMetadata
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.models.output.ContentInfo
import com.velririx.commons.network.NetworkConnectionClass
import com.velririx.vvsplayer.config.VvsConfiguration
import com.velririx.vvsplayer.config.model.ConvivaConfiguration
import com.velririx.vvsplayer.player_api.PlayerApi
import fe.a_2
import fe.b_2
import fe.c_2
import fe.d_2
import fe.e_2
import fe.f_2
import fe.g_2
import logging.Logger
import app.netstate.NetworkStateReader
import playererror.isDrmError
import vvs.tracking.TrackerWrapper
import vn.q_2

/**
 * A tracker that reports collected metrics, and playback in general, to Conviva.
 */
class ConvivaTracker @Throws(VvsConfiguration.ConfigException::class) constructor(
    config: ConvivaConfiguration,
    private val context: Context,
    private val appVersion: String?,
    private val deviceInfo: String?,
    private val viewerId: String?,
    private val userStatus: String?,
) : TrackerWrapper.ConvivaTrackerWrapper {

    /**
     * Both constants go into every session's custom metadata map, and PLAYER_VERSION is also
     * passed to the state manager each time a measure is created.
     */
    companion object {
        private const val PLAYER_NAME = "vvs-native-android"
        private const val PLAYER_VERSION = "7.12.0"
    }

    /**
     * Hint passed in through startSessionWithSource; toConvivaType maps it onto the client's enum,
     * which setMediaMetadata stores in metadata field h.
     */
    enum class StreamType {
        /** Live stream */
        LiveStream,

        /** VOD clip */
        VideoOnDemand,

        /** Unknown type. Will be reported as **Unknown* type to Conviva */
        Unknown;

        fun toConvivaType(): d_2.a_2 = when (this) {
            VideoOnDemand -> d_2.a_2.VOD
            LiveStream -> d_2.a_2.LIVE
            Unknown -> d_2.a_2.UNKNOWN
        }
    }

    /**
     * Guaranteed non-null once construction succeeds, because populateMetadata writes it into
     * every session's metadata.
     */
    private val appName: String
    private val client: b_2
    /**
     * Null means there is no active session; setClipInfo will not replace a non-null value, so the
     * current session must be ended through startSession before another clip can start.
     */
    private var sessionData: SessionData? = null


    /**
     * Construction fails with ConvivaSetupException when customerKey or appName is missing, so a
     * tracker instance always has both. The settings pick WARNING when PlayerApi.logEnabled is
     * true and ERROR otherwise.
     */
    init {
        val settings = g_2().apply {
            a = if (PlayerApi.logEnabled) g_2.a_2.WARNING else g_2.a_2.ERROR
            b = false
        }

        val customerKey = config.customerKey
        if (customerKey == null) {
            Logger.error("Cannot initialize Conviva: missing customerKey.")
            throw VvsConfiguration.ConfigException.ConvivaSetupException("Cannot initialize Conviva: missing customerKey.")
        }
        val appName = config.appName
        if (appName == null) {
            Logger.error("Cannot initialize Conviva: missing appName.")
            throw VvsConfiguration.ConfigException.ConvivaSetupException("Cannot initialize Conviva: missing appName.")
        }
        this.appName = appName

        // Field c is assigned only when a gatewayUrl is configured; otherwise c_2 keeps whatever
        // value it starts with.
        val clientSettings = c_2(customerKey).apply {
            val gatewayUrl = config.gatewayUrl
            if (gatewayUrl != null) {
                c = gatewayUrl
            }
        }
        val sessionFactory = f_2(
            a_2.a(context),
            settings
        )
        client = b_2(clientSettings, sessionFactory)
        Logger.info("Successfully initialized Conviva client!")
    }

    /**
     * Called from both startSessionWithSource and attachPlayer, and returns early until the player
     * is not yet attached, a measure exists and media info is set. If client.p throws e_2,
     * playerAttached stays false, so a later call tries again.
     */
    private fun attachPlayerIfNeeded(sessionData: SessionData) {
        Logger.debug("attachPlayerIfNeeded()")
        if (sessionData.playerAttached) {
            Logger.debug("No need to attach the player: it was already attached!")
            return
        }
        if (sessionData.measure == null) {
            Logger.debug("Cannot attach the player because there is no measure interface set!")
            return
        }
        if (!sessionData.mediaInfoSet) {
            Logger.debug("Cannot attach the player yet because the media info has noot been set. This will be done later.")
            return
        }
        try {
            client.p(sessionData.sessionId, sessionData.convivaMetadata)
            sessionData.playerAttached = true

        } catch (e: e_2) {
            Logger.exception(e)
        }
        Logger.info("Player attached to Conviva session!")
    }

    /**
     * Detaches the player first, then calls A on the state manager if a measure is set and drops
     * the measure, then calls w and q. Both of those share one try block, so an exception from w
     * skips q.
     */
    private fun closeSession(sessionData: SessionData) {
        detachPlayer(sessionData)
        if (sessionData.measure != null) {
            sessionData.playerStateManager.A()
            sessionData.measure = null
        }
        try {
            client.w(sessionData.playerStateManager)
            client.q(sessionData.sessionId)
        } catch (e: e_2) {
            Logger.exception(e)
        }
    }

    /**
     * Binds a new measure to the session's state manager and the player, and stamps PLAYER_VERSION
     * onto that state manager.
     */
    private fun createMeasure(
        player: q_2,
        playerStateManager: ge.c_2,
    ): ConvivaMeasure? {
        val measure = ConvivaMeasure(playerStateManager, player)

        playerStateManager.O(PLAYER_VERSION)
        return measure
    }

    /**
     * The content name is built as "[clipId] title", so clipId "123" with title "News" gives
     * "[123] News". A LinkedHashMap keeps the custom tags in insertion order. Returns null when
     * client.r throws e_2, which lets setClipInfo hand the state manager back.
     */
    private fun createSession(
        playerStateManager: ge.c_2,
        clipId: String,
        title: String,
    ): SessionData? {
        val convivaMetadata = d_2().apply {
            a = "[${clipId}] $title"
            b = LinkedHashMap()

            e = this@ConvivaTracker.viewerId
        }

        populateMetadata(convivaMetadata)
        return try {
            SessionData(
                sessionId = client.r(convivaMetadata),
                convivaMetadata = convivaMetadata,
                playerStateManager = playerStateManager,
                clipId = clipId
            )
        } catch (e: e_2) {
            Logger.exception(e)
            null
        }
    }

    /**
     * Does nothing unless the player is attached. A missing measure only triggers a warning, and
     * playerAttached is cleared only when client.s returns normally.
     */
    private fun detachPlayer(sessionData: SessionData) {
        Logger.debug("detachPlayerIfNeeded()")
        if (!sessionData.playerAttached) {
            return
        }
        if (sessionData.measure == null) {
            Logger.warn("Detaching a player without a Conviva Measure Interface...")
        }
        try {
            client.s(sessionData.sessionId)
            sessionData.playerAttached = false
        } catch (e: e_2) {
            Logger.exception(e)
        }
        Logger.info("Player detached from Conviva session!")
    }

    /**
     * A missing appVersion or carrier is recorded as "n/a". The network state is read once, when
     * the session is created. Any network class outside the five listed cases is reported as
     * "n/a".
     */
    private fun populateMetadata(metadata: d_2) {
        metadata.f = PLAYER_NAME
        metadata.b.put("playerName", PLAYER_NAME)
        metadata.b.put("playerVersion", PLAYER_VERSION)
        metadata.b.put("appName", appName)
        metadata.b.put("appVersion", appVersion ?: "n/a")
        val networkInfo = NetworkStateReader.getNetworkInfo(context)
        metadata.b.put("carrier", networkInfo.mobileCarrier ?: "n/a")
        metadata.b.put("connectionType", when (networkInfo.networkClass) {
            NetworkConnectionClass.NETWORK_CLASS_2_G -> "2G"
            NetworkConnectionClass.NETWORK_CLASS_3_G -> "3G"
            NetworkConnectionClass.NETWORK_CLASS_4_G -> "4G"
            NetworkConnectionClass.NETWORK_CLASS_WIFI -> "WiFi"
            NetworkConnectionClass.NETWORK_CLASS_ETHERNET -> "Ethernet"
            else -> "n/a"
        })
    }

    /**
     * Writes into the same metadata object that SessionData holds, so calling it again overwrites
     * the same keys. Optional content fields fall back to "n/a", while userStatus is stored
     * exactly as given, including null.
     */
    private fun setMediaMetadata(
        convivaMetadata: d_2,
        clipId: String,
        videoSource: VideoSource,
        vvsMetadata: ContentMetadata,
        vvsStreamType: StreamType,
        accessToken: String?,
        lifecycleId: String,
    ) {
        convivaMetadata.h = vvsStreamType.toConvivaType()
        convivaMetadata.g = videoSource.contentUrl
        convivaMetadata.b.put("accessToken", accessToken ?: "n/a")
        convivaMetadata.b.put("clipId", clipId)
        convivaMetadata.b.put("videoType", vvsMetadata.getStringValue("contentType", "n/a"))
        convivaMetadata.b.put("videoName", vvsMetadata.title)
        convivaMetadata.b.put("sourceId", videoSource.contentSourceId ?: "n/a")
        convivaMetadata.b.put("brand", vvsMetadata.getStringValue("brand", "n/a"))
        convivaMetadata.b.put("formatName", vvsMetadata.getStringValue("formatName", "n/a"))
        convivaMetadata.b.put("territory", vvsMetadata.getStringValue("territory", "n/a"))
        convivaMetadata.b.put("lifecycleId", lifecycleId)
        convivaMetadata.b.put("userStatus", userStatus)
    }

    /**
     * Ends the active session by running closeSession and then clearing sessionData, which allows
     * setClipInfo to start a new one; with no session it only logs a warning.
     */
    override fun startSession() {
        Logger.debug("stopSession()")
        val sessionData = sessionData ?: run {
            Logger.warn("Called stop session without active session!")
            return
        }
        closeSession(sessionData)
        this.sessionData = null
        Logger.info("Conviva session stopped.")
    }

    override fun isSessionActive(): Boolean = sessionData != null

    /**
     * Requires an active session and no ad already in progress; isPreroll true maps to PREROLL and
     * false maps to MIDROLL.
     */
    override fun startAdBreak(isPreroll: Boolean) {
        Logger.debug("startAd(isPreroll = $isPreroll)")
        val sessionData = sessionData ?: run {
            Logger.error("Cannot start an ad before starting a main session!")
            return
        }
        if (sessionData.adActive) {
            Logger.error("Cannot start an ad because the previous ad has not been stopped!")
            return
        }
        Logger.debug("Conviva adStart() called")
        try {
            val adPosition = if (isPreroll) b_2.n_2.PREROLL
            else b_2.n_2.MIDROLL
            client.o(
                sessionData.sessionId,
                b_2.o_2.SEPARATE,
                b_2.m_2.CONTENT,
                adPosition
            )
            sessionData.measure?.onAdStarted()
        } catch (e: e_2) {
            Logger.exception(e)
        }
        // Set outside the try block, so it is true even when client.o threw, and onAdPodCompleted
        // can still close the pair.
        sessionData.adActive = true
        Logger.info("Conviva ad started.")
    }

    /**
     * Only forwards to the measure; the Conviva session itself stays open.
     */
    override fun stopSession2() {
        sessionData?.measure?.stop()
    }

    override fun resetSession() {
        sessionData?.measure?.reset()
    }

    /**
     * Start a new Conviva session for the given clip.
     * @param clipId the clip ID
     * @param title the clip title
     */
    override fun setClipInfo(clipId: String, title: String) {
        // Refuses to run while a session exists. The !! throws NullPointerException if client.u
        // returns null.
        Logger.debug("startSession : $clipId $title")
        if (sessionData != null) {
            Logger.error("Cannot start a new session before stopping the previous one!")
            return
        }
        val playerStateManager = client.u()!!
        val created = createSession(playerStateManager, clipId, title)
        // When session creation fails, nothing will own the state manager, so it is passed back to
        // client.w.
        if (created == null) {
            try {
                client.w(playerStateManager)
            } catch (e: e_2) {
                Logger.exception(e)
            }
        }
        created?.let {
            sessionData = it
            Logger.info("Conviva session started.")
        }
    }

    /**
     * Set the media metadata for a given video source to Conviva.
     * @param videoSource the requested [VideoSource]
     * @param vvsMetadata the [ContentMetadata] of the content
     * @param streamType a hint about the stream type
     * @param clientAccessToken the client access token, if any
     * @param lifecycleId the lifecycle ID
     */
    override fun startSessionWithSource(
        videoSource: VideoSource,
        vvsMetadata: ContentMetadata,
        streamType: StreamType,
        clientAccessToken: String?,
        lifecycleId: String,
    ) {
        // Does nothing without an active session.
        Logger.debug("setMediaInfo()")
        val sessionData = sessionData ?: run {
            Logger.warn("Cannot set media info without active session!")
            return
        }

        setMediaMetadata(
            sessionData.convivaMetadata,
            sessionData.clipId,
            videoSource,
            vvsMetadata,
            streamType,
            clientAccessToken,
            lifecycleId,
        )
        // client.z is not wrapped in a try block, so an exception here propagates and mediaInfoSet
        // stays false.
        client.z(sessionData.sessionId, sessionData.convivaMetadata)
        sessionData.mediaInfoSet = true
        attachPlayerIfNeeded(sessionData)
        Logger.info("Conviva metadata updated.")
    }

    /**
     * Without a session the call is logged and dropped. For a DRM error code the message is
     * replaced by deviceInfo; for example, a DRM code gives "Code: <code>. Message: <deviceInfo>",
     * and a null error gives "Code: null. Message: null". The error is always sent with FATAL
     * severity.
     */
    override fun reportError(error: ToolkitError?) {
        val sessionData = sessionData ?: run {
            Logger.tag("PlayerCoreFlow").info("Conviva session data null. Ignoring: $error")
            Logger.error("Ignoring call to reportError with null sessionData")
            return
        }
        Logger.tag("PlayerCoreFlow").info("Conviva tracker: $error")
        client.x(
            sessionData.sessionId,
            "Code: ${error?.code}. Message: ${if (error?.code?.isDrmError == true)
                deviceInfo else
                error?.message}",
            b_2.q_2.FATAL,
        )
    }

    /**
     * Detaches first, which clears playerAttached, so attachPlayerIfNeeded attaches again with the
     * new measure instead of returning early.
     */
    override fun attachPlayer(exoPlayer: q_2) {
        Logger.debug("setPlayer : $exoPlayer")
        val sessionData = sessionData ?: run {
            Logger.warn("Cannot set media info without active session!")
            return
        }
        detachPlayer(sessionData)
        if (sessionData.measure != null) {
            Logger.debug("Player interface already exists in this session. Replacing it.")
        }
        sessionData.measure = createMeasure(exoPlayer, sessionData.playerStateManager) ?: return
        if (sessionData.measure == null) {
            Logger.warn("Could not set the Conviva measure interface!")
            return
        }
        attachPlayerIfNeeded(sessionData)
    }

    override fun trackCustomEvent(name: String, properties: Map<String, String>) {
        // UserAgent goes in first and the caller's map is added afterwards, so a caller key
        // "UserAgent" overrides deviceInfo. The combined properties are logged even when there is
        // no session.
        val properties = mapOf("UserAgent" to deviceInfo) + properties
        Logger.info("Conviva: sending custom event $name with properties $properties")
        val sessionData = sessionData ?: run {
            Logger.error("Ignoring call to sendCustomEvent with null sessionData")
            return
        }
        client.y(sessionData.sessionId, name, properties)
    }

    /**
     * Ignores the call unless an ad is active. adActive is cleared even when client.n throws, so
     * the next startAdBreak is not blocked.
     */
    override fun onAdPodCompleted() {
        Logger.debug("stopAd()")
        val sessionData = sessionData
        if (sessionData == null || !sessionData.adActive) {
            Logger.warn("Called stop ad without active ad!")
            return
        }
        try {
            client.n(sessionData.sessionId)
            sessionData.measure?.onAdEnded()
        } catch (e: e_2) {
            Logger.exception(e)
        }
        sessionData.adActive = false
        Logger.info("Conviva ad session stopped.")
    }

    /**
     * This callback and the three after it only forward to the measure when one exists, and do
     * nothing otherwise.
     */
    override fun onAssetContentStarted() {
        sessionData?.measure?.onAssetContentStarted()
    }

    override fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError) {
        sessionData?.measure?.onContentError(contentInfo, toolkitError)
    }

    override fun onContentPositionChange(contentInfo: ContentInfo?) {
        sessionData?.measure?.onContentPositionChange()
    }

    override fun onPause() {
        sessionData?.measure?.onPause()
    }

    /**
     * toInt keeps the low 32 bits, so positions beyond 2,147,483,647 ms wrap around. Without a
     * session the call does nothing.
     */
    override fun seekTo(positionMsecs: Long) {
        try {
            sessionData?.playerStateManager?.L(positionMsecs.toInt())
        } catch (e: e_2) {
            Logger.exception(e)
        }
    }

    /**
     * The constructor fields are fixed when the session is created. The mutable flags record the
     * measure, whether the player is attached, whether media info is set and whether an ad is
     * active, and they drive the guards in the attach, detach and ad methods.
     */
    private class SessionData(
        val sessionId: Int,
        val playerStateManager: ge.c_2,
        val convivaMetadata: d_2,
        val clipId: String,
    ) {
        var measure: ConvivaMeasure? = null
        var playerAttached = false
        var mediaInfoSet = false
        var adActive = false
    }
}
