/*
 * Caches today's prime-time programme (20:15) and attaches it to regular EPG results. Prime-time
 * events are loaded by resolving navigation points for the prime-time timestamp and fetching the
 * events between them. primeTimeEvents and lastUpdate are written together after each successful
 * load, and they are reused for the rest of that calendar day unless a refresh is forced. getEpg
 * zips the main EPG (repository state or a load with fallback) with the prime-time list, links
 * each event to its channel's prime-time event, then applies filterVisible. getChannelEvents
 * builds a short per-channel list of the current event, the next event, the prime-time event and
 * the event after prime time.
 */
package primetime

import app.catalog.EpgRepository
import app.catalog.EpgResult
import app.core2.DateUtils2
import app.model2.EpgEventPair
import logging.Logger
import de.renmezo.pluggable.core.apollo.EpgEvent
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import model.NavigationPoints
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

class PrimeTimeEpgCache(private val epgEventsRepository: EpgEventsRepositoryAlias) {

    private val lastUpdate = AtomicReference<Date?>(null)
    private var primeTimeEvents = emptyList<EpgEvent>()

    // An event that started before the given date and ends within 15 minutes after it is replaced by its upcoming event.
    private fun filterCurrentEvents(epgEvents: List<EpgEvent>, today2015Date: Date): List<EpgEvent> {
        // Example: with the date at 20:15, now is 20:30, so an event running 19:00–20:30 is
        // swapped for its upcoming event.
        val now = DateUtils2.plusMillis(today2015Date, 900_000L)
        return epgEvents.map { event ->
            val upcoming = event.upcoming
            if (upcoming != null && Date(event.startTime).before(today2015Date) && !Date(event.endTime).after(now)) {
                upcoming
            } else {
                event
            }
        }.toList()
    }

    private fun pairByChannel(channelId: String, first: EpgEventPair, second: List<EpgEvent>) : List<EpgEvent>{
        val pairEpgEvents = mutableListOf<EpgEvent>()
        // Only the first matching event per channel is used below, so list order decides which
        // event counts as current.
        val all = first.allEpgEvents.filter{ it.brand.channelId == channelId }
        val primeEvents = second.filter { it.brand.channelId == channelId }
        val updatedPrimeEvents = filterCurrentEvents(primeEvents, primeTimeDate)

        // The result holds up to four events in this order: current, its upcoming, prime time, and
        // its upcoming. It is empty if the channel appears in neither list.
        val event = all.firstOrNull()
        if(event != null) {
            pairEpgEvents.add(event)
            if(event.upcoming != null)
                pairEpgEvents.add(event.upcoming!!)
        }
        val primeEvent = updatedPrimeEvents.firstOrNull()
        if(primeEvent != null) {
            pairEpgEvents.add(primeEvent)
            if(primeEvent.upcoming != null)
                pairEpgEvents.add(primeEvent.upcoming!!)
        }

        return pairEpgEvents
    }

    /**
     * Channels with no prime-time entry get a null primeTimeEvent.
     */
    private fun attachPrimeTime(events: List<EpgEvent>, primeTimeEventsMap: Map<String, EpgEvent>): List<EpgEvent> =
            events.map { event ->
                event.copy(primeTimeEvent = primeTimeEventsMap[event.brand.channelId])
            }

    private fun mergePrimeTime(epgEventsResult: EpgResult, primeTimeEvents: List<EpgEvent>): EpgResult {
        val filteredPrimeTimeEvents = filterCurrentEvents(primeTimeEvents, primeTimeDate)
        // If two prime-time events share a channelId, associateBy keeps the later one.
        val primeTimeEventsByChannelId = filteredPrimeTimeEvents.associateBy { it.brand.channelId }

        // Both branches rebuild the pair so that cached events returned with an Error also carry
        // prime-time links. The Success/Error variant is preserved.
        return when (epgEventsResult) {
            is EpgResult.Success -> with(epgEventsResult.epgEvents) {
                EpgResult.Success(EpgEventPair(attachPrimeTime(allEpgEvents, primeTimeEventsByChannelId), attachPrimeTime(publicValueEpgEvents, primeTimeEventsByChannelId)))
            }
            is EpgResult.Error -> with(epgEventsResult.cachedEpgEvents) {
                EpgResult.Error(EpgEventPair(attachPrimeTime(allEpgEvents, primeTimeEventsByChannelId), attachPrimeTime(publicValueEpgEvents, primeTimeEventsByChannelId)))
            }
        }
    }

