/*
 * Turns a VideoSource into a playable media source. createMediaSource parses the content URL, maps
 * its protocol to a DASH, SmoothStreaming, HLS or progressive builder, and attaches a DRM session
 * manager when one can be resolved. Shared state is built once at construction, in declaration
 * order: a main-thread handler, a bandwidth meter sized from the current network, the load
 * control, and a data source factory that feeds that meter. Every builder applies
 * retryErrorHandlingPolicy and reports to eventListener through the main handler, and the DRM path
 * can force security level L3.
 */
package ok

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.Handler
import android.os.Looper

import ao.b0_2
import ao.f0_2
import ao.g0_2
import ao.k0_2
import ao.v_2

import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.commons.models.input.VideoSource
import com.velririx.commons.network.NetworkConnectionSpeedProfile
import com.google.android.exoplayer2fork.source.dash.DashMediaSource
import com.google.android.exoplayer2fork.source.dash.c_2
import com.google.android.exoplayer2fork.source.hls.HlsMediaSource
import com.google.android.exoplayer2fork.source.smoothstreaming.SsMediaSource

import java.util.UUID

import tp.j_2
import tp.p_2
import tp.r_2
import tp.s_2
import tp.x_2

import up.q0_2

import yo.i0_2
import yo.u_2

import app.netstate.NetworkStateReader

/**
 * Factory for creating media sources from video source models.
 */
