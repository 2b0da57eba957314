/*
 * Forwards true click signals into a replaying shared flow and exposes that flow read-only.
 */
package live.discovery.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SharedClickTrigger : ClickTrigger {
    /**
     * Because replay is 1, a new collector gets the latest click at once, even one sent before it
     * subscribed.
     */
    private val clickEvents = MutableSharedFlow<Unit>(replay = 1)

    override fun trigger(value: Boolean) {
        // False values are dropped, so no event marks a release.
        if (value) clickEvents.tryEmit(Unit)
    }

    override fun observeEvents(): Flow<Unit> {
        return clickEvents.asSharedFlow()
    }
}
