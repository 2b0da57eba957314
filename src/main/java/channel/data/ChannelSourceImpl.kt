/*
 * Fetches channel covers and Pelvetec details config over GraphQL and maps the responses into
 * cover lists or a config object. Each public fetch hands client.execute two lambdas: one that
 * builds and sends a query and one that maps the returned data. Companion helpers do the building
 * and mapping. They hold no state and reach the injected mappers and the private cover conversions
 * through the outer instance, passed in as source. When the executor's result carries an error,
 * its cause is reported to the non-fatal sink as a ChannelFetchError, and the same result is still
 * returned to the caller.
 */
package channel.data

import app.cover.CompilationCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.cover.SportsTypeCoverMapper
import app.graphql.query.PathPageQuery
import app.mapper.BrandResponseMapper2
import app.mapper.CoverRowMapper2
import app.pelvetec2.PelvetecDetailsConfig
import app.sellelio.highlights.HighlightsData as DetailsConfigQuery
import app.sellelio.highlights.DetailsHighlightsTabQuery
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import app.result.toResult
import app.asset.mapping.requireNonEmpty
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.TrackableCover
import app.model2.Compilation
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.Series
import app.model2.Sport
import network.apollo.ApolloExecutor
import pagemapping.ChannelPageMapper
import app.mapper.PageMapper3 as LandingPageMapper
import pagemapping.PageContentMapper
import apollo.ApolloClient as QueryClient

