package app.player.ui

/**
 * Appends a profile string to a URL.
 *
 * @param profile The image profile to apply.
 * @return The modified URL string containing the specified image profile.
 */
@Deprecated("Use ImageUrlResolver")
infix fun String.withProfile(profile: String): String = "$this/profile:$profile"
