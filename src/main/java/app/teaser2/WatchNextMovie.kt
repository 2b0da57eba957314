/*
 * Holds parcelable PlaybackMetadata with an optional Movie; toVideoProgress reads the movie's
 * duration, not the top-level one.
 */
package app.teaser2

import android.os.Parcelable
import app.model2.Movie
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchNextMovie(
    val id: String,
    val title: String?,
    override val duration: Long?,
    override val label: String?,
    val isSubscriptionRequired: Boolean?,
    override val isRegistrationRequired: Boolean?,
    val movie: Movie?
) : PlaybackMetadata, Parcelable {
    /**
     * Mirrors isSubscriptionRequired, null included.
     */
    override val isBuzzContent: Boolean?
        get() = isSubscriptionRequired
}
