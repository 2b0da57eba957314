/*
 * Holds the immutable values that describe one video playback, such as position, length, playlist,
 * chapter, show and licensing details. Most fields have defaults, with null or -1 marking an
 * unknown value, so callers name only what they know. Each instance gets a fresh random lifecycle
 * id unless one is supplied, and copy() keeps that id. The companion builds the fixed livestream
 * shape.
 */
package app.teaser2

import app.model2.VodType
import java.util.UUID

/**
 * Only resumePosition, isLivestream, clipLength and isAutoplay lack defaults. Equality compares
 * every field, including the random lifecycle id, so two separately built instances with the same
 * other values are not equal.
 */
data class JalveRixMetadata(
        val resumePosition: Long,
        val isLivestream: Boolean,
        val clipLength: Int,
        val url: String? = null,
        val format: String? = null,
        val videoType: String? = null,
        val videoName: String? = null,
        val clipId: String? = null,
        val isAdFree: Boolean = false,
        val isWebExclusive: Boolean = false,
        val playerTechnology: String = "vvsplayer",
        val numberOfVideosInPlaylist: Int = -1,
        val positionOfVideoInPlaylist: Int = -1,
        val changesInPlaylist: Int = -1,
        val sourceCompany: String? = null,
        val contentDomain: String? = null,
        val videoLifecycleId: String = UUID.randomUUID().toString(),
        val chapter: Int = -1,
        val totalChaptersInEpisode: Int = -1,
        val isAutoplay: Boolean,
        val isBuzzContent: Boolean? = null,
        val agofCode: String? = null,
        val proMamsContentId: String? = null,
        val proMamsTvShowId: String? = null,
        val httpLink: String? = null,
        val upc: String? = null,
        val tvShowId: String? = null,
        val genres: List<String>? = null,
        val seasonId: String? = null,
        val videoPartName: String? = null,
        val seasonPromamsContentId: String? = null,
        val isVideoLifecycleHandoverFromCastDevice: Boolean = false,
        val isMarketableLivestream: Boolean = false,
        val channel: String? = null,
        val assetId: String? = null,
        val licenseTypes: List<VodType>? = null,
        val channelId: String? = null) {
    companion object {
        /**
         * Lets Java callers write JalveRixMetadata.createLivestream without going through
         * Companion.
         */
        @JvmStatic
        fun createLivestream(clipId: String, contentDomain: String, isAutoplay: Boolean, agofCode: String?,
                             isMarketableLivestream: Boolean, channel: String?): JalveRixMetadata {
            // The stream starts at 0 and is ad-free, with clipLength -1 and type "live". Fields
            // not passed keep their defaults, such as a null url and -1 for the playlist counters.
            return JalveRixMetadata(resumePosition = 0L, isLivestream = true,
                    clipLength = -1, videoType = "live", clipId = clipId, isAdFree = true,
                    contentDomain = contentDomain, isAutoplay = isAutoplay,
                    agofCode = agofCode, isMarketableLivestream = isMarketableLivestream, channel = channel)
        }
    }
}
