/*
 * Wraps the GraphQL queries for series, seasons, episodes and extras, each issuing one Apollo
 * query and exposing the result as an RxJava Observable of a domain model. Every public method
 * builds its query object from its arguments, calls requireAuthentication on the query call in
 * most cases, converts it with toObservable and maps the response through a parser. Each parser
 * returns the mapped model or throws GraphQlException when the data it expects is missing. Parsers
 * needing the injected mappers are local lambdas; the others live in the companion object and call
 * mapper objects directly.
 */
package app.catalog

import app.cover.mapping.SeriesExtraResponseMapper
import app.graphql.LicenseFilter
import app.graphql.query.EpisodeListForSeasonQuery
import app.graphql.query.GetBonusQuery
import app.graphql.query.GetEpisodeByIdQuery
import app.graphql.query.GetExtraByIdQuery
import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import app.graphql.query.GetNextEpisodeQuery
import app.graphql.query.GetSeriesQuery
import app.graphql.query.GetSeriesTrailersAndClipsQuery
import app.mapper.BonusMapper
import app.mapper.ClipCoverMapper
import app.mapper.EpisodeMapper
import app.mapper.ExtraFragmentMapper2
import app.mapper.MovieMapper
import app.mapper.NextEpisodeMapper
import app.mapper.SeriesMapper
import app.mapper.UpstreamMapper
import app.mapper.WatchNextEpisodeMapper
import app.model2.AvailabilityFilter
import app.model2.ClipInfo
import app.model2.ContentItem
import app.model2.Episode
import app.model2.Series
import app.model2.SeriesDetailsTabsConfig
import app.teaser2.WatchNextEpisode
import apollo.ApolloClient
import apollo.api.ApolloResponse
import data.graphql.GraphQlException
import data.graphql.toObservable
import io.reactivex.Observable
import network.apollo.requireAuthentication

/**
 * Holds no mutable state, so the same instance can serve any number of concurrent queries. The two
 * injected mappers are used only by getSeasonEpisodes and getSeriesExtras.
 */
