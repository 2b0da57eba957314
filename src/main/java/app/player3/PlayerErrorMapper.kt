/*
 * Turns the failure held by a FullFeaturedPlayerViewModel into a ToolkitError whose code is a
 * PlayerErrorCode string, sometimes with a suffix, and offers helpers that parse such names back
 * and detect DRM codes. toToolkitError walks to the root cause, tests DRM state failures first,
 * then branches on the model's numeric type. sourceErrorCode refines source failures by the root
 * cause's class and appends HTTP codes, response codes or DRM reasons as suffixes.
 */
package app.player3

import android.media.MediaCodec
import android.media.MediaDrm
import ao.SubtitleTrack
import com.velririx.commons.error.ToolkitError
import oo.AssetType
import retrofit2.HttpException
import tp.PlaybackIcon
import vn.FullFeaturedPlayerViewModel
import yo.BehindLiveWindowException
import kotlin.math.abs

/**
 * Parses an error code from its [PlayerErrorCode] name.
 */
@Suppress("NestedBlockDepth")
internal fun parseErrorCode(stringValue: String?): PlayerErrorCode? {
    return if (stringValue.isNullOrEmpty()) {
        null
    } else {
        try {
            // valueOf needs the exact, case-sensitive constant name; anything else throws and
            // becomes null, so a suffixed code parses to null unless that whole string is itself a
            // constant.
            PlayerErrorCode.valueOf(stringValue)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * Checks if provided input corresponds to DRM related error type.
 */
internal fun isDrmError(value: Any?) = when (value) {
    is PlayerErrorCode -> value.toString().contains("_DRM")
    else -> parseErrorCode(value.toString())?.name?.contains("_DRM") ?: false
}

/**
 * Each of these helpers compares type with one fixed number; a null receiver gives false.
 */
private fun FullFeaturedPlayerViewModel?.isRemoteType() =
    this?.type == 3

private fun FullFeaturedPlayerViewModel?.isRendererType() =
    this?.type == 1

private fun FullFeaturedPlayerViewModel?.isSourceType() =
    this?.type == 0

private fun FullFeaturedPlayerViewModel?.isUnexpectedType() =
    this?.type == 2

/**
 * Sanitizes an string input.
 */
internal fun sanitizeErrorMessage(inputString: String): String? =
    inputString
        .replace(Regex("null"), "")
        .replace(Regex(" "), "")
        .replace(Regex("\\("), "<")
        .replace(Regex("\\)"), ">")
        .replace(Regex("\\["), "<")
        .replace(Regex("\\]"), ">")
        .replace(Regex(",,"), ",")

/**
 * Traverses down the exception cause until it reaches the root cause (exception without cause).
 */
internal fun Throwable.getRootCause(): Throwable {
    // A throwable without a cause is returned itself; for A caused by B caused by C the result is
    // C.
    var result = this

    while (result.cause != null) {
        result = result.cause!!
    }

    return result
}

private fun FullFeaturedPlayerViewModel.sourceErrorCode(
    e: Throwable
): String = when {
    // The model's own message, not e's, is tested first, so it wins over every class check below.
    message?.contains("Unable to connect", ignoreCase = true) == true ->
        PlayerErrorCode.EXO_SOURCE_ERROR_UNABLE_TO_CONNECT.toString()
    e is PlaybackIcon.ResponseCodeException -> getCode(e)
    e is SubtitleTrack -> getDrmErrorCode(e)
    e is BehindLiveWindowException -> PlayerErrorCode.EXO_SOURCE_ERROR_BEHIND_LIVE_WINDOW.toString()
    e is HttpException -> getCode(e)
    else -> PlayerErrorCode.EXO_PLAYBACK_SOURCE_ERROR.toString()
}

private fun getCode(e: PlaybackIcon.ResponseCodeException): String {
    // abs keeps a minus sign out of the suffix: response code -1 yields the constant's string
    // followed by _1.
    return "${PlayerErrorCode.EXO_SOURCE_ERROR_INVALID_RESPONSE_CODE}_${abs(e.responseCode)}"
}

private fun getDrmErrorCode(e: SubtitleTrack): String {
    // Reasons 1 and 2 add distinct suffixes; any other reason gives the bare constant string.
    return when (e.reason) {
        1 -> {
            "${PlayerErrorCode.EXO_SOURCE_ERROR_UNSUPPORTED_DRM}_UNSUPPORTED_SCHEME"
        }
        2 -> {
            "${PlayerErrorCode.EXO_SOURCE_ERROR_UNSUPPORTED_DRM}_INSTANTIATION_ERROR"
        }
        else -> {
            PlayerErrorCode.EXO_SOURCE_ERROR_UNSUPPORTED_DRM.toString()
        }
    }
}

private fun getCode(e: HttpException): String =
    "${PlayerErrorCode.EXO_SOURCE_ERROR_HTTP}_${abs(e.code())}"

/**
 * Maps the player error contained in [FullFeaturedPlayerViewModel] to [ToolkitError].
 */
fun FullFeaturedPlayerViewModel.toToolkitError(): ToolkitError {
    // Without a cause the error is built with only the model's message and no code.
    return cause?.let { cause ->
        val rootCause = cause.getRootCause()
        val errorCode = when {
            rootCause.message == "Failed to handle key response: General DRM error" ->
                PlayerErrorCode.EXO_DRM_STATE_GENERAL_ERROR.toString()

            // MediaDrmStateException is itself an IllegalStateException, so it must be tested
            // before the next branch or that branch would take it.
            rootCause is MediaDrm.MediaDrmStateException ->
                PlayerErrorCode.EXO_DRM_STATE_ERROR.toString()

            rootCause is IllegalStateException ->
                PlayerErrorCode.EXO_DRM_UNKNOWN_STATE_ERROR.toString()

            isRendererType() -> when {
                // Uses the direct cause, unlike the crypto check below, which uses the root cause.
                cause is AssetType.PlaybackPosition ->
                    PlayerErrorCode.EXO_PLAYBACK_RENDERER_DECODER_INIT_ERROR.toString()

                rootCause is MediaCodec.CryptoException ->
                    PlayerErrorCode.EXO_PLAYBACK_RENDERER_CRYPTO_ERROR.toString()

                else ->
                    PlayerErrorCode.EXO_PLAYBACK_RENDERER_UNSPECIFIED_ERROR.toString()
            }

            isSourceType() -> {
                sourceErrorCode(rootCause)
            }

            isUnexpectedType() ->
                PlayerErrorCode.EXO_UNEXPECTED_ERROR.toString()

            isRemoteType() ->
                PlayerErrorCode.EXO_REMOTE_ERROR.toString()

            else ->
                PlayerErrorCode.EXO_PLAYBACK_UNKNOWN_ERROR.toString()
        }
        // The root cause, not the direct cause, is passed on as the error's cause.
        ToolkitError(
            code = errorCode,
            message = message,
            cause = rootCause,
            source = ToolkitError.Source.PLAYER_CORE
        )
    } ?: ToolkitError(message = message, source = ToolkitError.Source.PLAYER_CORE)
}
