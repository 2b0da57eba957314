/*
 * Picks the detail label for a player error. PLAYBACK errors are split by their cause, and every
 * other error type gets one fixed label. Each mapper builds its labels once and reuses them on
 * every call.
 */
package player.errors

import androidx.media3.common.PlaybackException
import app.error2.ErrorDetail
import app.model.MetadataPlayerError
import player.error.PlayerErrorType
import java.io.IOException

class ErrorCategoryMapper {

    private val genericPlaybackLabel = ErrorDetail("Playback")
    private val playbackIoLabel = ErrorDetail("Playback IO")
    private val playbackParsingLabel = ErrorDetail("Playback Parsing")
    private val playbackDrmLabel = ErrorDetail("Playback DRM")
    private val playbackDecodingLabel = ErrorDetail("Playback Decoding")
    private val audioTrackLabel = ErrorDetail("Playback AudioTrack")
    private val sourceDrmLabel = ErrorDetail("Source DRM")
    private val privoTixLabel = ErrorDetail("Source Fetcher")
    private val entitlementLabel = ErrorDetail("Entitlement")
    private val concurrentStreamLabel = ErrorDetail("ConcurrentStream")
    private val sdkLabel = ErrorDetail("omniPlayerSdk")

    fun categorize(playbackError: MetadataPlayerError): ErrorDetail {
        return when (playbackError.type) {
            PlayerErrorType.PLAYBACK -> {
                val cause = playbackError.cause
                // Checks run top to bottom over Media3's error-code ranges. A cause with errorCode
                // 2001 gives "Playback IO" and one with 6005 gives "Playback DRM". A
                // PlaybackException outside 2000..6999, such as code 1000, matches no range and is
                // not an IOException, so it falls to "Playback".
                when {
                    // Media3 error code ranges
                    cause is PlaybackException && cause.errorCode in 2000..2999 -> playbackIoLabel

                    cause is PlaybackException && cause.errorCode in 3000..3999 -> playbackParsingLabel

                    cause is PlaybackException && cause.errorCode in 4000..4999 -> playbackDecodingLabel

                    cause is PlaybackException && cause.errorCode in 5000..5999 -> audioTrackLabel

                    cause is PlaybackException && cause.errorCode in 6000..6999 -> playbackDrmLabel

                    // A plain IOException cause gets the same IO label as Media3 codes 2000..2999.
                    cause is IOException -> playbackIoLabel

                    else -> genericPlaybackLabel
                }
            }

            // The when has no else branch, so every PlayerErrorType value needs a case here; three
            // source-related types share the "Source Fetcher" label.
            PlayerErrorType.PLAYBACK_DRM -> sourceDrmLabel
            PlayerErrorType.PLAYBACK_NO_SOURCE_PROVIDED -> privoTixLabel
            PlayerErrorType.INTERNAL -> sdkLabel
            PlayerErrorType.PLAYER_CONFIG -> privoTixLabel
            PlayerErrorType.SOURCE_FETCHER -> privoTixLabel
            PlayerErrorType.CONCURRENT_STREAM -> concurrentStreamLabel
            PlayerErrorType.ENTITLEMENT_TOKEN -> entitlementLabel
            PlayerErrorType.ENTITLEMENT_TOKEN_MISSING -> entitlementLabel
        }
    }
}
