/*
 * Pairs the concurrent-stream checker with the entitlement token updater that feeds it.
 */
package app.talvefen

import app.model.ConcurrentStreamSource
import joyn.playback.EntitlementTokenUpdater

data class ConcurrentStreamContext(
    val service: ConcurrentStreamSource,
    val tokenUpdater: EntitlementTokenUpdater,
)
