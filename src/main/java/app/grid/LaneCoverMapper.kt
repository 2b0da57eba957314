/*
 * Turns catalog assets from LaneRepository into TrackableCover objects, either for a lane page or
 * for a page of bookmarks. Both fetch methods take the repository's result, split it into single
 * assets, convert each asset with the matching cover mapper, and collect the results back into one
 * list.
 */
package app.grid

import app.catalog.LaneRepository
import app.cover.ChannelCoverMapper
import app.cover.ClipCoverMapper
import app.cover.CompilationCoverMapper
import app.cover.EpisodeCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.cover.SportsMatchCoverMapper
import app.cover.SportsTypeCoverMapper
import app.cover.TrailerCoverMapper
import app.cover.VodCoverMapper
import app.model2.Clip
import app.model2.Compilation
import app.model2.Episode
import app.model2.Highlight
import app.model2.MediaExtra as Metadata
import app.model2.Movie
import app.model2.Series
import app.model2.Sport
import app.model2.SportsMatch
import app.model2.Trailer
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.TrackableCover
import io.reactivex.Single

class LaneCoverMapper(
    private val layoutRepository: LaneRepository
) {

    /** Fetches covers from a given lane id */
    fun fetchLaneCovers(
        laneId: String,
        skip: Int,
        limit: Int,
        isPersonalized: Boolean,
        includeResumePosition: Boolean
    ): Single<List<TrackableCover>> {
        // The list is flattened into one element per asset, and each element is mapped in turn.
        // toList rebuilds the list in the repository's order. An empty page gives an empty list,
        // and a repository error reaches the subscriber unchanged.
        return layoutRepository.observeLaneAssets(
            laneId = laneId,
            isPersonalized = isPersonalized,
            offset = skip,
            limit = limit,
            includeResumePosition = includeResumePosition
        ).toObservable()
            .flatMapIterable { it }
            .map(::mapMetadata)
            .toList()
    }

    /** Fetches paged covers starting at the given offset */
    fun fetchPagedLaneCovers(skip: Int): Single<List<TrackableCover>> {
        // Uses only the offset here; the page size and personalization are left to getBookmarks.
        // The results go through the same per-asset mapping as lane covers.
        return layoutRepository.getBookmarks(skip).toObservable()
            .flatMapIterable { it }
            .map(::mapMetadata)
            .toList()
    }

    /**
     * Picks the mapper from the asset's runtime type, and the first matching branch wins. Any
     * other type makes error() throw IllegalStateException; inside map, that exception fails the
     * whole Single instead of skipping the asset.
     */
    private fun mapMetadata(metadata: Metadata): TrackableCover =
        when (metadata) {
            is Clip         -> ClipCoverMapper.toClipCover(metadata)
            is Movie        -> MovieCoverMapper.toMovieCover(metadata)
            is Series       -> SeriesCoverMapper.toSeriesCover(metadata)
            is Episode      -> EpisodeCoverMapper.toEpisodeCover(metadata)
            is Brand        -> ChannelCoverMapper.toChannelCover(metadata)
            is Compilation  -> CompilationCoverMapper.toCompilationCover(metadata)
            is SportsMatch  -> SportsMatchCoverMapper.toCover(metadata)
            is Sport        -> SportsTypeCoverMapper.toCover(metadata)
            is Trailer      -> TrailerCoverMapper.toCover(metadata)
            is Highlight    -> VodCoverMapper.toCover(metadata)
            else -> error("Un supported type" + metadata.javaClass.canonicalName)
        }
}
