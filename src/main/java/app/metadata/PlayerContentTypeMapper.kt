/*
 * Translates between the app's video kinds, the navigation-level player content type and the
 * player core's ContentType. A VideoKind plus an optional asset type string first becomes a
 * JoynPlayerContentType, which toContentType can then turn into the player's ContentType.
 */
package app.metadata

import app.teaser2.VideoKind
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.player.core.models.ContentType

object PlayerContentTypeMapper {
    fun toContentType(playerContentType: JoynPlayerContentType): ContentType {
        return when (playerContentType) {
            // Trailers and highlights both become ShortForm, so for them the original type cannot
            // be recovered from the result.
            JoynPlayerContentType.Trailer -> ContentType.ShortForm
            JoynPlayerContentType.Movie -> ContentType.Movie
            JoynPlayerContentType.Episode -> ContentType.Series
            JoynPlayerContentType.Live -> ContentType.Live
            JoynPlayerContentType.Compilation -> ContentType.Compilation
            JoynPlayerContentType.SportsMatch -> ContentType.SportsMatch
            JoynPlayerContentType.Unknown -> ContentType.Unknown
            JoynPlayerContentType.Highlight -> ContentType.ShortForm
            JoynPlayerContentType.Playlist -> ContentType.Playlist
        }
    }

    /**
     * assetType only matters for EXTRA_ITEM; every other kind ignores it.
     */
    fun toPlayerContentType(videoAssetContentType: VideoKind, assetType: String?): JoynPlayerContentType {
        return when (videoAssetContentType) {
            VideoKind.MOVIE -> JoynPlayerContentType.Movie
            VideoKind.EPISODE -> JoynPlayerContentType.Episode
            VideoKind.COMPILATION_ITEM -> JoynPlayerContentType.Compilation
            VideoKind.LIVESTREAM -> JoynPlayerContentType.Live
            // Example: EXTRA_ITEM with "trailer" gives Trailer, with null or any other string
            // gives Unknown; the comparison is case-sensitive.
            VideoKind.EXTRA_ITEM -> if (assetType == "trailer") JoynPlayerContentType.Trailer else if (assetType == "highlight") JoynPlayerContentType.Highlight else JoynPlayerContentType.Unknown
            VideoKind.SPORTS_MATCH -> JoynPlayerContentType.SportsMatch
            VideoKind.PLAYLIST_ITEM -> JoynPlayerContentType.Playlist
        }
    }
}
