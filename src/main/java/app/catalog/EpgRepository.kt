/*
 * Fetches programme-guide data through several GraphQL queries, maps each response into EpgEvent
 * lists that keep one event per brand, and keeps the last merged result in memory.
 * loadEpgEventsWithFallback runs the merged brands query with retries and stores each successful
 * result in the shared AtomicReference that getState reads. If that query ends in an error result
 * and the fallback flag is set, it tries a livestream query instead. The other fetch methods
 * return mapped results directly and never touch the stored state.
 */
package app.catalog

import app.core2.isNotNullOrEmpty
import app.graphql.BrandVisibilityFilter
import app.graphql.LiveStreamFilter
import app.graphql.query.EpgGridNavigationQuery
import app.graphql.query.GetEpgEventsQuery
import app.graphql.query.GetEpgLivestreamsQuery
import app.graphql.query.GetPrimetimeEpgEventsQuery
import app.graphql.query.WatchNextQuery
import app.mapper.BrandResponseMapper3
import app.mapper.EpgEntryMapper
import app.mapper.EpgEventBrandMapper
import app.mapper.LiveStreamMapper
import data.graphql.RetryStrategyParams
import data.graphql.retryWithStrategy
import data.graphql.toSingle
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.toAssets
import app.model2.EpgEventPair
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import model.NavigationPoints
import network.withFetchPolicy
import ob.c_2
import apollo.api.e_2

