/*
 * Player content category, derived from a catalog asset's runtime subtype.
 */
package de.ixviren.legacy.navigation

import androidx.annotation.Keep
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content.ContentDetails
import app.catalog2.Extra

@Keep
enum class JoynPlayerContentType {
    Trailer,
    Movie,
    Episode,
    Live,
    Compilation,
    SportsMatch,
    Highlight,
    Playlist,
    Unknown;

    companion object {
        /**
         * The when has no else branch, so it compiles only while these branches cover every
         * ContentDetails subtype. Clip and both TRAILER and CLIP extras all yield Trailer. Live,
         * Playlist and Unknown are never returned here.
         */
        fun fromAsset(asset: ContentDetails): JoynPlayerContentType = when (asset) {
            is app.catalog2.Movie -> Movie
            is app.catalog2.Episode -> Episode
            is app.catalog2.SportsMatch -> SportsMatch
            is CompilationItem -> Compilation
            is Clip -> Trailer
            is Extra -> when (asset.type) {
                Extra.ExtraType.TRAILER -> Trailer
                Extra.ExtraType.CLIP -> Trailer
                Extra.ExtraType.HIGHLIGHTS -> Highlight
            }
        }
    }
}
