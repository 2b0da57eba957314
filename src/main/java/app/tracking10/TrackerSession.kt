/*
 * Session contract with track, reset and a suspending flush for base events.
 */
package app.tracking10

import app.tracking.events.BaseEvent

interface TrackerSession {
    fun track(event: BaseEvent)

    fun reset()

    suspend fun flush()
}
