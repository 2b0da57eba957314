package editorial.lanes

import app.layout.BookmarkLayoutItem
import io.reactivex.Observable

/**
 * Defines the complex process of "fetching and loading all lanes in a LanesSection".
 */
interface LaneSectionHandler {
    /** Loads all lanes. Must be called before [stop]. */
    fun loadLanes()

    /** Stops monitoring lanes. */
    fun stop()

    /**
     * Emits whether the latest loaded lane list is non-empty.
     */
    fun observeHasLanes(): Observable<Boolean>

    fun getLanes(): List<BookmarkLayoutItem>

    /** Reloads the lanes of all handlers that support it. */
    fun refresh()

    /** Returns `false` while the lanes are not ready. */
    fun contains2(laneData: BookmarkLayoutItem): Boolean

    fun isReady(): Boolean

    /**
     * True once loading has begun, even while no lanes are ready.
     */
    fun isStarted(): Boolean
}
