/*
 * Collapses each PlaybackError case into a PlaybackRestriction. Six PIN and age related errors
 * fold into four PinRestriction subtypes, the kind PlaybackErrorUiMapper.createErrorUi accepts.
 * Geo, VPN, authentication, subscription, network and concurrent-stream errors map one to one.
 * Every remaining error becomes GenericRestriction.
 */
package app.playback.mapper

import asset.model.AgeVerificationSetupRequired
import asset.model.AssetNotFound
import asset.model.AuthenticationRequiredState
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
import asset.model.RequiredState
import asset.model.SetupRequiredState
import asset.model.SourceUnavailable
import asset.model.SubscriptionRestricted
import asset.model.Unknown
import asset.model.UserAccessTokenRefreshRequired
import asset.model.VpnDetected
import asset.model.WatchLimitReached
import playback3.PlaybackRestriction

/**
 * Maps playback errors to the player's restriction hierarchy.
 */
class ErrorCategoryMapper {
    /**
     * This when expression has no else branch, so it compiles only while every PlaybackError case
     * is listed; a new error case must be placed in one of these branches.
     */
    fun mapErrorCategory(errorType: PlaybackError): PlaybackRestriction = when (errorType) {
        NotOldEnoughState -> PlaybackRestriction.PinRestriction.NotOldEnoughRestriction
        // NotSuccessful shares the plain PIN entry prompt with RequiredState; only PinInvalid
        // leads to the invalid-PIN variant.
        RequiredState, NotSuccessful -> PlaybackRestriction.PinRestriction.PinEntryRequiredRestriction
        // Both the PIN setup state and age verification setup lead to the same setup restriction.
        SetupRequiredState, AgeVerificationSetupRequired -> PlaybackRestriction.PinRestriction.PinSetupRequiredRestriction
        PinInvalid -> PlaybackRestriction.PinRestriction.PinInvalidRestriction
        CountryRestricted -> PlaybackRestriction.GeoBlockingRestriction
        VpnDetected -> PlaybackRestriction.VpnBlockingRestriction
        AuthenticationRequiredState -> PlaybackRestriction.AuthenticationRestriction
        SubscriptionRestricted -> PlaybackRestriction.SubscriptionRestriction
        PlaybackError.Network -> PlaybackRestriction.NetworkRestriction
        ConcurrentStream -> PlaybackRestriction.ConcurrentStreamsRestriction
        // These errors are not told apart further; callers see only GenericRestriction for all of
        // them.
        WatchLimitReached, UserAccessTokenRefreshRequired,
        PlayerConfig, Internal, PlaybackDrm,
        SourceUnavailable, AssetNotFound, GenericPlayback,
        NotUsable, Unknown -> PlaybackRestriction.GenericRestriction
    }
}
