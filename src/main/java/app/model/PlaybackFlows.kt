/*
 * Exposes playback events and seek load states as flows for collectors.
 */
package app.model

import kotlinx.coroutines.flow.Flow

interface PlaybackFlows {
    val seekInstants: Flow<LoadState>
    val events: Flow<PlayerEvent2>
}
