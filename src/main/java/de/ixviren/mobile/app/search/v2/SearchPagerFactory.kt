/*
 * Builds the paged stream of search cards for one query. Each page is fetched from the repository
 * by offset and its results are turned into covers by their concrete type. Those covers are also
 * added to totalCovers as pages load. The paged flow is cached in the caller's scope, and the
 * content of each UI state is then mapped to cards together with braroRa.
 */
package de.ixviren.mobile.app.search.v2

import app.action.BraroRa
import app.catalog.AssetRepository
import app.cover.ChannelCoverMapper
import app.cover.CompilationCoverMapper
import app.cover.LiveCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.cover.SportsMatchCoverMapper
import app.cover.TrailerCoverMapper
import app.cover.VodCoverMapper
import app.paging.Pager
import app.search.cards.SearchCard
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.TrackableCover
import app.model2.Compilation
import app.model2.Highlight
import app.model2.LiveBroadcast
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.SearchResult
import app.model2.Series
import app.model2.SportsMatch
import app.model2.Trailer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import paging.UiState
import paging.cachedIn
import paging.mapContent

class SearchPagerFactory(
  private val searchRepository: AssetRepository,
  private val searchResultsUiDataMapper: SearchResultUiMapper,
  private val pagerFlowProducer: Pager,
) {

  companion object {
    const val DEFAULT_PREFETCH_DISTANCE = 10
    const val DEFAULT_PAGE_SIZE = 20
  }

  /**
   * Covers from every page loaded since the last create, in load order. Only this class can assign
   * it.
   */
  var totalCovers: List<TrackableCover> = emptyList()
    private set

  private fun SearchResult.mapToCovers(): List<TrackableCover> {
    return this.results.map {
      // error throws, so an item type with no branch here aborts mapping of its page instead of
      // being skipped.
      return@map when (it) {
        is Series -> SeriesCoverMapper.toSeriesCover(it)
        is Movie -> MovieCoverMapper.toMovieCover(it)
        is Brand -> ChannelCoverMapper.toChannelCover(it)
        is Compilation -> CompilationCoverMapper.toCompilationCover(it)
        is SportsMatch -> SportsMatchCoverMapper.toCover(it)
        is Highlight -> VodCoverMapper.toCover(it)
        is Trailer -> TrailerCoverMapper.toCover(it)
        is LiveBroadcast -> LiveCoverMapper.toCover(it)
        else -> error("Unknown type ${it::class.qualifiedName}")
      }
    }
  }

  suspend fun create(scope: CoroutineScope, query: String, braroRa: BraroRa<SearchAction>): Flow<UiState<SearchCard>> {
    // Reset before the new flow starts so that covers from an earlier query are not mixed into
    // this one.
    totalCovers = emptyList()

    return pagerFlowProducer
      .getFlow(
        pageSize = DEFAULT_PAGE_SIZE,
        prefetchDistance = DEFAULT_PREFETCH_DISTANCE,
      ) { page ->
        searchRepository.getItems(query, page * DEFAULT_PAGE_SIZE, DEFAULT_PAGE_SIZE)
          .map {
            // A failed page adds nothing to totalCovers, because getOrDefault supplies an empty
            // list.
            it.mapToCovers()
          }.also { result ->
            totalCovers += result.getOrDefault(emptyList())
          }
      }
      .cachedIn(scope)
      .map { uiState ->
        uiState.mapContent {
          // Only the content inside each UiState is mapped to cards, so the state wrapper itself
          // is kept.
          searchResultsUiDataMapper.map(it, braroRa)
        }
      }
  }
}
