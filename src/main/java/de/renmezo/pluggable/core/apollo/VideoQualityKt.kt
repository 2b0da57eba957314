package de.renmezo.pluggable.core.apollo

/**
 * Map the video quality extension to a StreamQuality enum
 */
fun Video.Quality2?.mapQuality(): StreamQuality? {
    // Maps by constant name, and a null receiver passes null through.
    return StreamQuality.fromString(this?.name)
}
