/*
 * Builds the JS player state from an ad session. Nearly every field comes from player metadata,
 * and only the omid partner and version come from open measurement metadata. An optional video
 * quality goes through the nested detail mapper.
 */
package mapper

import ads4.AdPlaybackMetadata
import ads4.PlayerAdSessionMetadata
import beldato.JsPlayerState
import beldato.JsVideoQualityClass

class VideoQualityMapper(
    private val videoQualityMapper: VideoQualityDetailMapper = VideoQualityDetailMapper(),
) {
    class VideoQualityDetailMapper() {
        fun map(input: AdPlaybackMetadata.VideoQuality): JsVideoQualityClass {
            return JsVideoQualityClass(
                input.bitrate,
                input.height,
                input.width,
            )
        }
    }

    /**
     * The arguments mix two sources: omidPartner and omidVersion sit between isMuted and
     * contentPosition, following the JsPlayerState constructor order. A null videoQuality stays
     * null and never reaches the detail mapper.
     */
    fun map(input: PlayerAdSessionMetadata): JsPlayerState {
        return JsPlayerState(
            input.playerMetadata.audioTrackLanguage,
            input.playerMetadata.contentDuration,
            input.playerMetadata.height,
            input.playerMetadata.isFullscreen,
            input.playerMetadata.isLivestream,
            input.playerMetadata.isMuted,
            input.openMeasurementMetadata.omidPartner,
            input.openMeasurementMetadata.omidVersion,
            input.playerMetadata.contentPosition,
            input.playerMetadata.version,
            input.playerMetadata.videoQuality?.let { videoQualityMapper.map(it) },
            input.playerMetadata.volume,
            input.playerMetadata.width,
        )
    }
}
