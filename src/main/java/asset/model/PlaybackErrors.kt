package asset.model

// The engine's error types that app/player/control/PlayerErrorMapper makes of the entitlement's and the
// player's failures, and that the restriction screens tell apart (app.playback.mapper.ErrorCategoryMapper).

/** The content is for subscribers only. */
data object SubscriptionRestricted : PlaybackError

/** The youth-protection PIN entered was wrong. */
data object PinInvalid : PlaybackError

/** The age verification is not set up yet. */
data object AgeVerificationSetupRequired : PlaybackError

/** The content is not licensed in the user's country. */
data object CountryRestricted : PlaybackError

/** The content is refused behind a VPN. */
data object VpnDetected : PlaybackError

/** The account plays too many streams at once. */
data object ConcurrentStream : PlaybackError

/** The account's watch limit is reached. */
data object WatchLimitReached : PlaybackError

/** The entitlement service does not know the content. */
data object AssetNotFound : PlaybackError

/** The player's configuration could not be read. */
data object PlayerConfig : PlaybackError

/** The stream's DRM failed. */
data object PlaybackDrm : PlaybackError

/** The stream's source could not be fetched. */
data object SourceUnavailable : PlaybackError

/** An entitlement refusal without a reason. */
data object Unknown : PlaybackError
