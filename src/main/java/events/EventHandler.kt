/*
 * Suspending handler that processes one PlayerEvent2 and reports the outcome as a Result.
 */
package events

import ads4.PlayerEvent2

interface EventHandler {
    suspend fun handleEvent(event: PlayerEvent2): Result<Unit>
}
