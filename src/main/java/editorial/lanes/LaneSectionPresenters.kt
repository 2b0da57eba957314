package editorial.lanes

import app.lanes3.LanesState
import app.layout.BookmarkLayoutItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.ReplaySubject

/**
 * The lanes of an editorial page, cut into sections (EditorialLanesPresenter builds one
 * [LaneSectionHandler] for each group of up to five lanes), loaded one section after the other as
 * EditorialLanesPresenter drives it: [onDestroy] loads the next section that has not started (the
 * presenter calls it once the sections are built, and again when a section loaded with nothing to
 * show), [onLaneLoaded] does so when the visible lane is in the last loaded section, [stop] reloads
 * the loaded sections' lanes (a refresh request), and [start] is the disposer of the presenter's
 * stream, which stops every section.
 */
class LaneSectionPresenters(private val sections: List<LaneSectionHandler>) : LaneSectionPresenter {

    private val loaded = ReplaySubject.create<Boolean>()
    private val disposables = CompositeDisposable()

    /**
     * Emits, for each section that finishes loading, whether it has lanes to show; replayed, since the
     * presenter starts the first section before it observes this.
     */
    override fun observeLoading(): Observable<Boolean> = loaded

    /**
     * The lanes of the sections loaded so far, in page order (up to the first section still
     * loading), and whether a further section is still loading.
     */
    override val viewState: LanesState
        get() {
            val started = sections.filter { it.isStarted() }
            val ready = started.takeWhile { it.isReady() }
            return LanesState.ShowingLanesState(
                content = ready.flatMap { it.getLanes() },
                withNextBlockLoading = ready.size < started.size
            )
        }

    override fun onDestroy() {
        val next = sections.firstOrNull { !it.isStarted() } ?: return
        next.loadLanes()
        disposables.add(next.observeHasLanes().take(1).subscribe(loaded::onNext))
    }

    override fun onLaneLoaded(laneData: BookmarkLayoutItem) {
        val lastLoaded = sections.lastOrNull { it.isStarted() } ?: return
        if (lastLoaded.contains2(laneData)) onDestroy()
    }

    override fun stop() {
        sections.filter { it.isReady() }.forEach { it.refresh() }
    }

    override fun start() {
        disposables.dispose()
        sections.filter { it.isStarted() }.forEach { it.stop() }
    }
}
