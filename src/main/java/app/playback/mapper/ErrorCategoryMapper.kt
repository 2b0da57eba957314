package app.playback.mapper

import asset.model.AdSource
import asset.model.AuthenticationRequiredState
import asset.model.AvatarData
import asset.model.CompilationAdapter
import asset.model.CompilationTypeHolder
import asset.model.ContentAvailability
import asset.model.ControlButtonType
import asset.model.FullscreenCoordinator
import asset.model.GenericPlayback
import asset.model.HighlightLaneAssetMapper
import asset.model.Internal
import asset.model.NotOldEnoughState
import asset.model.NotSuccessful
import asset.model.NotUsable
import asset.model.PinSetupRequired
import asset.model.PlaybackConfiguration
import asset.model.PlaybackError
import asset.model.PromoWebBridge
import asset.model.RequiredState
import asset.model.SetupRequiredState
import asset.model.SubtitleTrack
import asset.model.UnknownError
import asset.model.UserAccessTokenRefreshRequired
import asset.model.Asset
import playback3.PlaybackRestriction

/**
 * Maps playback errors to the player's restriction hierarchy.
 */
class ErrorCategoryMapper {
    /**
     * The when has no else branch, so it only compiles while every PlaybackError type is listed. A
     * new type breaks the build until it is mapped here. Several types share one restriction:
     * RequiredState and NotSuccessful both lead to PIN entry.
     */
    fun mapErrorCategory(errorType: PlaybackError): PlaybackRestriction = when (errorType) {
        NotOldEnoughState -> PlaybackRestriction.PinRestriction.NotOldEnoughRestriction
        RequiredState, NotSuccessful -> PlaybackRestriction.PinRestriction.PinEntryRequiredRestriction
        SetupRequiredState, PinSetupRequired -> PlaybackRestriction.PinRestriction.PinSetupRequiredRestriction
        CompilationAdapter -> PlaybackRestriction.PinRestriction.PinInvalidRestriction
        CompilationTypeHolder -> PlaybackRestriction.GeoBlockingRestriction
        SubtitleTrack -> PlaybackRestriction.VpnBlockingRestriction
        AuthenticationRequiredState -> PlaybackRestriction.AuthenticationRestriction
        PlaybackConfiguration -> PlaybackRestriction.SubscriptionRestriction
        PlaybackError.Network -> PlaybackRestriction.NetworkRestriction
        ControlButtonType -> PlaybackRestriction.ConcurrentStreamsRestriction
        // These types all fall back to GenericRestriction. They are listed by name instead of
        // using else, so new types still need an explicit decision.
        ContentAvailability, UserAccessTokenRefreshRequired,
        FullscreenCoordinator, Internal, HighlightLaneAssetMapper,
        PromoWebBridge, Asset, GenericPlayback, AvatarData,
        NotUsable, AdSource, UnknownError -> PlaybackRestriction.GenericRestriction
    }
}
