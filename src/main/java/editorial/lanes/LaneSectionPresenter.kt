/*
 * Lifecycle contract for a lane section: start, stop, destroy, loading state and lane callbacks.
 */
package editorial.lanes

import app.layout.BookmarkLayoutItem
import app.lanes3.LanesState
import io.reactivex.Observable

interface LaneSectionPresenter {
    fun start()

    fun observeLoading(): Observable<Boolean>

    fun onLaneLoaded(laneData: BookmarkLayoutItem)

    val viewState: LanesState

    fun onDestroy()

    fun stop()
}
