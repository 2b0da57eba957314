/*
 * Translates player failures into PlayerViewState.PlayerError2 values for the UI. toDisplayError
 * is the only entry point: it first checks for a fetch timeout, then branches on the type of the
 * error's cause and hands toolkit, configuration and metadata causes to private helpers. Message
 * text comes from StringSource resources. The exceptions are toolkit errors in non-release builds,
 * which show the developer message with the code, and reg-wall exceptions, which reuse their own
 * message. The helpers share no mutable state, so they can be called in any order.
 */
package de.renmezo.pluggable.player.ui.player

import build.BuildType
import com.velririx.commons.error.ToolkitError
import com.velririx.vvsplayer.config.VvsConfiguration
import de.renmezo.pluggable.player.mobile.R
import app.errors3.MobileDataNotActivatedException
import app.errors3.PlayerTimeoutException
import app.errors3.RegWallException
import app.player2.PelneFenReason
import interactor.MetadataException
import interactor.PlayerError2
import interactor.isFetchTimeout
import interactor.toAgeVerificationError
import java.util.IllegalFormatConversionException
import java.util.concurrent.TimeoutException
import network.NoNetworkException
import app.nonfatal.NoInternetConnectionException
import regwall.RegWallError
import app.ui.util.StringSource

internal class ErrorMapper(
    private val stringSource: StringSource,
    private val appBuildType: BuildType
) {

    /**
     * The timeout check runs before the cause is inspected. A fetch timeout is therefore always
     * reported as a recoverable PlayerTimeoutException carrying the original message and cause,
     * whatever type that cause has.
     */
    fun toDisplayError(error: PlayerError2): PlayerViewState.PlayerError2 {
        return if (isFetchTimeout(error)) {
            PlayerViewState.PlayerError2(
                recoverable = true,
                throwable = PlayerTimeoutException(error.message, error.cause)
            )
        } else {
            // Each branch decides whether the cause is attached as throwable and whether
            // recoverable is set. Reg-wall and metadata results carry no throwable. Any unmatched
            // cause, including a null one, falls to the recoverable unknown-error message.
            when (val cause = error.cause) {
                is ToolkitError -> toToolkitError(cause)
                is VvsConfiguration.VvsConfigurationException -> toConfigError(cause)
                is MetadataException -> toMetadataError(cause)
                is MobileDataNotActivatedException -> PlayerViewState.PlayerError2(throwable = cause)
                is TimeoutException -> PlayerViewState.PlayerError2(throwable = cause)
                is NoNetworkException,
                is NoInternetConnectionException -> {
                    val message = stringSource.getString(R.string.psdpp_error_network_no_internet)
                    PlayerViewState.PlayerError2(message = message, recoverable = true, throwable = cause)                    }
                is RegWallException -> PlayerViewState.PlayerError2(
                    message = cause.message ?: "",
                    recoverable = false
                )
                else -> PlayerViewState.PlayerError2(
                    message = stringSource.getString(R.string.psdpp_error_unknown),
                    recoverable = true
                )
            }
        }
    }

    /**
     * The normal path and the format-exception path both read the generic unknown-error string.
     * recoverable is not passed, so it takes PlayerError2's default.
     */
    private fun toConfigError(error: VvsConfiguration.VvsConfigurationException): PlayerViewState.PlayerError2 {
        val message = try {
            stringSource.getString(R.string.psdpp_error_unknown)
        } catch (e: IllegalFormatConversionException) {
            stringSource.getString(R.string.psdpp_error_unknown)
        }
        return PlayerViewState.PlayerError2(message = message, throwable = error)
    }

    private fun toToolkitError(error: ToolkitError): PlayerViewState.PlayerError2 {
        // A non-null devMessage in a non-release build wins over the code checks. For example,
        // code EXO_DRM_UNKNOWN_STATE_ERROR with devMessage "x" yields "x (Errorcode
        // EXO_DRM_UNKNOWN_STATE_ERROR)" in a debug build but the restart-hint string in release.
        val toolkitFriendlyMessage = if (error.devMessage != null && !appBuildType.isRelease) {
            "${error.devMessage} (Errorcode ${error.code})"
        } else if (error.code == "EXO_DRM_UNKNOWN_STATE_ERROR") {
            stringSource.getString(R.string.drm_common_error_restart_often_helps)
        } else if (error.code == "NATIVE_STRATEGY_UNKNOWN_ERROR") {
            stringSource.getString(R.string.native_strategy_error)
        } else {
            error.message ?: stringSource.getString(R.string.psdpp_error_unknown)
        }
        return PlayerViewState.PlayerError2(
            message = toolkitFriendlyMessage,
            fskError = toErrorType(error),
            regWallError = toRestrictedPlayback(error),
            recoverable = true,
            throwable = error
        )
    }

    /**
     * Only the ENT_RVOD_Playback_Restricted code produces a RegWallError, built from the error's
     * id and devMessage. Every other code yields null.
     */
    private fun toRestrictedPlayback(error: ToolkitError): RegWallError? {
        return if (error.code == "ENT_RVOD_Playback_Restricted") {
            RegWallError(error.id, error.devMessage)
        } else {
            null
        }
    }

    private fun toErrorType(error: ToolkitError): PelneFenReason {
        return toAgeVerificationError(error.code)
    }

    /**
     * The exception's contents are not read: the result always uses the metadata-request-failed
     * string and attaches no throwable.
     */
    private fun toMetadataError(error: MetadataException): PlayerViewState.PlayerError2 {
        return PlayerViewState.PlayerError2(
            message = stringSource.getString(R.string.psdpp_error_metadata_request_failed),
            recoverable = true
        )
    }
}
