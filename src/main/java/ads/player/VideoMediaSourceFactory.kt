/*
 * Builds a Media3 MediaSource for a VideoSource. The source first passes through
 * drmVideoSourceResolver.applySecurityFallback, then its MIME type selects DASH, SmoothStreaming,
 * HLS or progressive loading. A DRM session manager is built only when the resolved source carries
 * DRM data. All sources share one data source factory, one LoadErrorPolicy and a main-looper
 * handler on which media and DRM events reach the caller's listener. DRM setup failures are thrown
 * as TypedPlayerError with type PLAYBACK_DRM.
 */
package ads.player

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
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
import de.ixviren.omniplayer.api.Drm
import de.ixviren.omniplayer.api.VideoSource
import java.util.UUID
import kotlin.time.Duration
import media.playback.payload.CueType
import player.error.PlayerErrorType
import player.error.TypedPlayerError

internal class VideoMediaSourceFactory(
    private val context: Context,
    private val readTimeout: Duration,
    private val connectTimeout: Duration,
    private val drmVideoSourceResolver: WidevineSecurity = WidevineSecurity(),
) {

    /**
     * Because the handler is bound to the main looper, media and DRM events reach the listener on
     * the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val loadErrorPolicy = LoadErrorPolicy()
    /**
     * Created once, so every source's segment and progressive loads use the same HTTP timeouts and
     * user agent.
     */
    private val dataSourceFactory = createDataSourceFactory()


    /**
     * The steps run in order: security fallback, URI parse, stream type, DRM manager, then source
     * creation. A DRM error therefore aborts before any source exists.
     */
    fun createMediaSource3(
        videoSource: VideoSource,
        eventListener: AbstractPlayerListener,
    ): MediaSource {
        val resolvedVideoSource = drmVideoSourceResolver.applySecurityFallback(videoSource)

        val uri: Uri = Uri.parse(resolvedVideoSource.url)

        val streamType: Int = toStreamType(resolvedVideoSource.mimeType.value)

        // A null drm yields a null manager, and the builders then skip
        // setDrmSessionManagerProvider.
        val drmSessionManager: DrmSessionManager? = resolvedVideoSource.drm?.let {
            val drmUuid: UUID = it.toDrmUuid()
            // DRM data without a license URL throws before any DRM support check runs.
            val licenseUrl: String = it.getContainer()?.licenseUrl
                ?: throw TypedPlayerError(
                    type = PlayerErrorType.PLAYBACK_DRM,
                    code = "MISSING_LICENSE_URL",
                    message = "Missing license URL",
                )
            createDrmSessionManager(drmUuid, licenseUrl)
        }

        return createMediaSourceForType(
            uri = uri,
            streamType = streamType,
            tag = resolvedVideoSource.sourceType,
            drmSessionManager = drmSessionManager,
            eventListener = eventListener,
        )
    }

    private fun createMediaSourceForType(
        uri: Uri,
        streamType: Int,
        tag: CueType,
        drmSessionManager: DrmSessionManager?,
        eventListener: AbstractPlayerListener,
    ): MediaSource {
        // Only the codes 0, 1, 2 and 4 are handled; any other value makes error() throw
        // IllegalStateException.
        val mediaSource = when (streamType) {
            DASH -> createDashSource(uri, tag, drmSessionManager, eventListener)
            // Progressive sources never get the DRM session manager, even when one was built.
            SS -> createSmoothSource(uri, tag, drmSessionManager, eventListener)
            HLS -> createHlsSource(uri, tag, drmSessionManager, eventListener)
            OTHER -> createProgressiveSource(uri, tag, eventListener)
            else -> error("Unsupported type: $streamType")
        }
        // This DRM listener is added on top of the media source event listener that each builder
        // has already attached.
        mediaSource.addDrmEventListener(handler, eventListener)
        return mediaSource
    }

    /**
     * DRM types other than Widevine and PlayReady map to C.UUID_NIL, which is still passed to the
     * crypto scheme support check.
     */
    private fun Drm.toDrmUuid(): UUID = when (DrmType.fromDrm(this)) {
        DrmType.WIDEVINE -> C.WIDEVINE_UUID
        DrmType.PLAYREADY -> C.PLAYREADY_UUID
        else -> C.UUID_NIL
    }

    /**
     * A null MIME type, or one StreamType does not map to SS, HLS or DASH, falls back to OTHER and
     * so to progressive loading.
     */
    private fun toStreamType(mimeType: String?): Int {
        val streamType = mimeType?.let { StreamType.fromMimeType(mimeType) } ?: return OTHER

        return when (streamType) {
            StreamType.SMOOTH_STREAMING -> SS
            StreamType.HLS -> HLS
            StreamType.DASH -> DASH
            else -> OTHER
        }
    }

    /**
     * DefaultDataSource uses the HTTP factory for network URIs and its own readers for local
     * schemes such as file and asset.
     */
    private fun createDataSourceFactory(): DataSource.Factory {
        return DefaultDataSource.Factory(context, createHttpDataSourceFactory())
    }

    /**
     * Each call returns a new factory with the same timeouts and user agent. Manifest and license
     * loaders call it again instead of reusing the shared dataSourceFactory.
     */
    private fun createHttpDataSourceFactory(): HttpDataSourceFactory {
        val userAgent = Util.getUserAgent(context, "omni-player-android")

        return HttpDataSourceFactory()
            .setTimeouts(
                readTimeout.inWholeMilliseconds.toInt(),
                connectTimeout.inWholeMilliseconds.toInt(),
            )
            .setUserAgent(userAgent)
    }

    /**
     * Chunks load through the shared dataSourceFactory, while the manifest uses a fresh HTTP
     * factory.
     */
    private fun createDashSource(
        uri: Uri,
        tag: CueType,
        drmSessionManager: DrmSessionManager?,
        eventListener: AbstractPlayerListener,
    ) = DashMediaSource.Factory(
        DefaultDashChunkSource.Factory(dataSourceFactory),
        createHttpDataSourceFactory(),
    ).apply {
        setLoadErrorHandlingPolicy(loadErrorPolicy)
        // With this off, subtitles are parsed at render time rather than while segments are
        // extracted.
        experimentalParseSubtitlesDuringExtraction(false)
        if (drmSessionManager != null) {
            setDrmSessionManagerProvider { mediaItem ->
                dashDrmProvider(drmSessionManager, mediaItem)
            }
        }
    }.createMediaSource(
        MediaItem.Builder()
            .setUri(uri)
            .setTag(tag)
            .build(),
    ).apply { addEventListener(handler, eventListener) }

    /**
     * Ignores mediaItem and returns the same manager for every item.
     */
    private fun dashDrmProvider(
        drmSessionManager: DrmSessionManager,
        mediaItem: MediaItem,
    ): DrmSessionManager {

        return drmSessionManager
    }

    /**
     * Playlists and segments both load through the shared dataSourceFactory wrapped in
     * DefaultHlsDataSourceFactory; no separate manifest factory is used.
     */
    private fun createHlsSource(
        uri: Uri,
        tag: CueType,
        drmSessionManager: DrmSessionManager?,
        eventListener: AbstractPlayerListener,
    ) = HlsMediaSource.Factory(
        DefaultHlsDataSourceFactory(dataSourceFactory),
    ).apply {
        setLoadErrorHandlingPolicy(loadErrorPolicy)
        if (drmSessionManager != null) {
            setDrmSessionManagerProvider { mediaItem ->
                hlsDrmProvider(drmSessionManager, mediaItem)
            }
        }
    }.createMediaSource(
        MediaItem.Builder()
            .setUri(uri)
            .setTag(tag)
            .build(),
    ).apply { addEventListener(handler, eventListener) }

    /**
     * Like dashDrmProvider, the item is ignored.
     */
    private fun hlsDrmProvider(
        drmSessionManager: DrmSessionManager,
        mediaItem: MediaItem,
    ) = drmSessionManager

    /**
     * Mirrors the DASH setup: chunks use the shared factory, the manifest a fresh HTTP factory,
     * and the DRM provider lambda returns the one manager.
     */
    private fun createSmoothSource(
        uri: Uri,
        tag: CueType,
        drmSessionManager: DrmSessionManager?,
        eventListener: AbstractPlayerListener,
    ) = SsMediaSource.Factory(
        DefaultSsChunkSource.Factory(dataSourceFactory),
        createHttpDataSourceFactory(),
    ).apply {
        setLoadErrorHandlingPolicy(loadErrorPolicy)
        if (drmSessionManager != null) {
            setDrmSessionManagerProvider { drmSessionManager }
        }
    }.createMediaSource(
        MediaItem.Builder()
            .setUri(uri)
            .setTag(tag)
            .build(),
    ).apply { addEventListener(handler, eventListener) }

    /**
     * Only the shared factory and error policy are applied here; no DRM provider is set.
     */
    private fun createProgressiveSource(
        uri: Uri,
        tag: CueType,
        eventListener: AbstractPlayerListener,
    ) = ProgressiveMediaSource.Factory(dataSourceFactory).apply {
        setLoadErrorHandlingPolicy(loadErrorPolicy)
    }.createMediaSource(
        MediaItem.Builder()
            .setUri(uri)
            .setTag(tag)
            .build(),
    ).apply { addEventListener(handler, eventListener) }

    /**
     * The scheme support check runs first, so an unsupported device fails before any license
     * callback is built. Both failure paths use the code MEDIA3_UNSUPPORTED_DRM, differing only in
     * message and cause.
     */
    private fun createDrmSessionManager(
        drmUuid: UUID,
        licenseUrl: String,
    ): DrmSessionManager {
        if (!MediaDrm.isCryptoSchemeSupported(drmUuid)) {
            throw TypedPlayerError(
                type = PlayerErrorType.PLAYBACK_DRM,
                code = "MEDIA3_UNSUPPORTED_DRM",
                errorMessage = "Device does not support the required DRM scheme",
                errorCause = UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
            )
        }
        // License requests use their own HTTP factory with the same timeouts and user agent.
        val drmCallback =
            HttpMediaDrmCallback(
                licenseUrl,
                createHttpDataSourceFactory(),
            )
        try {
            // The ExoMediaDrm provider is a lambda, so FrameworkMediaDrm is created only when the
            // session manager asks for it.
            return DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    drmUuid,
                ) { uuid: UUID -> createExoMediaDrm(uuid) }
                .build(drmCallback)
        } catch (e: UnsupportedDrmException) {
            throw TypedPlayerError(
                type = PlayerErrorType.PLAYBACK_DRM,
                code = "MEDIA3_UNSUPPORTED_DRM",
                errorMessage = "calling newInstance results in UNSUPPORTED DRM exception",
                errorCause = e,
            )
        }
    }

    /**
     * FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the scheme cannot be
     * instantiated.
     */
    private fun createExoMediaDrm(uuid: UUID): ExoMediaDrm {
        return FrameworkMediaDrm.newInstance(uuid)
    }

    companion object {

        /**
         * These codes are only compared within this class, between toStreamType and
         * createMediaSourceForType.
         */
        private const val DASH = 0
        private const val SS = 1
        private const val HLS = 2
        private const val OTHER = 4
    }
}
