/*
 * A contract that turns boolean click signals into a stream of Unit events that observers collect.
 */
package live.discovery.ui

import kotlinx.coroutines.flow.Flow

interface ClickTrigger {
    fun trigger(value: Boolean)
    fun observeEvents(): Flow<Unit>
}
