/*
 * Turns a JSSource into an ExoPlayer MediaSource. The mimetype picks DASH, HLS, Smooth Streaming
 * or progressive loading, and an optional DRM block becomes a DefaultDrmSessionManager.
 * createMediaSource2 is the entry point: it works out the content type, builds the DRM manager if
 * needed, and passes both to buildMediaSource, which calls one builder per type. Every source made
 * here shares one load-error policy, one data source factory and one main-thread handler, and
 * reports load and DRM events to the eventListener given to the constructor. The track selector is
 * built once and handed out through getTrackSelector.
 */
package de.renmezo.oasisplayer.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import common.DeviceInfo
import de.renmezo.oasisplayer.error.OasisError
import errors2.ErrorCode
import java.util.UUID
import playback.BasePlayerListener

/**
 * eventListener gets both media source events and DRM events from every source this factory
 * creates.
 */
@SuppressLint("UnsafeOptInUsageError")
class PlayerMediaSourceFactory(
    private val eventListener: BasePlayerListener,
    private val context: Context) {

    /**
     * Callbacks registered through addEventListener and addDrmEventListener are delivered on the
     * main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One instance is shared by all sources, so any state it keeps spans every source built by
     * this factory.
     */
    private val loadErrorPolicy = PlayerLoadErrorPolicy()
    /**
     * Built during construction and returned unchanged by every later getTrackSelector call.
     */
    private val trackSelector = createTrackSelector()
    private val dataSourceFactory = createDataSourceFactory()

    /**
     * For example, mimetype "application/dash+xml" with no drm leads to createDashSource with a
     * null session manager. Failures come out as OasisError with ErrorCode.PLAYBACK_DRM.
     */
    fun createMediaSource2(jsSource: JSSource): MediaSource {
        val uri = Uri.parse(jsSource.url)
        val contentType = getContentType(jsSource.mimetype)
        // If jsSource.drm is null the let block is skipped, drmSessionManager is null, and the
        // source is built without DRM.
        val drmSessionManager = jsSource.drm?.let { drm ->
            try {
                // The UUID is looked up before the license URL is checked, so a DRM block with no
                // container still goes through getDrmUuid first.
                val uuid = getDrmUuid(drm)
                val container = drm.container
                val licenseServerUrl = container?.licenseUrl
                if (container == null || licenseServerUrl == null) {
                    throw OasisError(ErrorCode.PLAYBACK_DRM, "MISSING_LICENSE_URL", "Missing license URL")
                }
                createDrmSessionManager(uuid, licenseServerUrl)
            } catch (e: UnsupportedDrmException) {
                throw OasisError(ErrorCode.PLAYBACK_DRM, "EXO_UNSUPPORTED_DRM", errordetails = e)
            }
        }
        return buildMediaSource(uri, contentType, drmSessionManager)
    }

    fun getTrackSelector(): DefaultTrackSelector {
        return trackSelector
    }

    /**
     * Any DrmType other than WIDEVINE or PLAYREADY falls through to C.UUID_NIL.
     */
    private fun getDrmUuid(drm: JSSource.Drm): UUID {
        val drmType = DrmType.fromDrm(drm)
        return when(drmType){
            DrmType.WIDEVINE -> C.WIDEVINE_UUID
            DrmType.PLAYREADY -> C.PLAYREADY_UUID
            else -> C.UUID_NIL
        }
    }

    /**
     * Matching is case-insensitive, and a null mimetype gives OTHER. StreamType.MP4 and OTHER both
     * map to CONTENT_TYPE_OTHER, so "video/mp4" and unknown types are both loaded progressively.
     */
    private fun getContentType(mimeType: String?): Int {
        return when (StreamType.fromMimeType(mimeType)) {
            StreamType.DASH -> C.CONTENT_TYPE_DASH
            StreamType.HLS -> C.CONTENT_TYPE_HLS
            StreamType.SMOOTH_STREAMING -> C.CONTENT_TYPE_SS
            else -> C.CONTENT_TYPE_OTHER
        }
    }

    /**
     * The DASH, HLS and Smooth Streaming branches receive drmSessionManager. Progressive sources
     * are built without it.
     */
    private fun buildMediaSource(uri: Uri, contentType: Int, drmSessionManager: DrmSessionManager?): MediaSource {
        // getContentType only produces these four constants.
        val mediaSource = when (contentType) {
            C.CONTENT_TYPE_DASH -> createDashSource(uri, drmSessionManager)
            C.CONTENT_TYPE_SS -> createSmoothStreamingSource(uri, drmSessionManager)
            C.CONTENT_TYPE_HLS -> createHlsSource(uri, drmSessionManager)
            C.CONTENT_TYPE_OTHER -> createProgressiveSource(uri)
            else -> throw IllegalStateException("Unsupported type: $contentType")
        }
        // This is added for every type, including progressive sources that never receive the
        // session manager.
        mediaSource.addDrmEventListener(handler, eventListener)
        return mediaSource
    }

    private fun createProgressiveSource(uri: Uri): ProgressiveMediaSource {
        // Progressive media loads through the shared DefaultDataSource factory, so it goes through
        // createHttpDataSourceFactory for http(s) URIs and through DefaultDataSource's own
        // handling for local schemes.
        val progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        progressiveMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()
        val mediaSource = progressiveMediaSourceFactory.createMediaSource(mediaItem)
        mediaSource.addEventListener(handler, eventListener)
        return mediaSource
    }

    private fun createHlsSource(uri: Uri, drmSessionManager: DrmSessionManager?): HlsMediaSource {
        // The provider lambda returns the same session manager for every media item this factory
        // creates.
        val hlsMediaSourceFactory = HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory))
        hlsMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        drmSessionManager?.let { sessionManager -> hlsMediaSourceFactory.setDrmSessionManagerProvider { sessionManager } }
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()
        val mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItem)
        mediaSource.addEventListener(handler, eventListener)
        return mediaSource
    }

    private fun createSmoothStreamingSource(uri: Uri, drmSessionManager: DrmSessionManager?): SsMediaSource {
        // Chunks load through the shared data source factory, and the manifest loads through a new
        // HTTP factory carrying the same user agent.
        val ssMediaSourceFactory = SsMediaSource.Factory(
            DefaultSsChunkSource.Factory(dataSourceFactory),
            createHttpDataSourceFactory())
        ssMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        drmSessionManager?.let { sessionManager -> ssMediaSourceFactory.setDrmSessionManagerProvider { sessionManager } }
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()
        val mediaSource = ssMediaSourceFactory.createMediaSource(mediaItem)
        mediaSource.addEventListener(handler, eventListener)
        return mediaSource
    }

    private fun createDashSource(uri: Uri, drmSessionManager: DrmSessionManager?): DashMediaSource {
        // As with Smooth Streaming, segments use the shared factory and the manifest uses its own
        // HTTP factory.
        val dashMediaSourceFactory = DashMediaSource.Factory(
            DefaultDashChunkSource.Factory(dataSourceFactory),
            createHttpDataSourceFactory())
        dashMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        drmSessionManager?.let { sessionManager -> dashMediaSourceFactory.setDrmSessionManagerProvider { sessionManager } }
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .build()
        val mediaSource = dashMediaSourceFactory.createMediaSource(mediaItem)
        mediaSource.addEventListener(handler, eventListener)
        return mediaSource
    }

    private fun createTrackSelector(): DefaultTrackSelector {
        // Quality goes up only after at least 2000 ms of buffer. It may go down while less than
        // 5000 ms is buffered, 10000 ms of media is kept after a discard, and 75% of the estimated
        // bandwidth is budgeted.
        val bandwidthMeter = AdaptiveTrackSelection.Factory(
            /* minDurationForQualityIncreaseMs = */ 2000,
            /* maxDurationForQualityDecreaseMs = */ 5000,
            /* minDurationToRetainAfterDiscardMs = */ 10000,
            /* bandwidthFraction = */ 0.75f
        )

        // Text tracks marked with the default selection flag are not selected just for carrying
        // that flag.
        val trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context)
            .buildUpon()
            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()

        return DefaultTrackSelector(context, trackSelectionParameters, bandwidthMeter)
    }

    /**
     * License requests go through HttpMediaDrmCallback over a new HTTP factory. The ExoMediaDrm is
     * created by createExoMediaDrm for the given UUID, which lets the L3 override apply.
     */
    @SuppressLint("WrongConstant")
    @Throws(UnsupportedDrmException::class)
    fun createDrmSessionManager(uuid: UUID, licenseUrl: String): DrmSessionManager {
        val drmMediaDrmCallback = HttpMediaDrmCallback(licenseUrl, createHttpDataSourceFactory())
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, this::createExoMediaDrm)
            .build(drmMediaDrmCallback)
    }


    private fun createHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        // Each call builds a new factory; the user agent is derived from the context and the
        // "oasis-player-android" name.
        val userAgent = Util.getUserAgent(context, "oasis-player-android")
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    private fun createDataSourceFactory(): DataSource.Factory {
        // Non-HTTP URIs are handled by DefaultDataSource, and http(s) requests are delegated to
        // the HTTP factory.
        return DefaultDataSource.Factory(context, createHttpDataSourceFactory())
    }

    private fun createExoMediaDrm(providedUUID: UUID): ExoMediaDrm {
        val drm = FrameworkMediaDrm.newInstance(providedUUID)
        // Lowers the DRM security level only on the devices matched by forceL3SecurityLevel; other
        // devices keep their default level.
        if (forceL3SecurityLevel) {
            drm.setPropertyString("securityLevel", "L3")
        }
        return drm
    }

    /**
     * The flag is evaluated once when the class loads. For example, SDK 28 with model "Pixel 3 XL"
     * matches startsWith("Pixel 3"), so it is true. On SDK 29 it is false for any model.
     */
    companion object {

        // Devices on API 28 or lower whose DRM security level is forced to L3.
        private val forceL3SecurityLevel = Build.VERSION.SDK_INT <= 28
                && (DeviceInfo.model.startsWith("Pixel 3")
                || "ONEPLUS A6013" == DeviceInfo.model
                || "ONEPLUS A3000" == DeviceInfo.model)
    }
}