    private fun fetchEpgForPoints(navigationPoints: NavigationPoints): SingleSource<List<EpgEvent>> {
        return epgEventsRepository.fetchEpgEvents(navigationPoints.start, navigationPoints.end)
    }

    /**
     * Keeps the result variant and only applies filterVisible to its pair. The value is wrapped in
     * a Single so it fits getEpg's flatMap.
     */
    private fun mapResult(result: EpgResult): Single<EpgResult> {
        return Single.just(
        when (result) {
            is EpgResult.Success -> EpgResult.Success(result.epgEvents.filterVisible())
            is EpgResult.Error -> EpgResult.Error(result.cachedEpgEvents.filterVisible())
        })
    }

    private fun unwrapResult(result: EpgResult): EpgEventPair {
        return when (result) {
            is EpgResult.Success -> result.epgEvents
            is EpgResult.Error -> result.cachedEpgEvents
        }
    }

    private fun loadEpgLists(refresh: Boolean): Single<EpgEventPair> {
        val state = epgEventsRepository.getState()
        // Refreshes through getEpg, so the freshly loaded lists already carry prime-time links.
        // The repository state is returned as-is only when it is non-empty and no refresh is
        // requested.
        return if(refresh || state.allEpgEvents.isEmpty()) {
            getEpg().map{ result ->
                unwrapResult(result)
            }
        } else {
            Single.just(state)
        }
    }

    private fun loadEpg(loadCachedEpg: Boolean): Single<EpgResult> {
        val epgEvents: Single<EpgResult> =
        if (loadCachedEpg) {
            // The cached path always reports Success, even if the state is empty.
            Single.just(EpgResult.Success(epgEventsRepository.getState()))
        } else {
            epgEventsRepository.loadEpgEventsWithFallback()
        }
        // zip emits only after both sources succeed, and an error from either source fails the
        // merged result.
        return Single.zip(epgEvents, getPrimeTimeEvents(), BiFunction{ t1, t2 ->
            mergePrimeTime(t1, t2)
        })
    }

    private fun loadPrimeTimeEvents(navigationPointTimestamp: Long): Single<List<EpgEvent>> {
        return epgEventsRepository
            .fetchNavigationPoints(navigationPointTimestamp)
            .flatMap(this::fetchEpgForPoints)
            .doOnError { e ->
                Logger.e(e, "Failed to load primeTime epg")
            }
            .doAfterSuccess { primeTime ->
                storePrimeTimeEvents(primeTime)
            }
    }

    private fun storePrimeTimeEvents(primeTimeEvents: List<EpgEvent>) {
        this.primeTimeEvents = primeTimeEvents
        this.lastUpdate.set(DateUtils2.now())
    }

    fun getChannelEvents(channelId: String, update: Boolean): Single<List<EpgEvent>> {
        // The update flag forces both the EPG lists and the prime-time list to reload.
        return Single.zip(loadEpgLists(update), getPrimeTimeEvents(update), BiFunction{ t1, t2 ->
            pairByChannel(channelId, t1, t2 )
        })
    }

    fun getEpg(loadCachedEpg: Boolean = false): Single<EpgResult> {
        return loadEpg(loadCachedEpg).flatMap(this::mapResult)
    }

    fun getPrimeTimeEvents(forceRefresh: Boolean = false): Single<List<EpgEvent>> {
        val navigationPointTimestamp = primeTimeDate.time
        val lastUpdate = lastUpdate.get()
        // Example: a list loaded at 09:00 is reused for a call at 18:00 the same day. The first
        // call on the next day reloads it, as does any call while the list is empty.
        return if (lastUpdate != null && DateUtils2.isSameDay(lastUpdate, DateUtils2.now()) && primeTimeEvents.isNotEmpty() && !forceRefresh) {
            Single.just(primeTimeEvents)
        } else {
            loadPrimeTimeEvents(navigationPointTimestamp)
        }
    }

    companion object {
        /**
         * A single mutable Calendar is shared, so each access locks it while the fields are reset.
         */
        private val calendar = Calendar.getInstance()

        val primeTimeDate: Date
            get() {
                return synchronized(calendar) {
                    calendar.time = DateUtils2.now()
                    calendar[Calendar.HOUR_OF_DAY] = 20
                    calendar[Calendar.MINUTE] = 15
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    calendar.time
                }
            }
    }
}
