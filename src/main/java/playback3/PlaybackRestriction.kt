package playback3

/**
 * Why the player can't play the content (ErrorCategoryMapper reads it off the engine's error): each
 * restriction has its own screen (PlaybackErrorMapper2), the PIN ones their age verification step.
 */
sealed interface PlaybackRestriction {
    data object AuthenticationRestriction : PlaybackRestriction
    data object SubscriptionRestriction : PlaybackRestriction
    data object NetworkRestriction : PlaybackRestriction
    data object GenericRestriction : PlaybackRestriction
    data object GeoBlockingRestriction : PlaybackRestriction
    data object VpnBlockingRestriction : PlaybackRestriction
    data object ConcurrentStreamsRestriction : PlaybackRestriction

    sealed interface PinRestriction : PlaybackRestriction {
        data object PinEntryRequiredRestriction : PinRestriction
        data object PinInvalidRestriction : PinRestriction
        data object PinSetupRequiredRestriction : PinRestriction
        data object NotOldEnoughRestriction : PinRestriction
    }
}
