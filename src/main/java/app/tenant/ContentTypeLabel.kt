/*
 * Function object giving each ContentType a lowercase label, usable wherever a (ContentType) ->
 * String is expected.
 */
package app.tenant

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.ContentType.*

class ContentTypeLabel : (ContentType) -> String {
    override fun invoke(contentType: ContentType): String {
        // With no else branch, adding a ContentType value stops compilation until it is mapped
        // here.
        return when (contentType) {
            Compilation -> "compilation"
            Movie -> "movie"
            ShortForm -> "trailer"
            Series -> "episode"
            Live -> "livestream"
            LiveOdc -> "live-on-demand"
            Interactive -> "interactive"
            SportsMatch -> "sportsmatch"
            // Playlist shares the fallback label with Unknown.
            Playlist, Unknown -> "unknown"
        }
    }
}
