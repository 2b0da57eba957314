package cast.player

// The entitlement refusals a cast load can meet, besides the PlaybackError kinds PlaybackError.kt declares.

/** The viewer is too young for the content, or its age rating does not match. */
data object AgeRestriction : PlaybackError {
    override fun toString() = "AgeRestriction"
}

/** The content needs the youth-protection PIN (or a successful age verification). */
data object PinRestriction : PlaybackError {
    override fun toString() = "PinRestriction"
}

/** The PIN given was refused. */
data object SubscriptionRestriction : PlaybackError {
    override fun toString() = "SubscriptionRestriction"
}

/** The PIN or the age verification has not been set up yet. */
data object SetupRequired : PlaybackError {
    override fun toString() = "SetupRequired"
}