internal class SeriesRepository(
    private val apolloClient: ApolloClient,
    private val episodeMapper: MovieMapper,
    private val seriesExtrasContentMapper: SeriesExtraResponseMapper,
) {


    /**
     * includeBookmarks is sent to the query as isUserLoggedIn. The defaults give an unfiltered
     * license, fallback enabled, user state kept and no trailer.
     */
    fun getSeries(
        seriesId: String,
        includeBookmarks: Boolean = false,
        hasPlus: Boolean,
        licenseFilter: AvailabilityFilter = AvailabilityFilter.ALL,
        returnFallback: Boolean = true,
        ignoreUserState: Boolean = false,
        includeTrailer: Boolean = false
    ): Observable<Series> {
        // Converted before the query is built, so an AvailabilityFilter value outside the three
        // handled ones reaches the server as FREE.
        val license = convertLicense(licenseFilter)

        return apolloClient.query(
            GetSeriesQuery(
                seriesId = seriesId,
                isUserLoggedIn = includeBookmarks,
                hasPlus = hasPlus,
                includeTrailer = includeTrailer,
                licenseFilter = license,
                returnFallback = returnFallback,
                ignoreUserState = ignoreUserState
            )
        ).requireAuthentication()
            .toObservable()
            .map(parseSeriesFull)
    }


    /**
     * Despite its name this runs the bonus query and returns the series extras mapped to episodes,
     * paged by numberOfItems and offset.
     */
    @Deprecated(message = "TBR")
    fun getRelatedEpisodes(
        seriesId: String,
        numberOfItems: Int,
        offset: Int
    ): Observable<List<Episode>> = apolloClient.query(
        GetBonusQuery(
            seriesId = seriesId,
            first = numberOfItems,
            offset = offset,
        )
    ).toObservable()
        .map(parseRelatedItems)

    fun getEpisodeDetails(
        episodeId: String
    ): Observable<Episode> = apolloClient.query(
        GetEpisodeByIdQuery(
            episodeId = episodeId,
        )
    ).requireAuthentication()
        .toObservable().map(parseEpisodeDetails)

    /**
     * Only a page whose data resolves to a series page with a series yields a result; any other
     * page type makes parsePage throw.
     */
    fun getPage(path: String): Observable<SeriesDetailsTabsConfig> =
        apolloClient.query(
            GetFormatDetailsTabsDataQuery(
                path = path
            )
        ).requireAuthentication()
            .toObservable()
            .map(parsePage)

    /**
     * numberOfItems and offset page the season's episodes; licenseFilter goes through
     * convertLicense first.
     */
    fun getSeasonEpisodes(
        seasonId: String,
        numberOfItems: Int,
        offset: Int,
        licenseFilter: AvailabilityFilter
    ): Observable<List<Episode>> {
        // Null entries are dropped before mapping. A missing season or episode list throws, but an
        // empty list is returned as an empty result, unlike getSeriesExtras.
        val parseEpisodeList: ApolloResponse<EpisodeListForSeasonQuery.Data>.() -> List<Episode> =
            {
                this.data?.season?.episodes?.filterNotNull()
                    ?.map { episodeMapper.mapResponse(it) }
                    ?: throw GraphQlException()
            }

        return apolloClient.query(
            EpisodeListForSeasonQuery(
                seasonId = seasonId,
                first = numberOfItems,
                offset = offset,
                licenseFilter = convertLicense(licenseFilter),
            )
        ).requireAuthentication()
            .toObservable().map(parseEpisodeList)
    }


    /**
     * Age rating is requested while resume position, watch-next and bookmark data are not; this
     * query is sent without requireAuthentication.
     */
    fun getSeriesInfo(
        id: String,
    ): Observable<ClipInfo> =
        apolloClient.query(
            GetExtraByIdQuery(
                extraId = id,
                includeAgeRating = true,
                includeResumePosition = false,
                includeWatchNext = false,
                includeBookmark = false
            )
        )
            .toObservable()
            .map(parseSeriesDetails)

    /**
     * Resolves the episode that follows episodeId, not episodeId itself, through parseEpisode.
     */
    fun getEpisode(
        episodeId: String
    ): Observable<Episode> = apolloClient.query(
        GetNextEpisodeOfEpisodeQuery(
            episodeId = episodeId,
        )
    ).requireAuthentication()
        .toObservable().map(parseEpisode)

    /**
     * Also sent without requireAuthentication, with bookmark, watch-next and resume data switched
     * off.
     */
    fun getSeriesExtras(
        seriesId: String,
        numberOfItems: Int,
        offset: Int
    ): Observable<List<ContentItem>> {
        // A missing series, a missing extras list and a list that is empty after dropping nulls
        // all end in the same empty list.
        val parseExtras: ApolloResponse<GetSeriesTrailersAndClipsQuery.Data>.() -> List<ContentItem> =
            {
                val mappedResult = this.data?.series?.extraContent?.filterNotNull()
                    ?.map { seriesExtrasContentMapper.map(it) } ?: emptyList()
                if (mappedResult.isEmpty()) {
                    // An empty page is reported as an error, so a caller paging with offset sees
                    // the end of the extras as a failed Observable rather than an empty list.
                    throw GraphQlException()
                } else {
                    mappedResult
                }
            }

        return apolloClient.query(
            GetSeriesTrailersAndClipsQuery(
                seriesId = seriesId,
                first = numberOfItems,
                offset = offset,
                includeBookmark = false,
                includeWatchNext = false,
                includeResumePosition = false
            )
        )
            .toObservable()
            .map(parseExtras)
    }

    /**
     * Maps the watchNext field of the next-episode query to a WatchNextEpisode; returnFallback is
     * passed to the query unchanged.
     */
    fun getSeriesSummary(
        seriesId: String,
        returnFallback: Boolean
    ): Observable<WatchNextEpisode> =
        apolloClient.query(
            GetNextEpisodeQuery(
                seriesId = seriesId,
                returnFallback = returnFallback
            )
        ).requireAuthentication()
            .toObservable()
            .map(parseSeries)

    /**
     * Maps three values one-to-one and sends every other value to FREE; for example, a filter
     * other than ALL, SVOD or SVOD_ONLY becomes LicenseFilter.FREE.
     */
    private fun convertLicense(localLicense: AvailabilityFilter): LicenseFilter {
        return when (localLicense) {
            AvailabilityFilter.ALL -> LicenseFilter.ALL
            AvailabilityFilter.SVOD -> LicenseFilter.SVOD
            AvailabilityFilter.SVOD_ONLY -> LicenseFilter.SVOD_ONLY
            else -> LicenseFilter.FREE
        }
    }

    /**
     * Each parser here is a stateless lambda created once and shared by every call.
     */
    private companion object {
        /**
         * Throws when watchNext is absent or the mapper returns null.
         */
        val parseSeries: (ApolloResponse<GetNextEpisodeQuery.Data>) -> WatchNextEpisode =
            { data: ApolloResponse<GetNextEpisodeQuery.Data> ->
                val mappedResult =
                    data.data?.watchNext?.let { WatchNextEpisodeMapper.map(it) }
                mappedResult ?: throw GraphQlException()
            }

        val parseSeriesDetails: (ApolloResponse<GetExtraByIdQuery.Data>) -> ClipInfo =
            { data: ApolloResponse<GetExtraByIdQuery.Data> ->
                val extraFragment = data.data?.extra?.extraFragment
                val extraResult = extraFragment?.let { ExtraFragmentMapper2.map(it) }
                // Falls back to the clip cover when no extra could be mapped
                if (extraResult != null) {
                    extraResult
                } else {
                    val coverFragment = data.data?.clip?.clipCoverFragment
                    // Reached only when the extra fragment is absent or maps to null.
                    if (coverFragment != null) {
                        ClipCoverMapper.map(coverFragment)
                    } else {
                        // Neither an extra nor a clip cover was present, so there is nothing to
                        // return.
                        throw GraphQlException()
                    }
                }
            }

        /**
         * Declared as an extension lambda, so this is the response. A null nextEpisode, as for the
         * last episode of a series, turns into GraphQlException.
         */
        val parseEpisode: ApolloResponse<GetNextEpisodeOfEpisodeQuery.Data>.() -> Episode =
            {
                this.data?.nextEpisode?.let {
                    NextEpisodeMapper.map(it)
                } ?: throw GraphQlException()
            }

        /**
         * A missing series or a null result from SeriesMapper.toSeries both throw.
         */
        val parseSeriesFull: (ApolloResponse<GetSeriesQuery.Data>) -> Series =
            { data: ApolloResponse<GetSeriesQuery.Data> ->
                data.data?.series?.let { SeriesMapper.toSeries(it) }
                    ?: throw GraphQlException()
            }

        /**
         * Walks page, then its series-page case, then series; a null at any step throws.
         */
        val parsePage: (ApolloResponse<GetFormatDetailsTabsDataQuery.Data>) -> SeriesDetailsTabsConfig =
            { data: ApolloResponse<GetFormatDetailsTabsDataQuery.Data> ->
                data.data?.page?.onSeriesPage?.series?.let {
                    UpstreamMapper.map(it)
                } ?: throw GraphQlException()
            }

        /**
         * mapNotNull drops extras the mapper cannot turn into an episode, so a list may come back
         * shorter than requested or empty. Only a missing series or extras list throws.
         */
        val parseRelatedItems: ApolloResponse<GetBonusQuery.BonusData>.() -> List<Episode> =
            {
                this.data?.series?.extras?.filterNotNull()
                    ?.mapNotNull { BonusMapper.map(it) }
                    ?: throw GraphQlException()
            }

        /**
         * data here is the response's own data property, reached through the extension receiver.
         */
        val parseEpisodeDetails: ApolloResponse<GetEpisodeByIdQuery.Data>.() -> Episode =
            {
                data?.episode?.let {
                    EpisodeMapper.map(it)
                } ?: throw GraphQlException()
            }
    }
}
