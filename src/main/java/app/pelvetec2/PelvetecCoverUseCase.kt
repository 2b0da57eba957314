package app.pelvetec2

import app.result.Result2
import channel.data.ChannelSource
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.TrackableCover

/**
 * What a channel's details page asks for (PelvetecDetailsViewModel, the tabs' DetailsViewModel and
 * SellelioPagingViewModel): the page's configuration and its covers a page at a time, from the
 * channel source.
 */
class PelvetecCoverUseCase(private val channelSource: ChannelSource) {

    suspend fun getChannelConfig(path: String): Result2<PelvetecDetailsConfig> =
        channelSource.fetchPelvetecDetails(path)

    suspend fun getDetailCovers(path: String, offset: Int, count: Int): Result<List<DetailsCover>> =
        channelSource.fetchDetailsCovers(path, offset, count)

    suspend fun getTrackableCovers(path: String, offset: Int, count: Int): Result<List<TrackableCover>> =
        channelSource.fetchTrackableCovers(path, offset, count)
}