class VideoMediaSourceFactory(
    private val eventListener: PlayerEventAdapter,
    private val context: Context,
    private val retryErrorHandlingPolicy: x_2,
    private val webviewUserAgent: String?
) {
    /**
     * Every per-type builder and createMediaSource use this handler to deliver events to
     * eventListener.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built once per factory from the network state at construction, so later network changes
     * don't alter its initial bitrate.
     */
    private val bandwidthMeter: p_2 = createBandwidthMeter()
    private val loadControl: rp.f_2 = createLoadControl()
    /**
     * Must stay below bandwidthMeter, because property initializers run top to bottom and moving
     * this line up would read the meter before it is set.
     */
    private val dataSourceFactory: j_2.a_2 = createDataSourceFactory(bandwidthMeter)

    /**
     * Creates an HLS media source.
     */
    private fun createHlsMediaSource(uri: Uri, drmSessionManager: v_2?): HlsMediaSource {
        // HLS gets only the shared dataSourceFactory, wrapped by dp.c_2, whereas DASH and
        // SmoothStreaming also get a separate HTTP factory.
        val sourceFactory = HlsMediaSource.Factory(dp.c_2(dataSourceFactory))
        // A null manager leaves the builder's DRM setting untouched; the same pattern repeats in
        // every builder.
        if (drmSessionManager != null) {
            sourceFactory.d(drmSessionManager)
        }
        val source = sourceFactory
            .f(retryErrorHandlingPolicy)
            .b(uri)
        // The listener is registered here and again through c in createMediaSource.
        source.l(mainHandler, eventListener)
        return source
    }

    /**
     * Creates a DASH media source.
     */
    private fun createDashMediaSource(uri: Uri, drmSessionManager: v_2?): DashMediaSource {
        // The second argument is an HTTP factory built with a null bandwidth meter, separate from
        // dataSourceFactory, which is wrapped in c_2.a_2.
        val sourceFactory = DashMediaSource.Factory(
            c_2.a_2(dataSourceFactory), createHttpDataSourceFactory(null)
        )
        if (drmSessionManager != null) {
            sourceFactory.d(drmSessionManager)
        }
        val source = sourceFactory
            .f(retryErrorHandlingPolicy)
            .b(uri)
        source.l(mainHandler, eventListener)
        return source
    }

    /**
     * Creates a SmoothStreaming media source.
     */
    private fun createSmoothStreamingMediaSource(uri: Uri, drmSessionManager: v_2?): SsMediaSource {
        // Same pattern as DASH: the wrapped dataSourceFactory plus an HTTP factory without the
        // meter.
        val sourceFactory = SsMediaSource.Factory(
            com.google.android.exoplayer2fork.source.smoothstreaming.a_2.a_3(dataSourceFactory),
            createHttpDataSourceFactory(null)
        )
        if (drmSessionManager != null) {
            sourceFactory.d(drmSessionManager)
        }
        val source = sourceFactory
            .f(retryErrorHandlingPolicy)
            .b(uri)
        source.l(mainHandler, eventListener)
        return source
    }

    /**
     * Creates a progressive media source.
     */
    private fun createProgressiveMediaSource(uri: Uri, drmSessionManager: v_2?): i0_2 {
        // The progressive builder takes the same steps through e, g and c in place of d, f and b.
        val factoryBuilder = i0_2.b_2(dataSourceFactory)
        if (drmSessionManager != null) {
            factoryBuilder.e(drmSessionManager)
        }
        val source = factoryBuilder
            .g(retryErrorHandlingPolicy)
            .c(uri)
        source.l(mainHandler, eventListener)
        return source
    }

    /**
     * Creates a media source for the specified URI and type.
     */
    private fun createMediaSourceForType(uri: Uri, type: Int, drmSessionManager: v_2?): u_2 =
        when (type) {
            // getProtocolType only returns these four constants, so a type reaches the else branch
            // only when passed in from elsewhere.
            TYPE_DASH -> createDashMediaSource(uri, drmSessionManager)
            TYPE_SS -> createSmoothStreamingMediaSource(uri, drmSessionManager)
            TYPE_HLS -> createHlsMediaSource(uri, drmSessionManager)
            TYPE_OTHER -> createProgressiveMediaSource(uri, drmSessionManager)
            else -> throw IllegalStateException("Unsupported type: $type")
        }

    /**
     * Creates the DRM instance for the given scheme UUID, forcing security level L3 when the fallback is used.
     */
    private fun createDrmSession(useSecurityLevelFallback: Boolean, providedUUID: UUID): b0_2 {
        // When the fallback is on, q sets the property securityLevel to L3 before the builder is
        // returned as b0_2.
        val builder = f0_2.p(providedUUID)
        if (useSecurityLevelFallback) {
            builder.q("securityLevel", "L3")
        }
        return builder
    }

    /**
     * Creates a DRM session manager for the specified UUID and license URL.
     *
     * @param uuid   The UUID of the DRM system
     * @param licenseUrl The URL of the license server
     * @return A DRM session manager
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Throws(k0_2::class)
    fun createDrmSessionManager(uuid: UUID, licenseUrl: String, useSecurityLevelFallback: Boolean): v_2 {
        // License requests use a fresh HTTP factory with the same user agent but no bandwidth
        // meter.
        val licenseDataSourceFactory = createHttpDataSourceFactory(null)
        val drmCallback = g0_2(licenseUrl, licenseDataSourceFactory)

        // The lambda captures useSecurityLevelFallback, so every UUID it is called with on this
        // manager gets the same L3 choice.
        return ao.h_2.b_2()
            .e(uuid) { providedUUID -> createDrmSession(useSecurityLevelFallback, providedUUID) }
            .a(drmCallback)
    }

    /**
     * Creates a media source for the specified video source.
     *
     * @param video The video source model
     * @return The media source
     */
    fun createMediaSource(
        video: VideoSource,
        useSecurityLevelFallback: Boolean
    ): u_2 {
        val uri = Uri.parse(video.contentUrl)
        val type = getProtocolType(video.videoProtocol)
        // Null here builds the source without DRM in three cases: no container, a scheme the
        // device doesn't support, or a DRM type other than Widevine or PlayReady.
        val drmSessionManager: v_2? = resolveDrmSessionManager(
            video.drmContainer,
            useSecurityLevelFallback
        )

        val mediaSource = createMediaSourceForType(uri, type, drmSessionManager)
        // c registers the same handler and listener again on the source returned by the per-type
        // builder.
        mediaSource.c(mainHandler, eventListener)
        return mediaSource
    }

    /**
     * Creates a DRM session manager if DRM is supported.
     */
    private fun resolveDrmSessionManager(
        drmContainer: DrmContainer?,
        useSecurityLevelFallback: Boolean
    ): v_2? {
        // A missing DrmContainer means no DRM manager is created at all.
        if (drmContainer == null) {
            return null
        }

        return try {
            val uuid = getDrmUuid(drmContainer)
            // An unsupported scheme yields null instead of an exception.
            if (MediaDrm.isCryptoSchemeSupported(uuid)) {
                createDrmSessionManager(uuid, drmContainer.licenseUrl, useSecurityLevelFallback)
            } else {
                null
            }
        } catch (e: k0_2) {
            // The k0_2 thrown by getDrmUuid is logged and swallowed, so playback setup continues
            // without DRM.
            br0.a_2.a.e(e, "getDrmSessionManager: ")
            null
        }
    }

    /**
     * Gets the UUID for the DRM container.
     */
    @Throws(k0_2::class)
    private fun getDrmUuid(drmContainer: DrmContainer): UUID {
        // Any other drmType throws k0_2(1), which resolveDrmSessionManager catches.
        return when (drmContainer.drmType) {
            DrmContainer.DrmType.WIDEVINE -> vn.h_2.d
            DrmContainer.DrmType.PLAYREADY -> vn.h_2.e
            else -> throw k0_2(1)
        }
    }

    /**
     * Maps the video protocol to a media source type.
     */
    private fun getProtocolType(videoProtocol: VideoProtocol): Int = when (videoProtocol) {
        // Every protocol not listed here, including any added later, is treated as progressive.
        VideoProtocol.SMOOTH_STREAMING -> TYPE_SS
        VideoProtocol.HLS -> TYPE_HLS
        VideoProtocol.DASH -> TYPE_DASH
        else -> TYPE_OTHER
    }

    /**
     * Creates a data source factory.
     */
    private fun createDataSourceFactory(bandwidthMeter: p_2): j_2.a_2 {
        // The wrapped HTTP factory reports to bandwidthMeter, while the license, DASH and
        // SmoothStreaming HTTP factories pass null instead.
        return r_2(context, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter))
    }

    /**
     * Creates an HTTP data source factory.
     */
    private fun createHttpDataSourceFactory(
        bandwidthMeter: p_2?
    ): tp.v_2.b_2 {
        // A non-null webviewUserAgent wins; otherwise the agent comes from q0_2.h0 with the fixed
        // tag.
        val userAgent = webviewUserAgent ?: q0_2.h0(context, "vvs-native-android")

        return s_2.b_2().apply {
            c(userAgent)
            // A null meter is passed through unchanged.
            b(bandwidthMeter)
        }
    }

    /**
     * Returns the load control.
     */
    fun getLoadControl(): rp.f_2 = loadControl

    /**
     * Creates a bandwidth meter with adaptive initial bitrate.
     */
    private fun createBandwidthMeter(): p_2 {
        val networkConnectionInfo = NetworkStateReader.getNetworkConnectionInfo(context)

        // LOW and UNSUPPORTED_TOO_LOW give 100000, UNKNOWN and MEDIUM give 800000, HIGH gives
        // 1500000 and ULTRA_HIGH gives 30000000. The when has no else, so any new speed profile
        // must be mapped here.
        val adaptedDefaultMaxInitialBitrate: Int = when (networkConnectionInfo.speedProfile) {
            NetworkConnectionSpeedProfile.UNSUPPORTED_TOO_LOW,
            NetworkConnectionSpeedProfile.LOW -> DEFAULT_MAX_INITIAL_BITRATE_LOW

            NetworkConnectionSpeedProfile.UNKNOWN,
            NetworkConnectionSpeedProfile.MEDIUM -> DEFAULT_MAX_INITIAL_BITRATE_MED

            NetworkConnectionSpeedProfile.HIGH -> DEFAULT_MAX_INITIAL_BITRATE_HIGH

            NetworkConnectionSpeedProfile.ULTRA_HIGH -> DEFAULT_MAX_INITIAL_BITRATE_ULTRA_HIGH
        }

        br0.a_2.a.a("networkConnectionInfo : $networkConnectionInfo")
        br0.a_2.a.a("adaptedDefaultMaxInitialBitrate : $adaptedDefaultMaxInitialBitrate")

        return p_2.b_2(context)
            .e(adaptedDefaultMaxInitialBitrate)
            .a()
    }

    /**
     * Creates a load control with custom buffer settings.
     */
    private fun createLoadControl(): rp.f_2 {
        val loadControlFactory = rp.a_2.b_2(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            10000,
            0.75f
        )
        return rp.f_2(context, loadControlFactory)
    }

    companion object {
        private const val TYPE_DASH = 0
        private const val TYPE_SS = 1
        private const val TYPE_HLS = 2
        private const val TYPE_OTHER = 4

        private const val MIN_BUFFER_MS = 2000
        /**
         * Works out to 2000 * 2 + 1000 = 5000, so changing MIN_BUFFER_MS moves both buffer bounds
         * passed to createLoadControl.
         */
        private const val MAX_BUFFER_MS = MIN_BUFFER_MS * 2 + 1000

        /**
         * Initial bitrate values that createBandwidthMeter picks by speed profile.
         */
        private const val DEFAULT_MAX_INITIAL_BITRATE_LOW = 100000
        private const val DEFAULT_MAX_INITIAL_BITRATE_MED = 800000
        private const val DEFAULT_MAX_INITIAL_BITRATE_HIGH = 1500000
        private const val DEFAULT_MAX_INITIAL_BITRATE_ULTRA_HIGH = 30000000
    }
}
