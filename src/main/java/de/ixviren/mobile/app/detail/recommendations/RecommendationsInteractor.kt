/*
 * Turns a recommendation segment from the repository into covers, using the given id and the
 * device supplier's value. loadRecommendations flattens the segment's items, maps each one by
 * runtime type to a cover and gathers them back into one list. fetchRecommendationSet returns the
 * raw segment with no limit and no mapping.
 */
package de.ixviren.mobile.app.detail.recommendations

import app.catalog.SegmentRepository
import app.cover.ClipCoverMapper
import app.cover.ChannelCoverMapper
import app.cover.CompilationCoverMapper
import app.cover.EpisodeCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.cover.SportsMatchCoverMapper
import app.cover.SportsTypeCoverMapper
import app.cover.VodCoverMapper
import app.model2.Clip
import app.model2.Compilation
import app.model2.Episode
import app.model2.Highlight
import app.model2.Movie
import app.model2.Recommendation
import app.model2.Series
import app.model2.Sport
import app.model2.SportsMatch
import device2.DeviceNameSupplier
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.TrackableCover
import io.reactivex.Single

class RecommendationsInteractor(
    private val recommendationsRepository: SegmentRepository,
    private val installationIdProvider: DeviceNameSupplier
) {

    fun loadRecommendations(id: String, limit: Int): Single<List<TrackableCover>> =
        recommendationsRepository.getSegment(id, installationIdProvider.get(), limit)
            .map(Recommendation::items)
            .flatMapIterable { it }
            .map<TrackableCover> {
                // Branches are checked in order and the first matching type wins. Any item whose
                // type is not listed throws IllegalStateException inside map. That fails the whole
                // stream, so one unknown item loses the entire list.
                when (it) {
                    is Clip -> ClipCoverMapper.toClipCover(it)
                    is Movie -> MovieCoverMapper.toMovieCover(it)
                    is Series -> SeriesCoverMapper.toSeriesCover(it)
                    is Episode -> EpisodeCoverMapper.toEpisodeCover(it)
                    is Brand -> ChannelCoverMapper.toChannelCover(it)
                    is Compilation -> CompilationCoverMapper.toCompilationCover(it)
                    is SportsMatch -> SportsMatchCoverMapper.toCover(it)
                    is Sport -> SportsTypeCoverMapper.toCover(it)
                    is Highlight -> VodCoverMapper.toCover(it)
                    else -> error("Unsupported type${it.javaClass.canonicalName}")
                }
            }
            .toList()

    /**
     * Same lookup without a limit argument. The caller maps the items, as RecommendationsViewModel
     * does.
     */
    fun fetchRecommendationSet(id: String) =
        recommendationsRepository.getSegment(id, installationIdProvider.get())
}