class EpgRepository(
    private val apolloClient: c_2,
    private val epgEventsMapper: EpgEventBrandMapper,
    private val epgLivestreamMapper: LiveStreamMapper,
    private val retryStrategyParams: RetryStrategyParams,
    private val livestreamFallbackActive: Boolean,
    private val primeTimeEventsMapper: EpgEntryMapper,
    private val odcWatchNextBrandQueryMapper: BrandResponseMapper3
) {

    companion object {
        private const val FALLBACK_LIVE_STREAM_TIMEFRAME = 120
    }

    /**
     * Starts as an empty pair so getState has a value before any load. Only storeResult replaces
     * it, and only with a Success result.
     */
    private val epgEvents = AtomicReference(EpgEventPair(emptyList(), emptyList()))

    class EpgException(message: String, cause: Throwable? = null) : Exception(message, cause)

    fun getState(): EpgEventPair {
        return epgEvents.get()
    }

    /**
     * Passed as the fallback to retryWithStrategy. It wraps the last stored pair in an Error, so
     * an error result still carries the previous events.
     */
    private fun currentStateResult(): EpgResult = EpgResult.Error(epgEvents.get())

    private fun storeResult(result: EpgResult) {
        if (result is EpgResult.Success) {
            epgEvents.set(result.epgEvents)
        }
    }

    /**
     * Livestream events fill only allEpgEvents, and publicValueEpgEvents stays empty.
     */
    private fun toEventsResult(events: List<EpgEvent>): EpgResult =
        EpgResult.Success(EpgEventPair(events, emptyList()))

    fun fetchEpgEvents(from: Long, to: Long): Single<List<EpgEvent>> =
        apolloClient
            .F(GetPrimetimeEpgEventsQuery(from, to, false, false, false, true))
            .withFetchPolicy(true)
            .toSingle()
            .map(::mapEpgRangeResponse)


    /**
     * A null response.c or null liveStreams gives an empty list. Each mapped stream gives a list,
     * and these lists are flattened and reduced to one event per brand.
     */
    private fun mapEpgRangeResponse(response: e_2<GetPrimetimeEpgEventsQuery.Data>): List<EpgEvent> =
        response.c?.liveStreams
            ?.filterNotNull()
            ?.map(primeTimeEventsMapper::map)
            .flattenDistinctBrands()


    /**
     * Wrapping the call in flatMap delays building the query chain until subscription, so each
     * subscriber starts its own request.
     */
    private fun loadEpgEvents(): Single<EpgResult> =
        Single.just(Unit).flatMap {
            queryEpgEvents()
        }

    fun loadEpgEventsWithFallback(): Single<EpgResult> =
        loadEpgEvents()
            .flatMap(::withLivestreamFallback)

    /**
     * The fallback runs only when the flag is set and the first result is not a Success. If the
     * fallback fails, the original error result comes back unchanged. A fallback result is not
     * passed to storeResult, so getState does not reflect it.
     */
    private fun withLivestreamFallback(originalResult: EpgResult): Single<EpgResult> {
        if (!livestreamFallbackActive) return Single.just(originalResult)
        if (originalResult is EpgResult.Success) return Single.just(originalResult)

        return fetchLivestreamEvents()
            .map(::toEventsResult)
            .onErrorReturn { originalResult }
    }


    private fun fetchLivestreamEvents(): Single<List<EpgEvent>> =
        apolloClient
            .F(GetEpgLivestreamsQuery(FALLBACK_LIVE_STREAM_TIMEFRAME, LiveStreamFilter.ALL))
            .withFetchPolicy(true)
            .toSingle()
            .map(::mapLivestreamResponse)

    /**
     * Each livestream is mapped and then turned into a list by toAssets, so one stream can add
     * several events before brand deduplication.
     */
    private fun mapLivestreamResponse(response: e_2<GetEpgLivestreamsQuery.Data>): List<EpgEvent> =
        response.c?.liveStreams
            ?.filterNotNull()
            ?.map(epgLivestreamMapper::map)
            ?.map { it.toAssets() }
            .flattenDistinctBrands()

    fun fetchNavigationPoints(timestamp: Long): Single<NavigationPoints> =
        apolloClient
            .F(EpgGridNavigationQuery(timestamp))
            .withFetchPolicy(true)
            .toSingle()
            .map(::mapNavigationPoints)


    /**
     * A missing value for either end becomes 0, which fails the check. The IllegalStateException
     * from check turns the Single into an error.
     */
    private fun mapNavigationPoints(response: e_2<EpgGridNavigationQuery.Data>): NavigationPoints {
        val navPoints = response.c?.epgGridNavigation?.current
        val from = navPoints?.from ?: 0L
        val to = navPoints?.to ?: 0L

        check(from > 0 && to > 0) { "Unable to load epg navigation points for date . Current == null" }

        return NavigationPoints(from, to)
    }

    fun fetchBrandEvents(brandId: String, first: Int = 16, from: Long): Single<List<EpgEvent>> =
        apolloClient
            .F(WatchNextQuery(brandId, first, from, false, false, false))
            .withFetchPolicy(true)
            .toSingle()
            .map(::mapBrandEventsResponse)


    /**
     * Returns an empty list when there is no brand or when the mapper returns null.
     */
    private fun mapBrandEventsResponse(response: e_2<WatchNextQuery.Data>): List<EpgEvent> {
        val brand = response.c?.brand ?: return emptyList()
        return odcWatchNextBrandQueryMapper.map(brand) ?: emptyList()
    }


    /**
     * Keeps brands whose livestream has eventStream false, or is a live stream that has events. A
     * null livestream is dropped.
     */
    private fun mapUpcomingBrands(brands: List<GetEpgEventsQuery.PublicValueBrand?>?): List<EpgEvent> =
        brands?.filterNotNull()
            ?.map { it.epgEventBrandFragment }
            ?.filter { it.livestream.isOnDemandOrLive() }
            ?.map(epgEventsMapper::map)
            .flattenDistinctBrands()

    /**
     * Keeps only live streams, meaning eventStream is true and the epgEvents list is not null or
     * empty.
     */
    private fun mapLiveBrands(brands: List<GetEpgEventsQuery.SportBrand?>?): List<EpgEvent> =
        brands?.filterNotNull()
            ?.map { it.epgEventBrandFragment }
            ?.filter { it.livestream.isLiveStream() }
            ?.map(epgEventsMapper::map)
            .flattenDistinctBrands()

    private fun mapOnDemandBrands(brands: List<GetEpgEventsQuery.Brand?>?): List<EpgEvent> =
        brands?.filterNotNull()
            ?.map { it.epgEventBrandFragment }
            ?.filter { it.livestream.isOnDemandOrLive() }
            ?.map(epgEventsMapper::map)
            .flattenDistinctBrands()


    /**
     * A null outer list gives an empty list instead of an error.
     */
    private fun List<List<EpgEvent>>?.flattenDistinctBrands(): List<EpgEvent> =
        if (this == null) emptyList()
        else this.flatten().distinctBrands()

    // Keeps only the first event of each brand
    private fun List<EpgEvent>.distinctBrands(): List<EpgEvent> =
        groupBy { it.brand }
            .flatMap {
                // groupBy keeps the order in which brands first appear. For example, events A1(x),
                // B1(y), A2(x) become [A1, B1].
                it.value.take(1)
            }

    private fun EpgEventBrandFragment.Livestream?.isLiveStream(): Boolean =
        this != null && eventStream == true && epgEvents.isNotNullOrEmpty()

    /**
     * If eventStream is null, this is true only when isLiveStream is true, and that needs
     * eventStream true, so the result is false.
     */
    private fun EpgEventBrandFragment.Livestream?.isOnDemandOrLive(): Boolean =
        (this != null && eventStream == false) || isLiveStream()


    /**
     * doOnSuccess comes after the retry, so it can also receive the Error from currentStateResult,
     * but storeResult ignores anything that is not a Success.
     */
    private fun queryEpgEvents(): Single<EpgResult> = apolloClient
        .F(GetEpgEventsQuery(2, BrandVisibilityFilter.ALL, false, false, false, false))
        .withFetchPolicy(true)
        .toSingle()
        .map(::mergeEpgBrandsResponse)
        .retryWithStrategy(retryStrategyParams, "getEpgEventsMerged", ::currentStateResult)
        .doOnSuccess(::storeResult)


    private fun mergeEpgBrandsResponse(response: e_2<GetEpgEventsQuery.Data>): EpgResult {

        // A missing response.c counts as a Success with empty lists, so it clears the stored state
        // and does not start the fallback.
        val data = response.c ?: return EpgResult.Success(EpgEventPair(
            allEpgEvents = emptyList(),
            publicValueEpgEvents = emptyList()
        ))

        val onDemandBrands = mapOnDemandBrands(data.brands)
        val liveBrands = mapLiveBrands(data.sportBrands)
        val upcomingBrands = mapUpcomingBrands(data.publicValueBrands)

        // On-demand brands come first, so when a brand appears in several lists, its on-demand
        // event wins over live and upcoming ones.
        val brands = onDemandBrands
            .plus(liveBrands)
            .plus(upcomingBrands)
            .distinctBrands()

        return EpgResult.Success(
            EpgEventPair(
                allEpgEvents = brands,
                publicValueEpgEvents = upcomingBrands
            )
        )
    }
}
