/*
 * Converts a load failure into a playback error state. An entitlement failure becomes an
 * EntitlementError that carries the content and a restriction type chosen from the reason code of
 * the first failure. Any other error becomes a RequestLoadingError for the request. That error is
 * marked Offline only for NoInternet and Online otherwise.
 */
package app.cast.metadata

import app.nonfatal.NetworkErrorChecker
import cast.player.AgeRestriction
import cast.player.LoadingErrorType
import cast.player.PinRestriction
import cast.player.PlaybackError
import cast.player.PlaybackState
import cast.player.SetupRequired
import cast.player.SubscriptionRestriction
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.chromecast.internal.LoadContentEntitlementError
import entitlement2.EntitlementReason

class EntitlementErrorMapper : ErrorMapper {

    private fun LoadContentEntitlementError.toEntitlementFailure(): PlaybackState.ErrorState.EntitlementError {
        // Only the first entitlement failure is examined; when the list is empty, or its first
        // entry has no code, "" is looked up.
        val reason = EntitlementReason.findByCode(
            cause.entitlementFailures
                .firstOrNull()
                ?.errorCode ?: ""
        )

        // Several reasons share a branch; for example, both YOU_ARE_NOT_OLD_ENOUGH and
        // AGE_RATING_DOES_NOT_MATCH give AgeRestriction.
        val restriction = when (reason) {
            EntitlementReason.REGISTRATION_PLAYBACK_RESTRICTED -> PlaybackError.AuthenticationRequired
            EntitlementReason.SUBSCRIPTION_PLAYBACK_RESTRICTED -> PlaybackError.SubscriptionRequired
            EntitlementReason.YOU_ARE_NOT_OLD_ENOUGH,
            EntitlementReason.AGE_RATING_DOES_NOT_MATCH,
            -> AgeRestriction
            EntitlementReason.AGE_VERIFICATION_NOT_SUCCESSFUL,
            EntitlementReason.PIN_REQUIRED,
            -> PinRestriction
            EntitlementReason.PIN_INVALID,
            -> SubscriptionRestriction
            EntitlementReason.PIN_SETUP_REQUIRED,
            EntitlementReason.AGE_VERIFICATION_SETUP_REQUIRED,
            -> SetupRequired
            EntitlementReason.EU_MEDIA_PORTABILITY,
            EntitlementReason.ASSET_NOT_AVAILABLE_IN_COUNTRY,
            -> PlaybackError.GeoBlocking
            EntitlementReason.USER_VPN_DETECTED,
            -> PlaybackError.VpnBlocking
            else -> when {
                NetworkErrorChecker.isNetworkError(cause) -> PlaybackError.Network
                else -> PlaybackError.Generic
            }
        }

        return PlaybackState.ErrorState.EntitlementError(
            content = content,
            type = restriction,
        )
    }

    override fun mapError(request: PlaybackIdentifier, error: JoynError): PlaybackState.ErrorState {
        return when (error) {
            is LoadContentEntitlementError -> error.toEntitlementFailure()
            else -> PlaybackState.ErrorState.RequestLoadingError(
                request,
                if (error is JoynError.NoInternet) LoadingErrorType.Offline else LoadingErrorType.Online,
            )
        }
    }
}
