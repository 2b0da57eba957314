/*
 * Models a timed slot, either a live broadcast or an on-demand content item, bounded by start and
 * end instants. Duration and progress come from those two instants alone. OnDemand reads its id,
 * title, images, age rating and video from the wrapped ContentDetails on each access.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating
import java.time.Instant

sealed interface Scheduled : TitledAsset {

    val images: AssetImages
    /**
     * For example, 10:00 to 10:30 gives 1,800,000 ms, and a reversed range gives a negative value.
     */
    val durationMillis: Long
        get() = endTime.toEpochMilli() - startTime.toEpochMilli()
    val startTime: Instant
    val endTime: Instant

    /**
     * Integer division drops the remainder, so 1,999 ms gives 1 second.
     */
    val durationSeconds: Long
        get() = durationMillis / 1000

    // Share of the slot elapsed at currentTime, clamped to 0..1
    fun getProgress(currentTime: Instant): Float =
        ((currentTime.toEpochMilli() - startTime.toEpochMilli()).toFloat() / durationMillis.coerceAtLeast(1L))
            .coerceIn(0f, 1f)

    data class Live(
        override val id: String,
        override val title: String,
        override val startTime: Instant,
        override val endTime: Instant,
        val ageRating: MediaAgeRating,
        override val images: AssetImages,
        val genres: List<Genre>,
        val secondaryTitle: String,
    ) : Scheduled

    data class OnDemand(
        override val startTime: Instant,
        override val endTime: Instant,
        val asset: Content.ContentDetails,
    ) : Scheduled, TitledAsset {
        override val id: String get() = asset.id
        override val title: String get() = asset.title
        override val images: AssetImages get() = asset.images

        val ageRating: MediaAgeRating get() = asset.ageRating

        val links: Video get() = asset.links
        val linkPath: String get() = links.id
    }
}