internal class ChannelSourceImpl(
    private val client: ApolloExecutor,
    private val pelvetecDetailsPageMapper: ChannelPageMapper,
    private val pelvetecLandingPageMapper: LandingPageMapper,
    private val pathPageMapper: CoverRowMapper2,
    private val channelHighlightsMapper: PageContentMapper,
    private val brandsQueryMapper: BrandResponseMapper2,
    private val nonFatalReporter: NonFatalReportSink
) : ChannelSource {

    override suspend fun fetchDetailsCovers(
        path: String,
        offset: Int,
        next: Int
    ): Result<List<DetailsCover>> {
        // The mapping lambda runs with the executor's transform scope as its receiver. That scope
        // is passed on so the mapper can call requireNonEmpty on it.
        val result = client.execute(
            { executeDetailsQuery(path, offset, next, it) },
            { mapDetailsResponse(this@ChannelSourceImpl, this, it) }
        )

        // Reporting is only a side effect; the failed result still reaches the caller through the
        // return below.
        result.error?.let {
            nonFatalReporter.report(
                ChannelFetchError(
                    "Failed to fetch assets for channel: $path",
                    it.cause
                )
            )
        }
        // Converts the executor's Result2 into the Result type this interface method declares.
        return result.toResult()
    }

    override suspend fun fetchPelvetecDetails(
        channelPath: String
    ): Result2<PelvetecDetailsConfig> {
        val result = client.execute(
            { executeDetailsConfigQuery(channelPath, it) },
            { mapDetailsConfig(this@ChannelSourceImpl, this, it) }
        )

        result.error?.let {
            nonFatalReporter.report(
                ChannelFetchError(
                    "Failed to fetch Pelvetec details including tabs config", it.cause
                )
            )
        }
        // Unlike the two cover fetches, this result is returned as Result2 without conversion.
        return result
    }

    override suspend fun fetchTrackableCovers(
        path: String,
        offset: Int,
        next: Int
    ): Result<List<TrackableCover>> {
        // Same flow as fetchDetailsCovers, but with the highlights query, the page-content mapper
        // and trackable covers.
        val result = client.execute(
            { executeHighlightsQuery(path, offset, next, it) },
            { mapHighlightsResponse(this@ChannelSourceImpl, this, it) }
        )

        result.error?.let {
            nonFatalReporter.report(
                ChannelFetchError(
                    "Failed to fetch highlights for channel: $path",
                    it.cause
                )
            )
        }
        return result.toResult()
    }


    /**
     * Dispatches each item on its runtime subtype to a dedicated cover mapper. Any subtype not
     * listed makes error throw IllegalStateException naming the class, which stops mapping of the
     * whole list.
     */
    private fun toTrackableCovers(brands: List<MediaExtra>): List<TrackableCover> {
        return brands.map {
            when (it) {
                is Sport -> SportsTypeCoverMapper.toCover(it)
                is Series -> SeriesCoverMapper.toSeriesCover(it)
                is Movie -> MovieCoverMapper.toMovieCover(it)
                is Compilation -> CompilationCoverMapper.toCompilationCover(it)
                else -> error("Unsupported type:${it.javaClass.canonicalName}")
            }
        }
    }

    /**
     * Same dispatch as toTrackableCovers, but Sport is not accepted here. A Sport item in a
     * details response therefore reaches the error branch.
     */
    private fun toDetailsCovers(brands: List<MediaExtra>): List<DetailsCover> {
        return brands.map {
            when (it) {
                is Series -> SeriesCoverMapper.toSeriesCover(it)
                is Movie -> MovieCoverMapper.toMovieCover(it)
                is Compilation -> CompilationCoverMapper.toCompilationCover(it)
                else -> error("Unsupported type:${it.javaClass.canonicalName}")
            }
        }
    }


    private companion object {

        /**
         * Like the highlights query, this one asks for no watch-next, bookmark or resume state.
         */
        private fun executeDetailsQuery(
            path: String,
            offset: Int,
            next: Int,
            client: QueryClient
        ) = client.query(
            PathPageQuery(
                path = path,
                offset = offset,
                first = next,
                includeWatchNext = false,
                includeBookmark = false,
                includeResumePosition = false
            )
        )


        /**
         * A null page, or a null result from mapPage, gives null. That null is passed to
         * requireNonEmpty on the scope. Otherwise the mapped rows go through toDetailsCovers
         * first.
         */
        private fun mapDetailsResponse(
            source: ChannelSourceImpl,
            scope: ApolloExecutor.CollectionTransform<*, *>,
            data: PathPageQuery.Data
        ) = scope.requireNonEmpty(data.page?.let(source.pathPageMapper::mapPage)?.let(source::toDetailsCovers))


        /**
         * The page size goes out as batchSize here but as first in the details query. This query
         * has no resume-position flag.
         */
        private fun executeHighlightsQuery(
            path: String,
            offset: Int,
            next: Int,
            client: QueryClient
        ) = client.query(
            DetailsHighlightsTabQuery(
                path = path,
                offset = offset,
                batchSize = next,
                includeWatchNext = false,
                includeBookmark = false
            )
        )

        /**
         * Uses mapItems from the highlights mapper rather than the row mapper, then converts the
         * items to trackable covers. The null handling is the same as in mapDetailsResponse.
         */
        private fun mapHighlightsResponse(
            source: ChannelSourceImpl,
            scope: ApolloExecutor.CollectionTransform<*, *>,
            data: DetailsHighlightsTabQuery.Data
        ) = scope.requireNonEmpty(
            data.page?.let(source.channelHighlightsMapper::mapItems)?.let(source::toTrackableCovers)
        )


        /**
         * DetailsConfigQuery is the import alias for HighlightsData, queried here by the channel
         * path alone.
         */
        private fun executeDetailsConfigQuery(
            channelPath: String,
            client: QueryClient
        ) = client.query(DetailsConfigQuery(path = channelPath))


        private fun mapDetailsConfig(
            source: ChannelSourceImpl,
            scope: ApolloExecutor.CollectionTransform<*, *>,
            data: DetailsConfigQuery.ContentPage
        ): PelvetecDetailsConfig {
            // The result is non-null only if the outer page, the inner page and the mapper's
            // output are all non-null. In every other case error throws IllegalStateException.
            return data.page?.page?.let(source.pelvetecDetailsPageMapper::toPage)
                ?: error("Missing Pelvetec config details!")
        }


    }
}
