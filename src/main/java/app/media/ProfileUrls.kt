/*
 * Appends "/profile:<value>" to a URL string, defaulting to ORIGINAL.
 */
package app.media

internal fun String.appendProfile(profile: StreamProfile = StreamProfile.ORIGINAL): String =
    "$this/profile:${profile.value}"
