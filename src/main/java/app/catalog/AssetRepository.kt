/*
 * Runs a paged text search and turns each usable result into a cover model. getItems builds a
 * SearchQuery from the text, the paging values and assetConfig's clips flag, and passes it to
 * apolloClient.F. It calls h() on that result and reads the search block from c. Results whose
 * __typename is not in supportedItemTypes are removed by filterSupportedItems, and mapCover
 * converts the remaining ones. Every outcome except coroutine cancellation comes back inside a
 * Result.
 */
package app.catalog

import app.catalog2.AssetConfig
import app.graphql.query.SearchQuery
import app.graphql.query.SearchQuery.Result as Result2
import app.mapper.BrandCoverMapper
import app.mapper.ClipCoverMapper
import app.mapper.CompilationCoverMapper2
import app.mapper.EpgMapper
import app.mapper.ExtraCoverMapper
import app.mapper.MovieCoverMapper
import app.mapper.SeriesCoverMapper
import app.mapper.SportsMatchCoverMapper
import app.model2.MediaExtra as AssetCover
import app.model2.SearchResult
import data.graphql.GraphQlException
import ob.c_2
import kotlin.coroutines.cancellation.CancellationException

class AssetRepository(
    private val apolloClient: c_2,
    private val assetConfig: AssetConfig
) : ItemFilter<Result2> {

    /**
     * Results with a __typename outside this list are dropped before mapCover runs, so a type
     * appears in the output only if it is listed here and mapCover has a fragment branch for it.
     */
    private val supportedItemTypes: List<String> = listOf(
        "Series",
        "Brand",
        "Compilation",
        "Movie",
        "SportsMatch",
        "Extra",
        "Clip",
        "EpgEntry"
    )

    override fun filterSupportedItems(
        items: List<Result2>,
        supportedItems: List<String>
    ): List<Result2> {
        // Matching is exact, case-sensitive string equality, and the items keep their original
        // order.
        return items.filter { supportedItems.contains(it.__typename) }
    }

    /**
     * Throws only CancellationException: any other Throwable from the request or the mapping comes
     * back as Result.failure, as does a missing search or results field.
     */
    suspend fun getItems(query: String, offset: Int, next: Int): Result<SearchResult> {
        return try {
            // next is the page size and offset is the start position. clipsEnabled() is read again
            // on every call, so a change in assetConfig affects the next search.
            apolloClient.F(
                SearchQuery(
                    text = query,
                    first = next,
                    offset = offset,
                    includeWatchNext = false,
                    includeBookmark = false,
                    includeResumePosition = true,
                    includeLivestreamInEpgFragment = true,
                    includeEpgEntries = true,
                    includeClipsAssets = assetConfig.clipsEnabled()
                )
            ).h().run {
                // Items shrink in three steps: null entries, then unsupported typenames, then
                // items mapCover returns null for, while totalCount passes through unchanged; e.g.
                // 10 results with 1 null, 2 unsupported and 1 unmappable give 6 results beside the
                // server's count.
                c?.search?.let { searchQueryDataResults ->
                    searchQueryDataResults.results?.let { resultsList ->
                        Result.success(
                            value = SearchResult(
                                results = filterSupportedItems(resultsList.filterNotNull(), supportedItemTypes).mapNotNull { mapCover(it) },
                                totalCount = searchQueryDataResults.totalCount
                            )
                        )
                    } ?: Result.failure(GraphQlException())
                } ?: Result.failure(GraphQlException())
            }
        } catch (e: Throwable) {
            // Rethrowing lets cancellation of the calling coroutine propagate instead of being
            // reported as an ordinary failure.
            if (e is CancellationException) throw e
            Result.failure(
                exception = e
            )
        }
    }

    /**
     * Fragments are tried in the order written and the first successful mapping wins; if a
     * fragment is present but its mapper returns null, the elvis chain falls through to the next
     * fragment, and null comes back only when every branch yields null.
     */
    private fun mapCover(c: Result2): AssetCover? = c.seriesCoverFragment?.let { fragment ->
        SeriesCoverMapper.map(fragment)
    } ?: c.brandCoverFragment?.let { fragment ->
        BrandCoverMapper.map(fragment)
    } ?: c.compilationCoverFragment?.let { fragment ->
        CompilationCoverMapper2.map(fragment)
    } ?: c.movieCoverFragment?.let { fragment ->
        MovieCoverMapper.map(fragment)
    } ?: c.sportsMatchCoverFragment?.let { fragment ->
        SportsMatchCoverMapper
            .map(fragment)
    } ?: c.extraCoverFragment?.let { fragment ->
        ExtraCoverMapper.map(fragment)
    } ?: c.clipCoverFragment?.let { fragment ->
        ClipCoverMapper.map(fragment)
    } ?: c.epgFragment?.let { fragment ->
        EpgMapper.toContentItem(fragment)
    }

    companion object
}
