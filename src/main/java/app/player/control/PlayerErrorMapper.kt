/*
 * Translates player errors into the app's error state. map first short-circuits network errors,
 * then unwraps metadata-wrapped errors and classifies them by player error type. Entitlement-token
 * errors are classified further by the reason code of their first entitlement error. Anything
 * unrecognised becomes Unknown, so map always returns an ErrorState. Both map and the entitlement
 * step log a warning with their input.
 */
package app.player.control

import app.model.ErrorCode
import app.model.MetadataPlayerError
import asset.model.AgeVerificationSetupRequired
import asset.model.AuthenticationRequiredState
import asset.model.AssetNotFound
import asset.model.ConcurrentStream
import asset.model.CountryRestricted
import asset.model.GenericPlayback
import asset.model.Internal
import asset.model.NotOldEnoughState
import asset.model.NotSuccessful
import asset.model.NotUsable
import asset.model.PinInvalid
import asset.model.PlaybackDrm
import asset.model.PlaybackError
import asset.model.PlayerConfig
import asset.model.PlayerState
import asset.model.RequiredState
import asset.model.SetupRequiredState
import asset.model.SourceUnavailable
import asset.model.SubscriptionRestricted
import asset.model.Unknown
import asset.model.UserAccessTokenRefreshRequired
import asset.model.VpnDetected
import asset.model.WatchLimitReached
import app.logging.Logger
import de.ixviren.logger.untaggedDelegate
import de.ixviren.omniplayer.error.PlayerError
import entitlement2.EntitlementReason
import player.error.BasePlayerError
import player.error.EntitlementErrors
import player.error.PlayerErrorType

class PlayerErrorMapper {
    private val logger: Logger by untaggedDelegate()
    /**
     * Returns Unknown when the error is not an EntitlementErrors or lists no errors. Only the
     * first listed error decides the result; later ones appear only in the log.
     */
    private fun mapEntitlementError(error: BasePlayerError): PlaybackError {
        if (error !is EntitlementErrors) return Unknown
        val omniReason = error.errors.firstOrNull() ?: return Unknown
        // A code that fromCode does not recognise yields null, which the final branch maps to
        // Unknown.
        val playerError = EntitlementReason.fromCode(omniReason.code)
        logger.logWarning { "Mapping omni entitlement errors: ${error.errors} -> $playerError" }
        return when (playerError) {
            // Invalid or missing credentials and a missing account all lead to the token-refresh
            // state.
            EntitlementReason.INVALID_JWT,
            EntitlementReason.VALIDATION_TOKEN_ERROR,
            EntitlementReason.AUTHORIZATION_HEADER_MISSING,
            EntitlementReason.ACCOUNT_NOT_FOUND -> UserAccessTokenRefreshRequired

            EntitlementReason.REGISTRATION_PLAYBACK_RESTRICTED -> AuthenticationRequiredState
            EntitlementReason.SUBSCRIPTION_PLAYBACK_RESTRICTED -> SubscriptionRestricted
            EntitlementReason.YOU_ARE_NOT_OLD_ENOUGH,
            EntitlementReason.AGE_RATING_DOES_NOT_MATCH -> NotOldEnoughState

            EntitlementReason.PIN_REQUIRED -> RequiredState
            EntitlementReason.PIN_INVALID -> PinInvalid
            EntitlementReason.PIN_SETUP_REQUIRED -> SetupRequiredState
            EntitlementReason.AGE_VERIFICATION_SETUP_REQUIRED -> AgeVerificationSetupRequired
            EntitlementReason.AGE_VERIFICATION_NOT_SUCCESSFUL -> NotSuccessful

            // Country availability and EU portability failures surface as the same country
            // restriction.
            EntitlementReason.ASSET_NOT_AVAILABLE_IN_COUNTRY,
            EntitlementReason.EU_MEDIA_PORTABILITY -> CountryRestricted

            EntitlementReason.USER_VPN_DETECTED -> VpnDetected
            EntitlementReason.WATCH_LIMIT_ERROR -> WatchLimitReached

            EntitlementReason.ASSET_NOT_FOUND -> AssetNotFound

            EntitlementReason.PUBLISHING_RIGHTS_NOT_USABLE,
            EntitlementReason.ASSET_NOT_AVAILABLE -> NotUsable

            null -> Unknown
        }
    }

    /**
     * Exhaustive over PlayerErrorType, so a new type without a branch stops compilation. Only
     * ENTITLEMENT_TOKEN needs details of the error beyond its type.
     */
    private fun mapErrorType(error: BasePlayerError): PlaybackError {
        return when (error.type) {
            PlayerErrorType.INTERNAL -> Internal
            PlayerErrorType.PLAYER_CONFIG -> PlayerConfig
            PlayerErrorType.PLAYBACK -> GenericPlayback
            PlayerErrorType.PLAYBACK_DRM -> PlaybackDrm
            PlayerErrorType.PLAYBACK_NO_SOURCE_PROVIDED,
            PlayerErrorType.SOURCE_FETCHER -> SourceUnavailable

            PlayerErrorType.CONCURRENT_STREAM -> ConcurrentStream

            PlayerErrorType.ENTITLEMENT_TOKEN -> mapEntitlementError(error)
            PlayerErrorType.ENTITLEMENT_TOKEN_MISSING -> UserAccessTokenRefreshRequired
        }
    }

    /**
     * Network errors are recognised by the raw code alone, before the error's class is checked.
     * For example, a MetadataPlayerError carrying that code maps to Network without being
     * unwrapped.
     */
    fun map(error: PlayerError): PlayerState.ErrorState {
        logger.logWarning { "Mapping omni error: $error" }
        if (error.code == ErrorCode.NETWORK_ERROR.code) return PlayerState.ErrorState(PlaybackError.Network)

        // A MetadataPlayerError is classified by its wrapped actualError instead of by itself;
        // errors of any other class become Unknown.
        val playbackError = when (error) {
            is MetadataPlayerError -> mapErrorType(error.actualError)
            is BasePlayerError -> mapErrorType(error)
            else -> Unknown
        }
        return PlayerState.ErrorState(playbackError)
    }
}
