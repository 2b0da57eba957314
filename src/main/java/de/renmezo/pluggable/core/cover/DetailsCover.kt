/*
 * Declares the details-page data a cover exposes on top of TrackableCover; every property is
 * read-only and nullable except the bookmark flag, which callers can change.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import app.teaser2.PlaybackMetadata

/**
 * A generic interface to represent details page information.
 */
@Keep
interface DetailsCover : TrackableCover {

    /**
     * Nullable, so callers must handle details that have no playable cover.
     */
    val playableContent: PlayableCover?
    val trailer: EpisodeCover?
    val watchNext: PlaybackMetadata?

    val ageRating: AgeRating?
    val years: String?
    val countries: List<String>?
    val keywords: List<String>?
    val copyrights: List<String>?

    var isBookmarked: Boolean
}
