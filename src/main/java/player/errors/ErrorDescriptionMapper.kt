/*
 * Builds the readable label for a player error. It adds an "Ad " prefix when the metadata resource
 * type is an ad cue, then "interrupted" and a phrase for the error type. Only PLAYBACK,
 * PLAYBACK_DRM and ENTITLEMENT_TOKEN add the error code.
 */
package player.errors

import androidx.media3.common.PlaybackException
import app.error2.ErrorLabel
import app.model.MetadataPlayerError
import media.playback.payload.CueType
import player.error.PlayerErrorType

class ErrorDescriptionMapper{

    fun describe(playbackError: MetadataPlayerError): ErrorLabel {
        // The prefix carries its own trailing space, so a label without it starts directly with
        // "interrupted".
        val adTag = if (playbackError.metadata.resourceType == CueType.AD) "Ad " else ""
        return when (playbackError.type) {
            PlayerErrorType.PLAYBACK -> {
                val cause = playbackError.cause
                if (cause is PlaybackException) {
                    // A Media3 cause adds its errorCodeName before the player error's code.
                    ErrorLabel("${adTag}interrupted Media3 ${cause.errorCodeName} ${playbackError.code}")
                } else {
                    // For example, an ad error with code 12 and a non-Media3 cause gives "Ad
                    // interrupted Media3 12".
                    ErrorLabel("${adTag}interrupted Media3 ${playbackError.code}")
                }
            }

            PlayerErrorType.PLAYBACK_DRM ->
                ErrorLabel("${adTag}interrupted While Checking DRM ${playbackError.code}")

            PlayerErrorType.PLAYBACK_NO_SOURCE_PROVIDED ->
                ErrorLabel("${adTag}interrupted Missing Source")

            PlayerErrorType.INTERNAL ->
                ErrorLabel("${adTag}interrupted Internal Error")

            PlayerErrorType.PLAYER_CONFIG ->
                ErrorLabel("${adTag}interrupted PLAYER_CONFIG")

            PlayerErrorType.SOURCE_FETCHER ->
                ErrorLabel("${adTag}interrupted SOURCE_FETCHER")

            PlayerErrorType.CONCURRENT_STREAM ->
                ErrorLabel("${adTag}interrupted CONCURRENT_STREAM")

            PlayerErrorType.ENTITLEMENT_TOKEN ->
                ErrorLabel("${adTag}interrupted Entitlement ${playbackError.code}")

            PlayerErrorType.ENTITLEMENT_TOKEN_MISSING ->
                ErrorLabel("${adTag}interrupted Entitlement")
        }
    }
}
