/*
 * Builds a player media item from a JavaScript video source. It sets the URI, MIME type, media id,
 * a custom tag marking ad, content or live, optional Widevine DRM, and live-playback tuning.
 * Invalid input throws MessageException instead of producing a partial item. That happens on a
 * null or empty URL, on DRM without a license URL, and on any DRM type other than Widevine.
 */
package app.player.mapping

import app.coroutines2.toExoPlayerMimeType
import app.errors4.MessageException
import de.ixviren.player.core.models.JsVideoSource
import media.MediaItem
import media.WidevineScheme

class MediaSourceMapper {
    @Throws(MessageException::class)
    fun toMediaItem(source: JsVideoSource, mediaId: String?): MediaItem {
        val drm = source.drm
        val drmType = drm?.drmType
        val mediaItemBuilder = MediaItem.Builder()
        // The URL is checked before any other field is applied.
        if (source.url.isNullOrEmpty()) throw MessageException("Missed URL, source: $source")
        mediaItemBuilder.setUri(source.url)
        val isAd = source.isAdvertisement == true
        mediaItemBuilder.setCustomTag(if (isAd) "AD" else "CONTENT")
        mediaItemBuilder.setMimeType(source.mimetype?.toExoPlayerMimeType())
        mediaItemBuilder.setMediaId(mediaId.orEmpty())

        // With no DRM block, the item carries no DRM configuration. When a block is present, it
        // must be Widevine with a non-empty license URL, or the call throws.
        if (drm != null) {
            if (drmType == JsVideoSource.DrmType.Widevine) {
                if (drm.licenseUrl.isNullOrEmpty()) {
                    throw MessageException("Missed license URL, source: $source")
                }

                mediaItemBuilder.setDrmConfiguration(
                    MediaItem.DrmConfiguration.DrmConfigurationBuilder(WidevineScheme.UUID)
                        .setLicenseUri(drm.licenseUrl)
                        .build()
                )
            } else {
                throw MessageException("Missed WideVine DRM scheme, source: $source")
            }
        }

        when {
            // Low latency is checked first, so it wins when both flags are set. It keeps the
            // AD/CONTENT tag, targets 5000 ms behind the live edge and allows playback speeds from
            // 1x to 1.2x. Plain live replaces the tag with LIVE_CONTENT, targets 3000 ms and caps
            // speed at 1.1x. With neither flag set, no live configuration is added.
            source.isLowLatency == true -> mediaItemBuilder
                .setCustomTag(if (isAd) "AD" else "CONTENT")
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.LiveConfigurationBuilder()
                        .setMaxPlaybackSpeed(1.2f)
                        .setMinPlaybackSpeed(1f)
                        .setTargetOffsetMs(5000)
                        .build()
                )
            source.isLive == true -> mediaItemBuilder
                .setCustomTag("LIVE_CONTENT")
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.LiveConfigurationBuilder()
                        .setMaxPlaybackSpeed(1.1f)
                        .setMinPlaybackSpeed(1f)
                        .setTargetOffsetMs(3000)
                        .build()
                )
        }

        return mediaItemBuilder.build()
    }

    companion object
}
