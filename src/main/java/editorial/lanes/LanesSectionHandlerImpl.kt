/*
 * Loads every lane handler's item in parallel and publishes the successful ones as one list. Each
 * handler's stream becomes a single result that falls back to Failure on error or when no item
 * arrives, so the zip does not fail and failed lanes are left out. The latest list lives in a
 * behavior subject that backs readiness, the has-lanes stream and lookups. loadLanes must run
 * before stop, because stop disposes the lateinit subscription.
 */
package editorial.lanes

import app.layout.BookmarkLayoutItem
import app.lanes2.LaneFetcher
import editorial.lane.LaneHandler
import editorial.lane.LifecycleHandler
import editorial.lane.ReloadableLane
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Implements the complex process of "fetching and loading all lanes in a LanesSection".
 */
data class LanesSectionHandlerImpl(
    private val lanesInteractor: LaneFetcher,
    private val laneHandlers: List<LaneHandler>,
) : LaneSectionHandler {
    @Volatile private lateinit var disposable: Disposable
    private val lanesSubject = BehaviorSubject.create<List<BookmarkLayoutItem>>()

    private sealed class LaneLoadResult {
        data class Success(val lane: BookmarkLayoutItem) : LaneLoadResult()
        data object Failure : LaneLoadResult()
    }

    override fun loadLanes() {
        val observables = this.laneHandlers.map { handler ->
            handler.observeLaneItems()
                .map<LaneLoadResult> { LaneLoadResult.Success(it) }
                .onErrorReturnItem(LaneLoadResult.Failure)
                .toSingle(LaneLoadResult.Failure)
        }

        // With no handlers, an empty list is published without zipping; otherwise order follows
        // the handlers, so A, B, C with B failing give [A's lane, C's lane].
        disposable = (if (observables.isEmpty()) Single.just(listOf<BookmarkLayoutItem>()) else Single.zip(observables) { issueList: Array<Any> ->
            issueList.filterIsInstance<LaneLoadResult.Success>().map { it.lane }
        }).subscribe(
            {
                lanesSubject.onNext(it)
            },
            {
                throw IllegalStateException("BUG: by contract this stream cannot emit errors, but it actually did: $it")
            },
        )

    }

    override fun stop() {
        disposable.dispose()
        // Lifecycle handlers are disposed whether or not a lane list has already arrived.
        laneHandlers.filterIsInstance<LifecycleHandler>().forEach { it.dispose() }
    }

    override fun observeHasLanes(): Observable<Boolean> {
        return lanesSubject.map { it.isNotEmpty() }
    }

    override fun getLanes(): List<BookmarkLayoutItem> {
        return lanesSubject.value ?: listOf()
    }

    override fun refresh() {
        laneHandlers.filterIsInstance<ReloadableLane>().forEach { it.reload() }
    }

    /** Returns `false` while the lanes are not ready. */
    override fun contains2(laneData: BookmarkLayoutItem): Boolean = isReady() && getLanes().contains(laneData)

    /**
     * Ready once any list, even an empty one, has been published.
     */
    override fun isReady(): Boolean = lanesSubject.hasValue()

    /**
     * True as soon as loadLanes has run, even before any list arrives.
     */
    override fun isStarted(): Boolean = ::disposable.isInitialized
}
