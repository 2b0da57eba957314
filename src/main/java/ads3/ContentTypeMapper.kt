/*
 * Maps a content type string to the ad SDK's content type enum.
 */
package ads3

import ads4.AdContentMetadata.ContentType2.*

internal class ContentTypeMapper {
    // Matching is exact and case-sensitive: "Episode" gives Series, but "episode", null or any
    // unlisted string gives Unknown.
    fun toContentType(contentType: String?) =
        when (contentType) {
            "Episode" -> Series
            "Movie" -> Movie
            "Extra" -> Extra
            "Clip" -> Clip
            "CompilationItem" -> Compilation
            "SportsMatch" -> SportsMatch
            "live" -> Live
            "live-on-demand" -> LiveOnDemand
            "InteractivityItem" -> Interactive
            else -> Unknown
        }
}
