/*
 * Holds parcelable PlaybackMetadata with an optional Season and Episode;
 * WatchlistEntity.fromNextEpisode reads the episode's resume position and the top-level duration.
 */
package app.teaser2

import android.os.Parcelable
import app.model2.Episode
import app.model2.Season
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchNextEpisode(
    val id: String,
    val title: String?,
    override val duration: Long?,
    override val label: String?,
    val isSubscriptionRequired: Boolean?,
    override val isRegistrationRequired: Boolean?,
    val season: Season?,
    val episode: Episode?
) : PlaybackMetadata, Parcelable {
    /**
     * Mirrors isSubscriptionRequired, null included.
     */
    override val isBuzzContent: Boolean?
        get() = isSubscriptionRequired
}
