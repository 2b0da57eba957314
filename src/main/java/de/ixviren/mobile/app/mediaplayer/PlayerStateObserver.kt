/*
 * Collects the boolean flow into a PlayerStateCollector, suspending until the flow completes or is
 * cancelled.
 */
package de.ixviren.mobile.app.mediaplayer

import kotlinx.coroutines.flow.Flow

class PlayerStateObserver(
    private val flow: Flow<Boolean>,
    private val fragment: JoynPlayerFragment
) {
    suspend fun run() = flow.collect(PlayerStateCollector(fragment))
}
