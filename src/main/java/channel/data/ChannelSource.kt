/*
 * Declares suspending channel fetches: paged detail covers and trackable covers for a path with
 * offset and page size, plus the Pelvetec details config, each returned inside a result type.
 */
package channel.data

import app.pelvetec2.PelvetecDetailsConfig
import app.result.Result2
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.TrackableCover

interface ChannelSource {
    suspend fun fetchDetailsCovers(
        path: String,
        offset: Int,
        next: Int
    ): Result<List<DetailsCover>>

    suspend fun fetchTrackableCovers(
        path: String,
        offset: Int,
        next: Int
    ): Result<List<TrackableCover>>

    suspend fun fetchPelvetecDetails(channelPath: String): Result2<PelvetecDetailsConfig>
}
